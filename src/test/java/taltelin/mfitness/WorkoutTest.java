/*
 * Robolectric tests of running workouts. Each test starts from the main activity's tabs, moves the
 * timers forward by advancing the main looper's clock, and checks the results with direct SQL on
 * the app database and with texts on the tabs, in dialogs and in the history list. The shared
 * fields hold the activity (`a`, built lazily by `tab`) and the latest dialog (`d`, set by
 * `open`), so `tab` must run before `open`, and `open` before `vis`. `t` reads from the dialog
 * while it is showing, otherwise from the activity.
 */
package taltelin.mfitness;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import billing.StoreBilling;
import taltelin.mfitness.classes.*;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    MainActivity a;
    Dialog d;

    @After
    public void reset() {
        StoreBilling.setPaidForTest(false);
    }

    /**
     * `idle(0)` runs pending main-looper work without moving the clock forward.
     */
    void tab(int i) {
        if (a == null) a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.container)).setCurrentItem(i);
        idle(0);
    }

    /**
     * Moves the looper clock forward by `s` seconds, firing every timer that falls due; each
     * workout phase counts down this way.
     */
    void idle(int s) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /**
     * Joins the texts with '|' and drops the leading bar, so two views reading A and B give "A|B".
     * With no ids, `substring(1)` throws.
     */
    String t(View v, int... ids) {
        String s = "";
        for (int id : ids) s += "|" + ((TextView) v.findViewById(id)).getText();
        return s.substring(1);
    }

    String t(int... ids) {
        return t((d != null && d.isShowing() ? d.getWindow() : a.getWindow()).getDecorView(), ids);
    }

    boolean vis(int id) {
        return d.findViewById(id).getVisibility() == View.VISIBLE;
    }

    void open(int button) {
        a.findViewById(button).performClick();
        d = ShadowDialog.getLatestDialog();
    }

    void start() {
        tab(0);
        open(R.id.hStart);
        d.findViewById(R.id.dstStart).performClick();
    }

    /**
     * Each call opens its own helper and closes it again, and returns the first column of the
     * first row.
     */
    String q(String sql) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        String s = DatabaseUtils.stringForQuery(h.getReadableDatabase(), sql, null);
        h.close();
        return s;
    }

    /**
     * Formats today plus `add` days with dots, for comparison with `strftime('%d.%m.%Y')` in the
     * queries.
     */
    String day(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, add);
        return Utils.getDotDate(c);
    }

    /**
     * Opens the history activity from the home tab and returns the view for its first row, or null
     * when the list is empty.
     */
    View history() {
        tab(0);
        a.findViewById(R.id.fmHistory).performClick();
        ListView l = Robolectric.buildActivity(ActivityList.class, shadowOf(a).getNextStartedActivity()).setup().get().findViewById(R.id.slList);
        return l.getAdapter().isEmpty() ? null : l.getAdapter().getView(0, null, l);
    }

    @Test
    public void homeStartRunsAndRecordsDay1() {
        start();
        // Each phase counts down its own seconds, one a second.
        for (String p : new String[]{"Get ready  1/12:10", "Work  1/12:35", "Rest  1/12:10", "Get ready  2/12:10"}) {
            String s = t(R.id.dstPhase);
            assertEquals(p, t(R.id.dstPhase, R.id.dstTime).replace('|', ':'));
            int n = 0;
            // Counts the one-second steps until the phase text changes, so the time first shown
            // must equal the phase's length, e.g. Work shows 35 and lasts 35 steps.
            for (; s.equals(t(R.id.dstPhase)); n++) idle(1);
            assertEquals(p, s + ":" + n);
        }
        assertEquals("Beginner|Exercises: 12|Ready 10 s, work 35 s, rest 10 s", t(R.id.dstTitle, R.id.dstCount, R.id.dstTimes));
        // 12 exercises × (10 + 35 + 10) s = 660 s, so 700 s runs past the end of the workout.
        idle(700);
        assertFalse(d.isShowing());
        assertEquals("Workout done!", ShadowToast.getTextOfLatestToast());
        String ids = "1 2 3 8 9 10 22 23 31 32 33 39";
        long cal = Math.round(ComplexData.getCalories(a, Utils.getListFromString(ids), 35));
        assertEquals("1|" + ids + "|1|" + cal + "|" + day(0), q("select ctid||'|'||actids||'|'||ldoing||'|'||lcalory||'|'||strftime('%d.%m.%Y',mdate) from tdcomplex"));
        // Expects 12 activity rows whose cntdo values sum to 12 and whose last values sum to 0,
        // with cdonet of complex 1 at 1.
        assertEquals("12|12|0|1", q("select count(*)||'|'||sum(cntdo)||'|'||sum(last)||'|'||(select cdonet from tcomplextrain where _id=1) from tdactivity"));
        assertTrue(t(R.id.mainProgName).endsWith("level 1, day 2"));
        assertEquals("Next workout: " + day(1), t(R.id.dtdNTrainM));
        ArrayList<View> done = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(done, "Done: 1/14", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, done.size());
        // Planned for tomorrow: missed once that day has passed, not on it.
        Calendar w = Utils.getCalendarTime(MTrain.getWdate(a));
        // The date starts tomorrow and moves back one day after each check: tomorrow and today are
        // not missed, yesterday is.
        for (boolean missed : new boolean[]{false, false, true}) {
            assertEquals(missed, MTrain.trainMissed(a));
            w.add(Calendar.DAY_OF_MONTH, -1);
            MTrain.setWdate(a, Utils.getDateLine(w, "--"));
        }
        // Switching away and back makes the home tab show the moved date.
        tab(1);
        tab(0);
        assertEquals("Planned workout missed", t(R.id.dtdNTrainM));
        View r = history();
        assertTrue(t(r, R.id.slDate).startsWith(day(0)));
        assertEquals("Beginner|Exercises: 12|" + cal + " kcal", t(r, R.id.slName, R.id.slCount, R.id.slCal));
    }

    @Test
    public void lastDayOfLevelLeadsToNextLevel() {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        // Puts complex 1 on day 7, so finishing this workout moves it on to level 2, day 1.
        h.getWritableDatabase().execSQL("update tcomplex set activetrain=7 where cid=1");
        h.close();
        start();
        idle(700);
        assertTrue(t(R.id.mainProgName).endsWith("level 2, day 1"));
    }

    @Test
    public void stopRecordsNothing() {
        start();
        idle(20);
        d.findViewById(R.id.dstStop).performClick();
        idle(700);
        // Stopping after 20 s leaves both tables empty and sets no next-workout date.
        assertEquals("0|0|", q("select (select count(*) from tdcomplex)||'|'||count(*)||'|' from tdactivity") + MTrain.getWdate(a));
        tab(3);
        assertEquals("0|0|0", t(R.id.statWorkouts, R.id.statCalories, R.id.statExercises));
        assertNull(history());
    }

    @Test
    public void freeWorkoutAsksForTimes() {
        tab(2);
        ListView l = a.findViewById(R.id.stList);
        // Ticks the first two exercises, whose ids are 1 and 2 as the calorie check assumes.
        for (int i = 0; i < 2; i++) l.getAdapter().getView(i, null, l).findViewById(R.id.loaChb).performClick();
        open(R.id.stExer);
        assertEquals("All exercises", t(R.id.dstTitle));
        assertTrue(vis(R.id.dstAsk));
        // A rest of empty or 0 keeps the ask form open and shows a toast; only 1 starts the run,
        // hence two toasts.
        for (String rest : new String[]{"", "0", "1"}) {
            ((EditText) d.findViewById(R.id.dstReady)).setText("1");
            ((EditText) d.findViewById(R.id.dstDo)).setText("60");
            ((EditText) d.findViewById(R.id.dstRest)).setText(rest);
            d.findViewById(R.id.dstStart).performClick();
            assertEquals(rest.equals("1"), vis(R.id.dstRun));
        }
        assertEquals(2, ShadowToast.shownToastCount());
        // 2 × (1 + 60 + 1) s = 124 s, which fits within 140.
        idle(140);
        long cal = Math.round(ComplexData.getCalories(a, Arrays.asList(1, 2), 60));
        // A free workout is stored with ctid 0 and ldoing 0.
        assertEquals("0|1 2|0|" + cal, q("select ctid||'|'||actids||'|'||ldoing||'|'||lcalory from tdcomplex") + MTrain.getWdate(a));
        tab(3);
        assertEquals("1|" + cal + "|2", t(R.id.statWorkouts, R.id.statCalories, R.id.statExercises));
        assertEquals("All exercises", t(history(), R.id.slName));
    }

    @Test
    public void paidDayLockedWithoutPro() {
        // Complex 3's current day is expected to be locked until pro is owned.
        Complex.setActiveComplex(RuntimeEnvironment.getApplication(), 3);
        tab(0);
        open(R.id.hStart);
        assertTrue(vis(R.id.dstLocked) && !vis(R.id.dstStart));
        d.findViewById(R.id.dstPro).performClick();
        assertEquals(Money2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StoreBilling.setPaidForTest(true);
        // With the stub answering paid, restore marks pro as owned; the callback does nothing.
        Money.restore(a, owned -> {});
        open(R.id.hStart);
        assertTrue(!vis(R.id.dstLocked) && vis(R.id.dstStart));
    }
}
