/*
 * Robolectric tests for the exercise list on tab 2 of MainActivity and for the
 * SwipeViewOfExercises pager that a list row or the home screen opens. The helpers take each test
 * along one path: main builds the activity, selects a tab and drains the looper. follow then turns
 * the next started intent into the pager activity, page finds one exercise's fragment by its shown
 * name, and swipe drags the pager one page forward with synthetic touch events.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import taltelin.mfitness.classes.ComplexData;
import taltelin.mfitness.classes.ExerciseData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
    /**
     * Selecting the tab and then idling lets the tab's fragment build its views before any
     * assertion looks them up.
     */
    private MainActivity main(int tab) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.container)).setCurrentItem(tab);
        shadowOf(a.getMainLooper()).idle();
        return a;
    }

    /**
     * The shadow hands back the next started intent and removes it from its queue. If nothing was
     * started, getComponent fails on null before the assertion can run.
     */
    private SwipeViewOfExercises follow(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SwipeViewOfExercises.class.getName(), i.getComponent().getClassName());
        SwipeViewOfExercises s = Robolectric.buildActivity(SwipeViewOfExercises.class, i).setup().get();
        shadowOf(s.getMainLooper()).idle();
        return s;
    }

    /**
     * Only fragments the manager currently holds are searched, so a pager page that has not been
     * created yet ends in the AssertionError, not in a null.
     */
    private static View page(SwipeViewOfExercises s, int id) {
        for (Fragment f : s.getSupportFragmentManager().getFragments())
            if (text(f.getView(), R.id.aName).equals(ExerciseData.getName(s, id))) return f.getView();
        throw new AssertionError("no page " + id);
    }

    /** Turns the pager a page forward as a finger does: down, moves to the left, up. */
    private static void swipe(ViewPager p) {
        // Event times start at the current uptime, so the pager's gesture timing sees a drag that
        // lasts 80 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float w = p.getWidth(), y = p.getHeight() / 2f;
        // There are nine events: i=0 is DOWN at x=0.9w, i=1..7 are MOVEs stepping 0.1w to the
        // left, and i=8 is UP at x=0.1w. The result is a leftward drag over 80% of the width,
        // which turns to the next page.
        for (int i = 0; i <= 8; i++)
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), y, 0));
        // Idling lets the settle scroll finish, so getCurrentItem reports the new page.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryExerciseInSections() {
        MainActivity a = main(2);
        ListView list = a.findViewById(R.id.stList);
        // List position p shows exercise id p+1, so the 79 rows cover ids 1 to 79.
        assertEquals(79, list.getCount());
        List<String> headers = new ArrayList<>();
        for (int p = 0; p < 79; p++) {
            View row = list.getAdapter().getView(p, null, list);
            assertEquals(ExerciseData.getName(a, p + 1), text(row, R.id.loaName));
            String g = ExerciseData.getMusclesTypeName(a, p + 1);
            // A row's separator shows on the first row and wherever the muscle group of id p+1
            // differs from that of id p. For example, p=0 always gets a header.
            boolean first = p == 0 || !g.equals(ExerciseData.getMusclesTypeName(a, p));
            assertEquals(first, row.findViewById(R.id.loaSeparator).getVisibility() == View.VISIBLE);
            if (first) headers.add(text(row, R.id.loaSeparator));
        }
        // The collected headers must equal ex_groups in order, which only holds if each group's
        // exercises form one contiguous run.
        assertEquals(Arrays.asList(a.getResources().getStringArray(R.array.ex_groups)), headers);
    }

    @Test
    public void selectionOpensAndClosesStartBarAndStarts() {
        MainActivity a = main(2);
        ListView list = a.findViewById(R.id.stList);
        View bar = a.findViewById(R.id.stExer), top = a.findViewById(R.id.stTop);
        bar.performClick();
        // With nothing selected, the start bar gives a toast and opens no dialog.
        assertEquals(a.getString(R.string.st_toast_selectactivitys), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.loaChb).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(a.getString(R.string.stExerNum) + ": 1", text(top, R.id.stExerNum));
        // A recycled row shows its new exercise's state, and the old one's comes back.
        list.getAdapter().getView(1, row, list);
        assertFalse(row.findViewById(R.id.loaChb).isSelected());
        assertEquals(View.GONE, row.findViewById(R.id.loaSeparator).getVisibility());
        list.getAdapter().getView(0, row, list);
        assertTrue(row.findViewById(R.id.loaChb).isSelected());
        row.findViewById(R.id.loaChb).performClick();
        // Running 300 ms of posted work lets the bar and top panel finish hiding after the last
        // selection is cleared.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, top.getVisibility());
        // Once an exercise is selected again, the same bar click opens a dialog instead of the
        // toast.
        row.findViewById(R.id.loaChb).performClick();
        bar.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowOpensPagesOfAllExercises() {
        MainActivity a = main(2);
        ListView list = a.findViewById(R.id.stList);
        // The pager opens at the clicked list position, so position 14 becomes page 14.
        list.performItemClick(list.getAdapter().getView(14, null, list), 14, 14);
        SwipeViewOfExercises s = follow(a);
        assertEquals("All exercises", s.getSupportActionBar().getTitle().toString());
        ViewPager p = s.findViewById(R.id.swPager);
        assertEquals(79, p.getAdapter().getCount());
        assertEquals(14, p.getCurrentItem());
        // Pages 13..15 hold ids 14 (no muscles, hard 3), 15 (photo, hard 2) and 16 (video, hard 1).
        for (int id = 14; id <= 16; id++) {
            View v = page(s, id), img = v.findViewById(R.id.evIMG), vid = v.findViewById(R.id.aVideo);
            assertFalse(text(v, R.id.aDescr).isEmpty());
            // Difficulty levels 1 to 3 index this array to hard1..hard3, and level 0 expects no
            // resource. For example, id 14 with level 3 expects hard3.
            assertEquals(new int[]{0, R.drawable.hard1, R.drawable.hard2, R.drawable.hard3}[ExerciseData.getHard(s, id)],
                    shadowOf(((ImageView) v.findViewById(R.id.aHard)).getDrawable()).getCreatedFromResId());
            // Only id 14 hides both muscle views.
            int mus = id == 14 ? View.GONE : View.VISIBLE;
            assertEquals(mus, v.findViewById(R.id.aMuscles).getVisibility());
            assertEquals(mus, v.findViewById(R.id.aMusclesL).getVisibility());
            assertEquals(id == 16 ? View.GONE : View.VISIBLE, img.getVisibility());
            assertEquals(id == 16 ? View.VISIBLE : View.GONE, vid.getVisibility());
            if (id == 16)
                assertTrue(shadowOf((VideoView) ((ViewGroup) vid).getChildAt(0)).getVideoURIString().endsWith("/" + R.raw.ex_video));
            else
                assertEquals(R.drawable.ex_group1, shadowOf(((ImageView) img).getDrawable()).getCreatedFromResId());
        }
        assertFalse(text(page(s, 15), R.id.aMuscles).isEmpty());
        // A single swipe from page 14 must land on page 15.
        swipe(p);
        assertEquals(15, p.getCurrentItem());
    }

    @Test
    public void homeExerciseCountOpensDayExercises() {
        MainActivity a = main(0);
        a.findViewById(R.id.mainExercisesClick).performClick();
        SwipeViewOfExercises s = follow(a);
        // The expected title and page count come from program 1's ComplexData. page throws if the
        // first exercise's fragment is not present.
        ComplexData cd = new ComplexData(a, 1);
        assertEquals(cd.getName(), s.getSupportActionBar().getTitle().toString());
        ViewPager p = s.findViewById(R.id.swPager);
        assertEquals(cd.lAct.size(), p.getAdapter().getCount());
        assertEquals(0, p.getCurrentItem());
        page(s, cd.lAct.get(0));
    }
}
