/*
 * Binds the views of a MainWFragment layout. Seventeen views are found by id and assigned to
 * fields, and six get a debounced click listener that forwards the clicked view to the fragment's
 * onViewClicked. Three of the clickable views are kept only by this binding and never stored on
 * the fragment. So unbind clears the seventeen fields and then detaches all six listeners through
 * the binding's own references. Only a constructor taking an explicit root view exists, so the
 * caller supplies the inflated layout.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainWFragment_ViewBinding implements Unbinder {
  private MainWFragment target;

  /**
   * There is one reference per clickable view. unbind needs them because three of these views have
   * no field on the fragment to reach them through.
   */
  private View mainProgNameView;
  private View hStartView;
  private View hChooseView;
  private View hFastWorkoutView;
  private View fmNewMeasurementView;
  private View fmHistoryView;

  /**
   * target is final because each anonymous listener captures it. All six listeners call the same
   * onViewClicked, which receives the clicked view to tell them apart.
   */
  public MainWFragment_ViewBinding(final MainWFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.mainProgName, "field 'mainProgName' and method 'onViewClicked'");
    target.mainProgName = Utils.castView(view, R.id.mainProgName, "field 'mainProgName'", TextView.class);
    mainProgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read into fields and get no listener, so unbind needs nothing beyond
    // nulling them.
    target.mainCCount = Utils.findRequiredViewAsType(source, R.id.mainCCount, "field 'mainCCount'", TextView.class);
    target.mainCLen = Utils.findRequiredViewAsType(source, R.id.mainCLen, "field 'mainCLen'", TextView.class);
    target.mainCHard = Utils.findRequiredViewAsType(source, R.id.mainCHard, "field 'mainCHard'", ImageView.class);
    target.mainCCal = Utils.findRequiredViewAsType(source, R.id.mainCCal, "field 'mainCCal'", TextView.class);
    target.mainActsView = Utils.findRequiredViewAsType(source, R.id.mainActsView, "field 'mainActsView'", LinearLayout.class);
    target.mainActsViewL = Utils.findRequiredViewAsType(source, R.id.mainActsViewL, "field 'mainActsViewL'", HorizontalScrollView.class);
    target.dtdNTrainM = Utils.findRequiredViewAsType(source, R.id.dtdNTrainM, "field 'dtdNTrainM'", TextView.class);
    target.fmNextTr = Utils.findRequiredViewAsType(source, R.id.fmNextTr, "field 'fmNextTr'", LinearLayout.class);
    target.mainExercisesClick = Utils.findRequiredViewAsType(source, R.id.mainExercisesClick, "field 'mainExercisesClick'", LinearLayout.class);
    target.mainCCountL = Utils.findRequiredViewAsType(source, R.id.mainCCountL, "field 'mainCCountL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hStart, "field 'hStart' and method 'onViewClicked'");
    target.hStart = Utils.castView(view, R.id.hStart, "field 'hStart'", Button.class);
    hStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hChoose, "field 'hChoose' and method 'onViewClicked'");
    target.hChoose = Utils.castView(view, R.id.hChoose, "field 'hChoose'", Button.class);
    hChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fmChest = Utils.findRequiredViewAsType(source, R.id.fmChest, "field 'fmChest'", TextView.class);
    target.fmWaist = Utils.findRequiredViewAsType(source, R.id.fmWaist, "field 'fmWaist'", TextView.class);
    target.fmHips = Utils.findRequiredViewAsType(source, R.id.fmHips, "field 'fmHips'", TextView.class);
    target.fmWeight = Utils.findRequiredViewAsType(source, R.id.fmWeight, "field 'fmWeight'", TextView.class);
    // The fragment has no field for this view, since only its click matters. The lookup therefore
    // skips castView and keeps no typed reference.
    view = Utils.findRequiredView(source, R.id.hFastWorkout, "method 'onViewClicked'");
    hFastWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fmNewMeasurement, "method 'onViewClicked'");
    fmNewMeasurementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fmHistory, "method 'onViewClicked'");
    fmHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainWFragment target = this.target;
    // A second call fails here because this.target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainProgName = null;
    target.mainCCount = null;
    target.mainCLen = null;
    target.mainCHard = null;
    target.mainCCal = null;
    target.mainActsView = null;
    target.mainActsViewL = null;
    target.dtdNTrainM = null;
    target.fmNextTr = null;
    target.mainExercisesClick = null;
    target.mainCCountL = null;
    target.hStart = null;
    target.hChoose = null;
    target.fmChest = null;
    target.fmWaist = null;
    target.fmHips = null;
    target.fmWeight = null;

    // The listeners are removed after the fields are cleared. Since the binding holds its own view
    // references, the order between the two groups has no effect.
    mainProgNameView.setOnClickListener(null);
    mainProgNameView = null;
    hStartView.setOnClickListener(null);
    hStartView = null;
    hChooseView.setOnClickListener(null);
    hChooseView = null;
    hFastWorkoutView.setOnClickListener(null);
    hFastWorkoutView = null;
    fmNewMeasurementView.setOnClickListener(null);
    fmNewMeasurementView = null;
    fmHistoryView.setOnClickListener(null);
    fmHistoryView = null;
  }
}
