/*
 * Binds four views of a Money2 activity: two display texts and two clickable views, m2Open and
 * m2BRestore. Clicks on the clickable views are debounced and call the activity's onViewClicked
 * with the clicked view. unbind nulls the four fields, then detaches both listeners through
 * references the binding keeps.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Money2_ViewBinding implements Unbinder {
  private Money2 target;

  private View m2OpenView;
  private View m2BRestoreView;

  public Money2_ViewBinding(Money2 target) {
    // The search starts at the window's decor view, so call this after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public Money2_ViewBinding(final Money2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m2Open, "field 'm2Open' and method 'onViewClicked'");
    target.m2Open = Utils.castView(view, R.id.m2Open, "field 'm2Open'", Button.class);
    m2OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m2Price = Utils.findRequiredViewAsType(source, R.id.m2Price, "field 'm2Price'", TextView.class);
    target.m2Coffee = Utils.findRequiredViewAsType(source, R.id.m2Coffee, "field 'm2Coffee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m2BRestore, "field 'm2BRestore' and method 'onViewClicked'");
    // m2BRestore is clickable even though it is typed as a TextView, because any view can take a
    // click listener.
    target.m2BRestore = Utils.castView(view, R.id.m2BRestore, "field 'm2BRestore'", TextView.class);
    m2BRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Money2 target = this.target;
    // A second unbind throws here, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m2Open = null;
    target.m2Price = null;
    target.m2Coffee = null;
    target.m2BRestore = null;

    m2OpenView.setOnClickListener(null);
    m2OpenView = null;
    m2BRestoreView.setOnClickListener(null);
    m2BRestoreView = null;
  }
}
