package taltelin.mfitness.classes;

import android.app.Activity;

/**
 * Asks for a length (waist, hips or chest) in cm or in and hands it back in cm. Shows itself.
 */
public class DialogL extends DialogW {
    public interface OnValue extends DialogW.OnValue {
    }

    int which; // 1 waist, 2 hips, 3 chest

    public DialogL(Activity a, int unit, Float value, OnValue cb, int which, String title) {
        super(a, unit, value, cb, title, false);
        this.which = which;
    }
}
