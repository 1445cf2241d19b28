package taltelin.mfitness.classes;

import android.app.Activity;
import android.content.Context;

import billing.StoreBilling;
import taltelin.mfitness.db.ButData;

/**
 * Pro state. It is on only after the store billing has reported the purchase; that report is the
 * only thing that stores it.
 */
public class Money {
    static final String PRO = "proEnabled";

    public static boolean isProEnabled(Context c) {
        return c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getBoolean(PRO, false);
    }

    public static void buy(Activity a, StoreBilling.Listener l) {
        new StoreBilling().buy(a, keep(a, l));
    }

    public static void restore(Activity a, StoreBilling.Listener l) {
        new StoreBilling().queryPurchases(keep(a, l));
    }

    // Stores a purchase that billing reports, then passes the answer on.
    private static StoreBilling.Listener keep(Context c, StoreBilling.Listener l) {
        return owned -> {
            if (owned) {
                c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(PRO, true).apply();
            }
            l.onResult(owned);
        };
    }
}
