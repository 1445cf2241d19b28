/*
 * Finds eight views of an ExerciseViewer layout: the video player, image views, text views and a
 * scroll view. It assigns them to the target's fields and nulls them all in unbind. No click
 * listeners are attached, so unbind only needs to clear fields.
 */
package taltelin.mfitness;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taltelin.mfitness.helpers.evp.EasyVideoPlayer;

public class ExerciseViewer_ViewBinding implements Unbinder {
  private ExerciseViewer target;

  /**
   * The caller passes the root to search, since there is no single-argument form using a window.
   * Each lookup throws if its id is missing or the view is not the named class, so the layout must
   * contain all eight views.
   */
  public ExerciseViewer_ViewBinding(ExerciseViewer target, View source) {
    this.target = target;

    target.vw = Utils.findRequiredViewAsType(source, R.id.aVideo, "field 'vw'", EasyVideoPlayer.class);
    target.aHard = Utils.findRequiredViewAsType(source, R.id.aHard, "field 'aHard'", ImageView.class);
    target.aDescr = Utils.findRequiredViewAsType(source, R.id.aDescr, "field 'aDescr'", TextView.class);
    target.avSV = Utils.findRequiredViewAsType(source, R.id.avSV, "field 'avSV'", ScrollView.class);
    target.aName = Utils.findRequiredViewAsType(source, R.id.aName, "field 'aName'", TextView.class);
    target.evIMG = Utils.findRequiredViewAsType(source, R.id.evIMG, "field 'evIMG'", ImageView.class);
    target.aMuscles = Utils.findRequiredViewAsType(source, R.id.aMuscles, "field 'aMuscles'", TextView.class);
    target.aMusclesL = Utils.findRequiredViewAsType(source, R.id.aMusclesL, "field 'aMusclesL'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseViewer target = this.target;
    // This guards against a second unbind, since this.target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vw = null;
    target.aHard = null;
    target.aDescr = null;
    target.avSV = null;
    target.aName = null;
    target.evIMG = null;
    target.aMuscles = null;
    target.aMusclesL = null;
  }
}
