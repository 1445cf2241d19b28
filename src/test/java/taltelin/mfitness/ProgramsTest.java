/*
 * Robolectric tests for workout programs: the active day on the home tab, the program list on tab
 * 1, creating, renaming and deleting programs, and unlocking paid days. Tests seed or inspect the
 * program tables with raw SQL through q, drive MainActivity and ViewComplex through the shared
 * list, row, click and dialog helpers, and return to a screen with back so onStart reloads it. The
 * paid state is a static billing flag that tearDown resets.
 */
package taltelin.mfitness;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.Calendar;

import taltelin.mfitness.classes.*;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
    Context app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> mc;
    MainActivity m;

    @After
    public void tearDown() {
        // The billing flag is static, so it is cleared after every test to keep the next test's
        // paid programs locked.
        billing.StoreBilling.setPaidForTest(false);
    }

    void start() {
        // The controller is kept in mc so back(mc) can cycle this same activity later.
        m = (mc = Robolectric.buildActivity(MainActivity.class).setup()).get();
        idleMainLooper();
    }

    // Back from another screen: onStart runs again
    static void back(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
        idleMainLooper();
    }

    void tab(int... i) {
        for (int t : i) ((ViewPager) m.findViewById(R.id.container)).setCurrentItem(t);
        idleMainLooper();
    }

    static String t(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    String t(int id) { return t(m.getWindow().getDecorView(), id); }

    /**
     * A ViewComplex shows its days in vcList; any other activity, such as MainActivity's program
     * tab, uses acList.
     */
    static ListView list(Activity a) { return a.findViewById(a instanceof ViewComplex ? R.id.vcList : R.id.acList); }

    /**
     * Each call inflates a fresh row with no convertView, so the row reflects current data.
     */
    static View row(Activity a, int i) { return list(a).getAdapter().getView(i, null, list(a)); }

    static int vis(View v, int id) { return v.findViewById(id).getVisibility(); }

    static void click(Activity a, int i) {
        list(a).performItemClick(row(a, i), i, 0);
        idleMainLooper();
    }

    void longPress(int i) {
        // The listener is called directly rather than through a touch, and no idle follows; name
        // or ok idles after the dialog button is pressed.
        list(m).getOnItemLongClickListener().onItemLongClick(list(m), row(m, i), i, 0);
    }

    static void ok(int which) {
        getLatestAlertDialog().getButton(which).performClick();
        idleMainLooper();
    }

    static void name(String s) {
        ((EditText) shadowOf(getLatestAlertDialog()).getView()).setText(s);
        ok(BUTTON_POSITIVE);
    }

    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static ActivityController<ViewComplex> open(Activity a) {
        return Robolectric.buildActivity(ViewComplex.class, next(a, ViewComplex.class)).setup();
    }

    /**
     * Returns the first column of the first row, or -1 when there is none. Inserts and updates
     * give no row, so their result is -1 and callers ignore it.
     */
    int q(String sql) {
        PDBHelper h = new PDBHelper(app);
        Cursor c = h.getWritableDatabase().rawQuery(sql, null);
        int r = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        h.close();
        return r;
    }

    @Test
    @Config(qualifiers = "h640dp-xhdpi")
    public void homeShowsActiveDay() {
        start();
        assertEquals("Beginner, level 1, day 1", t(R.id.mainProgName));
        // Exercise count, length and calories for the active day.
        assertEquals("12 10:50 47", t(R.id.mainCCount) + " " + t(R.id.mainCLen) + " " + t(R.id.mainCCal));
        LinearLayout strip = m.findViewById(R.id.mainActsView);
        assertEquals(12, strip.getChildCount());
        // Tapping the fourth icon passes all twelve ids and position 3, so the pager opens at that
        // exercise.
        strip.getChildAt(3).performClick();
        Intent i = next(m, SwipeViewOfExercises.class);
        assertEquals("1 2 3 8 9 10 22 23 31 32 33 39", i.getStringExtra("ids"));
        assertEquals(3, i.getIntExtra("position", -1));
    }

    @Test
    public void nextWorkoutMissedPlannedOrHidden() {
        // A past date shows the missed message. Today's midnight shows the next-workout date, and
        // an empty date hides the panel. tab(1, 0) leaves the home tab and returns to it so it
        // reads the new date.
        MTrain.setWdate(app, "2020-01-01 10:00:00");
        start();
        assertEquals(VISIBLE, m.findViewById(R.id.fmNextTr).getVisibility());
        assertEquals("Planned workout missed", t(R.id.dtdNTrainM));
        Calendar c = Calendar.getInstance();
        MTrain.setWdate(app, Utils.getDateLine(c, "--").substring(0, 10) + " 00:00:00");
        tab(1, 0);
        assertEquals("Next workout: " + Utils.getDotDate(c), t(R.id.dtdNTrainM));
        MTrain.setWdate(app, "");
        tab(1, 0);
        assertNotEquals(VISIBLE, m.findViewById(R.id.fmNextTr).getVisibility());
    }

    @Test
    public void listChooseAndPaidOffersPro() {
        // Marking days 1 and 2 of program 2, level 1 as done gives "Done: 2/14".
        q("update tcomplextrain set cdonet=1 where ccid=2 and level=1 and cday<3");
        start();
        tab(1);
        String s = "";
        for (int i = 0; i < list(m).getCount(); i++)
            s += t(row(m, i), R.id.lcName) + (vis(row(m, i), R.id.lcLocked) == VISIBLE ? "* " : " ");
        // A star marks rows whose lock icon is visible.
        assertEquals("Beginner Intermediate Advanced* Strength* ", s);
        assertEquals("Done: 2/14", t(row(m, 1), R.id.lcDone));
        click(m, 1);
        ok(BUTTON_POSITIVE);
        assertEquals(2, Complex.getActiveComplex(app));
        tab(0);
        // With days 1 and 2 done, the newly chosen program opens at day 3.
        assertEquals("Intermediate, level 1, day 3 10:30", t(R.id.mainProgName) + " " + t(R.id.mainCLen));
        tab(1);
        // Choosing a locked program starts Money2 and leaves the active program unchanged.
        click(m, 2);
        ok(BUTTON_POSITIVE);
        next(m, Money2.class);
        assertEquals(2, Complex.getActiveComplex(app));
    }

    @Test
    public void createProgramAndChooseItsExercises() {
        start();
        tab(1);
        m.findViewById(R.id.acBottom).performClick();
        // Confirming with no name is refused with a toast and creates nothing.
        ok(BUTTON_POSITIVE);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.acBottom).performClick();
        name("Mine");
        ViewComplex v = open(m).get();
        v.findViewById(R.id.vcChoose).performClick();
        idleMainLooper();
        ListView l = getLatestAlertDialog().getListView();
        l.performItemClick(null, 0, 0);
        l.performItemClick(null, 2, 0);
        ok(BUTTON_POSITIVE);
        // The new program gets cid 5. Exercise positions 0 and 2 are stored as act_ids '1 3' on
        // level 1, day 1, with all three times zero.
        assertEquals(1, q("select count(*) from tcomplextrain where ccid=5 and level=1 and cday=1 and act_ids='1 3' and tready+tdo+trest=0"));
        back(mc);
        // back reloads the list, where the new program is row 4.
        assertEquals("Mine Done: 0/1", t(row(m, 4), R.id.lcName) + " " + t(row(m, 4), R.id.lcDone));
    }

    @Test
    public void renameAndDeleteActiveGivesProgram1() {
        // Program 5 has no days, so starting with it active gives the toast.
        q("insert into tcomplex (cid, name, deleted, payed, hard, activetrain) values (5, 'Mine', 0, 0, 1, -1)");
        Complex.setActiveComplex(app, 5);
        start();
        assertEquals("This program has no workout days yet", ShadowToast.getTextOfLatestToast());
        tab(1);
        longPress(4);
        name("Yours");
        assertEquals("Yours", t(row(m, 4), R.id.lcName));
        longPress(4);
        // The neutral button deletes the active program; the list drops back to 4 rows and home
        // falls back to program 1.
        ok(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(4, list(m).getCount());
        tab(0);
        assertEquals("Beginner, level 1, day 1", t(R.id.mainProgName));
    }

    @Test
    public void daysViewPaidLockAndActiveDay() {
        q("update tcomplextrain set cdonet=1 where ccid=1 and level=1 and cday<3");
        start();
        assertEquals("Beginner, level 1, day 3", t(R.id.mainProgName));
        m.findViewById(R.id.mainProgName).performClick();
        ActivityController<ViewComplex> vc = open(m);
        ViewComplex v = vc.get();
        // Row 1 shows its done mark, and row 9 is locked while unpaid.
        assertEquals(VISIBLE, vis(row(v, 1), R.id.vcDone));
        assertEquals(VISIBLE, vis(row(v, 9), R.id.vcLock));
        click(v, 9);
        billing.StoreBilling.setPaidForTest(true);
        // With the paid flag set, pressing m2Open in Money2 unlocks the days; back then refreshes
        // the list.
        Robolectric.buildActivity(Money2.class, next(v, Money2.class)).setup().get().findViewById(R.id.m2Open).performClick();
        back(vc);
        assertEquals(GONE, vis(row(v, 9), R.id.vcLock));
        // Clicking the unlocked row 9 closes the screen and makes train 10 active, which home
        // shows as level 2, day 3.
        click(v, 9);
        assertTrue(v.isFinishing());
        back(mc);
        assertEquals("Beginner, level 2, day 3", t(R.id.mainProgName));
        assertEquals(10, Complex.GetActiveTrain(m, 1));
    }
}
