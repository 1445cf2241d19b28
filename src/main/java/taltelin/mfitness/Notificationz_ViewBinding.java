/*
 * Finds a list, a LinearLayout and a floating action button in a Notificationz activity, stores
 * them on its fields and nulls them in unbind.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Notificationz_ViewBinding implements Unbinder {
  private Notificationz target;

  public Notificationz_ViewBinding(Notificationz target) {
    // This form searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Notificationz_ViewBinding(Notificationz target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so an incomplete
    // layout fails at bind time.
    target.fnlList = Utils.findRequiredViewAsType(source, R.id.fnlList, "field 'fnlList'", ListView.class);
    target.fnlND = Utils.findRequiredViewAsType(source, R.id.fnlND, "field 'fnlND'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    Notificationz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnlList = null;
    target.fnlND = null;
    target.fab = null;
  }
}
