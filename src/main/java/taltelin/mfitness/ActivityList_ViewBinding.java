/*
 * Looks up the tab strip and pager in an ActivityList's view tree, stores them on the activity's
 * fields, and clears them again in unbind.
 */
package taltelin.mfitness;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ActivityList_ViewBinding implements Unbinder {
  private ActivityList target;

  /**
   * The search starts at the window's decor view, so the content view must already be set.
   */
  public ActivityList_ViewBinding(ActivityList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityList_ViewBinding(ActivityList target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mainPokTabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainPokVP, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityList target = this.target;
    // this.target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
