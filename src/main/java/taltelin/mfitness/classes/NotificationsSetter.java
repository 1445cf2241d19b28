package taltelin.mfitness.classes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.List;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * Reminders of table tnotif: each is set with the AlarmManager at its next time, when
 * NotifReceiver shows it and sets the time after.
 */
public class NotificationsSetter {
    public static void updateAllNotifications(Context c) {
        schedule(c, null, null);
    }

    /**
     * Sets the alarm of every tnotif row that matches where (all with null) at its next time.
     * Returns the name of the last row, null when none matched.
     */
    static String schedule(Context c, String where, String[] args) {
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        PDBHelper helper = new PDBHelper(c);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cur = db.query(ButData.TNOTIF, null, where, args, null, null, null);
        String name = null;
        while (cur.moveToNext()) {
            int id = cur.getInt(cur.getColumnIndexOrThrow(ButData.CNotif._ID));
            name = cur.getString(cur.getColumnIndexOrThrow(ButData.CNotif.name));
            Calendar next = nextTime(cur.getString(cur.getColumnIndexOrThrow(ButData.CNotif.mtime)),
                    cur.getString(cur.getColumnIndexOrThrow(ButData.CNotif.dof)),
                    cur.getInt(cur.getColumnIndexOrThrow(ButData.CNotif.repeatType)), Calendar.getInstance());
            if (next == null) continue;
            Intent i = new Intent(c, NotifReceiver.class).putExtra(NotifReceiver.ID, id);
            am.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), PendingIntent.getBroadcast(c, id, i,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        cur.close();
        db.close();
        helper.close();
        return name;
    }

    /**
     * The first time after now at the clock time of mtime ("HH:mm" or
     * "yyyy-MM-dd HH:mm:ss"): any day for repeatType 0, for repeatType 1 only
     * on the days of dof (Calendar.DAY_OF_WEEK numbers joined by spaces). Null when no day fits.
     */
    static Calendar nextTime(String mtime, String dof, int repeatType, Calendar now) {
        String[] hm = mtime.substring(mtime.indexOf(' ') + 1).split(":");
        Calendar c = (Calendar) now.clone();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1].trim()));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        List<Integer> days = repeatType == 1 ? Utils.getListFromString(dof) : null;
        for (int i = 0; i < 8; i++, c.add(Calendar.DATE, 1)) {
            if (c.after(now) && (days == null || days.contains(c.get(Calendar.DAY_OF_WEEK)))) return c;
        }
        return null;
    }
}
