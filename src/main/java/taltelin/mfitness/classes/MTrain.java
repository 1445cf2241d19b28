package taltelin.mfitness.classes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.helpers.Utils;

/**
 * The planned date of the next workout, stored as "yyyy-MM-dd HH:mm:ss" ("" when none).
 */
public class MTrain {
    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getWdate(Context c) {
        return prefs(c).getString("wdate", "");
    }

    public static void setWdate(Context c, String stored) {
        prefs(c).edit().putString("wdate", stored).apply();
    }

    /**
     * True when a workout is planned for a day before today.
     */
    public static boolean trainMissed(Context c) {
        String d = getWdate(c);
        if (d.equals("")) return false;
        Calendar today = Utils.getCalendar(Utils.getDateLine(Calendar.getInstance(), "--"));
        return Utils.getCalendar(d).before(today);
    }
}
