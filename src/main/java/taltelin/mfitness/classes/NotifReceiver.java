/*
 * Handles a reminder's alarm broadcast by first rescheduling that one reminder and then posting
 * its notification. The name returned by the reschedule query doubles as the check that the
 * reminder row still exists.
 */
package taltelin.mfitness.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import taltelin.mfitness.MainActivity;
import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;

/**
 * A reminder's alarm: shows a notification with its name that opens the app, then sets its next time.
 */
public class NotifReceiver extends BroadcastReceiver {
    /**
     * ID is the extra key NotificationsSetter puts on the broadcast; CHANNEL is the channel id on
     * API 26 and up.
     */
    static final String ID = "notifId", CHANNEL = "reminders";

    @Override
    public void onReceive(Context c, Intent intent) {
        // A missing extra gives -1, which goes into the query as is.
        int id = intent.getIntExtra(ID, -1);
        // The next alarm is set before anything is shown.
        String name = NotificationsSetter.schedule(c, ButData.CNotif._ID + "=?", new String[]{String.valueOf(id)});
        if (name == null) return; // the reminder is gone
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this each time is allowed; an existing channel keeps the user's settings.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL,
                    c.getString(R.string.notifChannel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Using id as request code keeps one PendingIntent per reminder.
        PendingIntent open = PendingIntent.getActivity(c, id, new Intent(c, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The same id replaces an earlier notification of this reminder; auto-cancel removes it
        // when tapped.
        nm.notify(id, new NotificationCompat.Builder(c, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(name)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
