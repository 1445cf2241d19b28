/*
 * Finds a list, a counter text, a button and a top container in an MActivitys view tree, stores
 * them on the target, and nulls them in unbind.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MActivitys_ViewBinding implements Unbinder {
  private MActivitys target;

  /**
   * Takes an explicit root view. A missing id or a view of another class makes the lookup throw
   * during construction, which leaves the earlier fields already assigned.
   */
  public MActivitys_ViewBinding(MActivitys target, View source) {
    this.target = target;

    target.stList = Utils.findRequiredViewAsType(source, R.id.stList, "field 'listView'", ListView.class);
    target.stExerNum = Utils.findRequiredViewAsType(source, R.id.stExerNum, "field 'stExerNum'", TextView.class);
    target.stExer = Utils.findRequiredViewAsType(source, R.id.stExer, "field 'stExer'", Button.class);
    target.stTop = Utils.findRequiredViewAsType(source, R.id.stTop, "field 'stTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stList = null;
    target.stExerNum = null;
    target.stExer = null;
    target.stTop = null;
  }
}
