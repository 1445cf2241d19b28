/*
 * Connects seven input views of an AddMeasure screen. Each view is found by id, cast to its
 * expected widget type, stored on the activity, and wired so that a click calls the activity's
 * onViewClicked with the clicked view. The binding also keeps its own reference to each view, so
 * unbind can detach the listeners after the activity's fields are cleared. Construct it after the
 * layout is in place and call unbind only once.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMeasure_ViewBinding implements Unbinder {
  private AddMeasure target;

  /**
   * These are held apart from the activity's fields so unbind can still reach the views to remove
   * their listeners after those fields are nulled.
   */
  private View amWeightView;
  private View amTaliaView;
  private View amBedraView;
  private View amGrydView;
  private View amPhotoView;
  private View amPhotoNoView;
  private View amDateEView;

  public AddMeasure_ViewBinding(AddMeasure target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddMeasure_ViewBinding(final AddMeasure target, View source) {
    this.target = target;

    // This variable is reused for each lookup. Every view is first found untyped so the same
    // instance can be cast into a field and also given a listener.
    View view;
    // This throws an exception quoting the description if the id is absent from the layout, so a
    // renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.amWeight, "field 'amWeight' and method 'onViewClicked'");
    target.amWeight = Utils.castView(view, R.id.amWeight, "field 'amWeight'", EditText.class);
    amWeightView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled. The EditText fields get the same click handler as the photo images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amTalia, "field 'amTalia' and method 'onViewClicked'");
    target.amTalia = Utils.castView(view, R.id.amTalia, "field 'amTalia'", EditText.class);
    amTaliaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amBedra, "field 'amBedra' and method 'onViewClicked'");
    target.amBedra = Utils.castView(view, R.id.amBedra, "field 'amBedra'", EditText.class);
    amBedraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amGryd, "field 'amGryd' and method 'onViewClicked'");
    target.amGryd = Utils.castView(view, R.id.amGryd, "field 'amGryd'", EditText.class);
    amGrydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amPhoto, "field 'amPhoto' and method 'onViewClicked'");
    target.amPhoto = Utils.castView(view, R.id.amPhoto, "field 'amPhoto'", ImageView.class);
    amPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amPhotoNo, "field 'amPhotoNo' and method 'onViewClicked'");
    target.amPhotoNo = Utils.castView(view, R.id.amPhotoNo, "field 'amPhotoNo'", ImageView.class);
    amPhotoNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amDateE, "field 'amDateE' and method 'onViewClicked'");
    target.amDateE = Utils.castView(view, R.id.amDateE, "field 'amDateE'", EditText.class);
    amDateEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeasure target = this.target;
    // A second call fails here because this.target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amWeight = null;
    target.amTalia = null;
    target.amBedra = null;
    target.amGryd = null;
    target.amPhoto = null;
    target.amPhotoNo = null;
    target.amDateE = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    amWeightView.setOnClickListener(null);
    amWeightView = null;
    amTaliaView.setOnClickListener(null);
    amTaliaView = null;
    amBedraView.setOnClickListener(null);
    amBedraView = null;
    amGrydView.setOnClickListener(null);
    amGrydView = null;
    amPhotoView.setOnClickListener(null);
    amPhotoView = null;
    amPhotoNoView.setOnClickListener(null);
    amPhotoNoView = null;
    amDateEView.setOnClickListener(null);
    amDateEView = null;
  }
}
