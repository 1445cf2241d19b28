/*
 * Robolectric tests that drive the app through its menus and preference lists and check three
 * behaviours: the unit setting changes how a saved measure is shown, a backup restores a deleted
 * measure, and pro turns on only once the billing stub reports a purchase. Each screen is reached
 * by clicking in the previous activity; `open` then builds the activity that click asked to start,
 * from the same intent. The billing stub keeps its paid flag in a static field, so the flag is
 * reset after every test.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import billing.StoreBilling;
import taltelin.mfitness.classes.Measure;
import taltelin.mfitness.classes.Money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsProBackupTest {
    /**
     * The paid flag is static, so a test that sets it would otherwise leave later tests running as
     * if pro were owned.
     */
    @After
    public void unpaid() {
        StoreBilling.setPaidForTest(false);
    }

    /**
     * Building from the captured intent passes its extras, such as a measure id, on to the new
     * activity. If nothing was started, `i` is null and the call throws. Idling afterwards runs
     * the work the activity posted during setup.
     */
    private static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static <T extends Activity> T menu(MainActivity m, int item, Class<T> c) {
        shadowOf(m).clickMenuItem(item);
        return open(m, c);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tests depend on these exact values: 50 kg and 100 cm.
     */
    private static Measure measure() {
        Measure ms = new Measure(RuntimeEnvironment.getApplication());
        ms.weight = 50f;
        ms.talia = 100f;
        ms.save();
        return ms;
    }

    /**
     * Clicks the row at `pos` in the activity's standard list, which here is the preference
     * screen's list.
     */
    private static void clickPref(Activity a, int pos) {
        ((ListView) a.findViewById(android.R.id.list)).performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the weight and waist text shown for measure `id`, joined by one space.
     */
    private static String shown(MainActivity m, int id) {
        AddMeasure.Start(m, id);
        AddMeasure a = open(m, AddMeasure.class);
        return a.amWeight.getText() + " " + a.amTalia.getText();
    }

    @Test
    public void unitSettingChangesAddMeasure() {
        int id = measure().id;
        MainActivity m = main();
        assertEquals("50 kg 100 cm", shown(m, id));
        // Opens settings, clicks the first preference and picks the second item in its dialog.
        clickPref(menu(m, R.id.action_settings, MyPrefAct.class), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        // 50 kg ≈ 110.2 lb (×2.2046) and 100 cm ≈ 39.4 in (÷2.54), so both values are converted.
        assertEquals("110.2 lb 39.4 in", shown(m, id));
    }

    @Test
    public void backupLoadedGivesOldData() {
        Measure ms = measure();
        MyPrefAct p = menu(main(), R.id.action_settings, MyPrefAct.class);
        clickPref(p, 1);
        Backup b = open(p, Backup.class);
        // Loading before any save reports no backup and leaves the one saved measure in place.
        clickPref(b, 1);
        assertEquals(b.getString(R.string.bkNone), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Measure.getAll(b).size());
        clickPref(b, 0);
        String saved = ShadowToast.getTextOfLatestToast();
        // The save toast is expected to contain a file path starting at its first '/', and a file
        // must exist there.
        assertTrue(new File(saved.substring(saved.indexOf('/'))).isFile());
        ms.delete();
        assertEquals(0, Measure.getAll(b).size());
        // After the measure is deleted, loading the backup brings back its weight of 50.
        clickPref(b, 1);
        assertEquals(b.getString(R.string.bkLoaded), ShadowToast.getTextOfLatestToast());
        assertEquals(50f, Measure.getAll(b).get(0).weight, 0);
    }

    @Test
    public void proOnlyWhenBillingReportsPurchase() {
        // The controller is kept so that this activity can be stopped now and resumed later, which
        // checks that resuming picks up the new pro state.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Money2 pro = menu(first.get(), R.id.menu_pro, Money2.class);
        first.pause().stop();
        assertEquals(new StoreBilling().getPrice(), pro.m2Price.getText().toString());
        // While the stub answers unpaid, a buy shows the not-done toast, pro stays off and no
        // screen is opened.
        pro.m2Open.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(pro.getString(R.string.m2NotDone), ShadowToast.getTextOfLatestToast());
        assertFalse(Money.isProEnabled(pro));
        assertNull(shadowOf(pro).getNextStartedActivity());
        assertTrue(proItem(main()));
        StoreBilling.setPaidForTest(true);
        // Once the flag is set, restoring queries purchases, gets owned and enables pro.
        pro.m2BRestore.performClick();
        assertTrue(Money.isProEnabled(pro));
        // `open` also asserts that restoring started MainActivity.
        assertFalse(proItem(open(pro, MainActivity.class)));
        assertFalse(proItem(first.restart().start().resume().get()));
    }

    private static boolean proItem(MainActivity m) {
        // Idles first so that posted menu work has run before the pro item's visibility is read.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) m.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_pro).isVisible();
    }
}
