package taltelin.mfitness.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.helpers.PreRate;

/**
 * Dialogs of the app's start: the rate dialog once the app has started RATE_AFTER times, until
 * the user rates or declines.
 */
public class Dialogs {
    static final int RATE_AFTER = 5;

    public static void showDialogs(Activity a) {
        SharedPreferences p = a.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        int starts = p.getInt(PreRate.STARTS, 0) + 1;
        p.edit().putInt(PreRate.STARTS, starts).apply();
        if (starts >= RATE_AFTER && !p.getBoolean(PreRate.RATED, false)) PreRate.show(a);
    }
}
