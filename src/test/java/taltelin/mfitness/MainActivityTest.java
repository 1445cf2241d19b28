/*
 * Robolectric tests for app start-up and for start-driven features of MainActivity. They check
 * that the launcher intent resolves to MainActivity, the four tabs and the seeded program tables,
 * and that a reminder row stored before launch becomes an alarm whose firing posts a notification.
 * They also check that the rate dialog first appears on the fifth start and does not return after
 * it is declined.
 */
package taltelin.mfitness;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh activity, but within one test the application's database and
     * preferences carry over between calls, which the start counting in the rate test relies on.
     */
    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void startShowsTabsAndSeededPrograms() {
        // Restricting the launcher intent to this package makes the resolved activity this app's
        // own entry point.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        MainActivity a = start();
        TabLayout tabs = a.findViewById(R.id.tabs);
        String[] titles = {"Home", "Programs", "Exercises", "Statistics"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals(4, ((ViewPager) a.findViewById(R.id.container)).getAdapter().getCount());
        SQLiteDatabase db = new PDBHelper(a).getReadableDatabase();
        // Opening a database through PDBHelper after start must find the seeded rows: 4 programs
        // and 56 program-day rows.
        assertEquals(4, DatabaseUtils.queryNumEntries(db, ButData.TCOMPLEX));
        assertEquals(56, DatabaseUtils.queryNumEntries(db, ButData.TCOMPLEXTRAIN));
        db.close();
    }

    @Test
    public void storedReminderIsScheduledAndPostsNotification() throws Exception {
        // The trigger time is two hours ahead with seconds and milliseconds cleared, so the
        // scheduled alarm can be compared exactly with t's millis.
        Calendar t = Calendar.getInstance();
        t.add(Calendar.HOUR_OF_DAY, 2);
        t.set(Calendar.SECOND, 0);
        t.set(Calendar.MILLISECOND, 0);
        ContentValues v = new ContentValues();
        v.put(ButData.CNotif.name, "Leg day");
        v.put(ButData.CNotif.mtime, Utils.getDateLine(t, "--"));
        v.put(ButData.CNotif.dof, "");
        v.put(ButData.CNotif.repeatType, 0);
        SQLiteDatabase db = new PDBHelper(app).getWritableDatabase();
        // The row is written before start so the activity finds it while launching and schedules
        // it.
        db.insert(ButData.TNOTIF, null, v);
        db.close();
        start();
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
        assertEquals(t.getTimeInMillis(), alarm.triggerAtTime);
        // Firing the alarm sends its pending intent; idling lets the receiving code post the
        // notification read below.
        am.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Leg day", shadowOf(n).getContentTitle().toString());
        // The notification's tap intent must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void rateDialogFromFifthStartUntilNever() {
        // Starts one to four must show no dialog; the fifth start, below, must show one.
        for (int i = 1; i < 5; i++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        start();
        assertSame(d, ShadowDialog.getLatestDialog());
    }
}
