package taltelin.mfitness.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;

/**
 * The rate dialog: Rate opens the store page, Later counts the starts again, Never stops asking.
 */
public class PreRate {
    // Preferences in ButData.APP_PREFERENCES
    public static final String STARTS = "rateStarts", RATED = "rateDone";
    static AlertDialog dialog;

    public static void show(Activity a) {
        clearDialogIfOpen();
        SharedPreferences p = a.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        dialog = new AlertDialog.Builder(a)
                .setTitle(R.string.rateTitle)
                .setMessage(R.string.rateText)
                .setPositiveButton(R.string.rateNow, (d, w) -> {
                    p.edit().putBoolean(RATED, true).apply();
                    try {
                        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNeutralButton(R.string.rateLater, (d, w) -> p.edit().putInt(STARTS, 0).apply())
                .setNegativeButton(R.string.rateNever, (d, w) -> p.edit().putBoolean(RATED, true).apply())
                .show();
    }

    public static void clearDialogIfOpen() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
