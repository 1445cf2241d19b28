/*
 * Opens a pager of exercise pages from ids passed in the intent, starting at a given position,
 * with the given title in the action bar. The ids string is parsed once into ids. The adapter
 * reads that list both for the page count and for the exercise id of each page.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import taltelin.mfitness.helpers.Utils;

/**
 * Pages through the given exercises, one ExerciseViewer each.
 */
public class SwipeViewOfExercises extends SlideActivity {
    static final String IDS = "ids", POSITION = "position", TITLE = "title";

    /** ids are exercise ids joined by spaces, e.g. "1 2 3"; position is the page shown first. */
    public static void Start(Activity cont, String ids, int position, String title) {
        cont.startActivity(new Intent(cont, SwipeViewOfExercises.class)
                .putExtra(IDS, ids).putExtra(POSITION, position).putExtra(TITLE, title));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    ArrayList<Integer> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_view);
        Intent in = getIntent();
        // A missing or empty extra leaves whatever list getListFromString returns, and the pager's
        // count follows its size.
        ids = Utils.getListFromString(in.getStringExtra(IDS));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(in.getStringExtra(TITLE));
        }
        ViewPager pager = findViewById(R.id.swPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. The state
        // adapter can destroy off-screen pages and rebuild them, so getItem builds a fresh
        // fragment from the id each time.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ExerciseViewer.init(ids.get(position));
            }

            @Override
            public int getCount() {
                return ids.size();
            }
        });
        // With smoothScroll false the pager jumps straight to the requested page, and ViewPager
        // clamps a position past the last page.
        pager.setCurrentItem(in.getIntExtra(POSITION, 0), false);
    }
}
