/*
 * Robolectric tests for the measurement screens: adding, editing, dating, photographing and
 * deleting a Measure through the AddMeasure screen, the history list in imperial units, and the
 * latest values on home. Screens are reached like a user would: open clicks a home button and next
 * builds whichever activity the click started, passing it the started intent. type and ok fill and
 * confirm value dialogs, text joins shown texts for one assertion, and add and first read or write
 * Measure rows directly.
 */
package taltelin.mfitness;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import taltelin.mfitness.classes.Measure;
import taltelin.mfitness.helpers.Utils;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class MeasuresTest {
    Application app = RuntimeEnvironment.getApplication();

    static Activity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling first runs any posted startActivity call. The activity class is then loaded from the
     * intent's component name and built with that same intent, so its extras reach it.
     */
    static ActivityController<? extends Activity> next(Activity a) throws Exception {
        idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
    }

    static ActivityController<? extends Activity> open(int button) throws Exception {
        Activity h = home();
        h.findViewById(button).performClick();
        return next(h);
    }

    static void ok() {
        // button1 is the positive button of an alert dialog, and idling lets its listener and the
        // dismissal finish.
        getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleMainLooper();
    }

    /**
     * The field is clicked once, and each string is then entered into the latest dialog and
     * confirmed. Rejected input leaves that dialog open, so the returned dialog lets a caller
     * check this. For example, "" followed by "x" leaves it showing with the dvWrong toast.
     */
    static Dialog type(Activity a, int field, String... s) {
        a.findViewById(field).performClick();
        for (String t : s) {
            ((EditText) getLatestDialog().findViewById(R.id.dvValue)).setText(t);
            ok();
        }
        return getLatestDialog();
    }

    /**
     * Each text gets a "|" in front and the first character is then dropped. For example, weight
     * and hips give "70.5 kg|90 cm". Calling it with no ids throws, because substring(1) is taken
     * of an empty string.
     */
    static String text(View v, int... ids) {
        String s = "";
        for (int id : ids) s += "|" + ((TextView) v.findViewById(id)).getText();
        return s.substring(1);
    }

    static String text(Activity a, int... ids) {
        return text(a.getWindow().getDecorView(), ids);
    }

    /**
     * Opens the photo source dialog and clicks the item at the given position; the null view is
     * accepted by performItemClick.
     */
    static ListView choose(Activity a, int item) {
        a.findViewById(R.id.amPhotoNo).performClick();
        ListView l = ((androidx.appcompat.app.AlertDialog) getLatestDialog()).getListView();
        l.performItemClick(null, item, 0);
        return l;
    }

    /**
     * Fields passed as null stay null in the saved row, which the tests use to leave a value
     * unset.
     */
    Measure add(String date, Float w, Float t, Float g) {
        Measure m = new Measure(app);
        m.mDate = date; m.weight = w; m.talia = t; m.gryd = g;
        m.save();
        return m;
    }

    Measure first() {
        return Measure.getAll(app).get(0);
    }

    static void menu(Activity a, int item) {
        shadowOf(a).clickMenuItem(item);
    }

    @Test
    public void addMeasurement() throws Exception {
        Activity am = open(R.id.fmNewMeasurement).get();
        // Confirming an empty form only shows a toast; the screen stays open and nothing is saved.
        menu(am, R.id.menu_doneclick);
        assertEquals(am.getString(R.string.amEnterMeasure), getTextOfLatestToast());
        assertTrue(!am.isFinishing() && Measure.getAll(app).isEmpty());
        assertTrue(type(am, R.id.amWeight, "", "x").isShowing());
        assertEquals(am.getString(R.string.dvWrong), getTextOfLatestToast());
        type(am, R.id.amWeight, "70.5");
        type(am, R.id.amTalia, "80");
        type(am, R.id.amBedra, "90");
        type(am, R.id.amGryd, "100");
        assertEquals("70.5 kg|90 cm", text(am, R.id.amWeight, R.id.amBedra));
        menu(am, R.id.menu_doneclick);
        assertTrue(am.isFinishing());
        Measure m = first();
        assertEquals("70.5 80.0 90.0 100.0", m.weight + " " + m.talia + " " + m.bedra + " " + m.gryd);
    }

    @Test
    public void olderVersionBindingsHandleHomeAndMeasureClicks() throws Exception {
        MainActivity h = (MainActivity) home();
        MainWFragment f = (MainWFragment) h.getSupportFragmentManager().getFragments().get(0);
        new MainWFragment_ViewBinding(f, f.getView());
        h.findViewById(R.id.fmNewMeasurement).performClick();
        AddMeasure am = (AddMeasure) next(h).get();
        h.findViewById(R.id.hFastWorkout).performClick();
        assertEquals(2, ((ViewPager) h.findViewById(R.id.container)).getCurrentItem());
        idleMainLooper();
        new AddMeasure_ViewBinding(am);
        type(am, R.id.amWeight, "72.5");
        assertEquals("72.5 kg", text(am, R.id.amWeight));
    }

    @Test
    public void datePickers() throws Exception {
        Activity am = open(R.id.fmNewMeasurement).get();
        am.findViewById(R.id.amDateE).performClick();
        ((DatePickerDialog) getLatestDialog()).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        ok();
        assertEquals(am.getString(R.string.dateErrror), getTextOfLatestToast());
        assertTrue(text(am, R.id.amDateE).startsWith(Utils.getDotDate(Calendar.getInstance())));
        am.findViewById(R.id.amDateE).performClick();
        ((DatePickerDialog) getLatestDialog()).updateDate(2020, 0, 15);
        ok();
        ((TimePickerDialog) getLatestDialog()).updateTime(8, 5);
        ok();
        assertEquals("15.01.2020 08:05", text(am, R.id.amDateE));
        type(am, R.id.amWeight, "70");
        menu(am, R.id.menu_doneclick);
        assertTrue(first().mDate.startsWith("2020-01-15 08:05:"));
    }

    @Test
    public void photo() throws Exception {
        // Granting these permissions up front lets choosing an item go straight to starting the
        // capture or pick intent.
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Activity am = open(R.id.fmNewMeasurement).get();
        // Item 0 starts a camera intent whose output extra is a content URI; item 1 starts a pick
        // intent.
        assertEquals(3, choose(am, 0).getCount());
        Intent i = shadowOf(am).getNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) i.getParcelableExtra("output")).getScheme());
        choose(am, 1);
        i = shadowOf(am).getNextStartedActivityForResult().intent;
        byte[] pic = {1, 2, 3, 4};
        File src = Files.write(File.createTempFile("pick", ".png").toPath(), pic).toFile();
        shadowOf(am).receiveResult(i, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        assertEquals(View.VISIBLE, am.findViewById(R.id.amPhoto).getVisibility());
        type(am, R.id.amWeight, "70");
        menu(am, R.id.menu_doneclick);
        // The saved photo path must hold the same bytes as the picked file.
        assertArrayEquals(pic, Files.readAllBytes(new File(first().photo).toPath()));
    }

    @Test
    public void historyEditImperial() throws Exception {
        // Unit preference "1" makes values show in lb and in. For example, 80 kg shows as 176.4 lb
        // and 76.2 cm as 30 in, and the value 165.3 lb entered below is stored as about 74.98.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("unit", "1").commit();
        add("2024-02-01 09:30:00", 80f, 76.2f, null);
        add("2024-01-01 10:00:00", 70f, null, null);
        ActivityController<? extends Activity> c = open(R.id.fmHistory);
        ((ViewPager) c.get().findViewById(R.id.mainPokVP)).setCurrentItem(1);
        idleMainLooper();
        ListView lv = c.get().findViewById(R.id.wlList);
        // A value that was never set, such as hips here, is shown as "-".
        assertEquals("01.02.2024 09:30|Weight\n176.4 lb|Waist\n30 in|Hips\n-", text(lv.getAdapter().getView(0, null, lv), R.id.wrDate, R.id.wrWeight, R.id.wrTalia, R.id.wrBedra));
        lv.performItemClick(null, 0, 0);
        Activity am = next(c.get()).get();
        assertEquals("176.4 lb|30 in", text(am, R.id.amWeight, R.id.amTalia));
        type(am, R.id.amWeight, "165.3");
        menu(am, R.id.menu_doneclick);
        assertEquals(74.98f, first().weight, 0.01f);
        // Restarting the same controller makes the list reload from the database, so the edited
        // weight appears.
        c.pause().stop().restart().resume();
        idleMainLooper();
        lv = c.get().findViewById(R.id.wlList);
        assertEquals("Weight\n165.3 lb", text(lv.getAdapter().getView(0, null, lv), R.id.wrWeight));
    }

    @Test
    public void delete() throws Exception {
        Activity h = home();
        // Passing an existing id opens the screen for that row, which offers delete; the
        // confirmation dialog must be accepted.
        AddMeasure.Start(h, add("2024-01-01 10:00:00", 70f, null, null).id);
        Activity am = next(h).get();
        menu(am, R.id.menu_delete);
        ok();
        assertTrue(am.isFinishing() && Measure.getAll(app).isEmpty());
    }

    @Test
    public void homeLatestValues() {
        int[] ids = {R.id.fmChest, R.id.fmWaist, R.id.fmHips, R.id.fmWeight};
        // With no rows, every value shows "?".
        assertEquals("?|?|?|?", text(home(), ids));
        add("2024-01-01 10:00:00", 70f, null, 100.7f);
        add("2024-02-01 10:00:00", 72.5f, null, null);
        // Each field shows the latest known value: weight comes from the February row, while chest
        // falls back to the January row's gryd because February has none. 100.7 is shown as "100
        // cm".
        assertEquals("100 cm|?|?|72.5 kg", text(home(), ids));
    }
}
