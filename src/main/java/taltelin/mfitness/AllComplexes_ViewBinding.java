/*
 * Finds the list and the bottom button of an AllComplexes view tree, stores them on the target,
 * and nulls them in unbind.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllComplexes_ViewBinding implements Unbinder {
  private AllComplexes target;

  /**
   * Only this two-argument form exists, so the caller must supply the root view to search.
   */
  public AllComplexes_ViewBinding(AllComplexes target, View source) {
    this.target = target;

    target.acList = Utils.findRequiredViewAsType(source, R.id.acList, "field 'listView'", ListView.class);
    target.facAdd = Utils.findRequiredViewAsType(source, R.id.acBottom, "field 'facAdd'", Button.class);
  }

  @Override
  public void unbind() {
    AllComplexes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acList = null;
    target.facAdd = null;
  }
}
