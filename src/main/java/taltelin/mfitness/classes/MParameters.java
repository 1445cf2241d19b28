package taltelin.mfitness.classes;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings of measurements: unit 0 metric (kg, cm), 1 imperial (lb, in).
 */
public class MParameters {
    public int unit;

    public MParameters(Context c) {
        // a ListPreference keeps the choice as the text "0" or "1"
        unit = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(c).getString("unit", "0"));
    }
}
