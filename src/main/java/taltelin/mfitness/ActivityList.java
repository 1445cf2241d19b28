/*
 * Shows a two-page tabbed screen in which a ViewPager is fed by the inner Tabs adapter and linked
 * to a TabLayout that takes its page titles. Page 0 is a SportList fragment and page 1 a
 * WeightList fragment. onCreate builds the adapter and sets firstStart. onStart skips its first
 * call, but on each later return it calls notifyDataSetChanged, which rebuilds both pages because
 * Tabs reports POSITION_NONE. Leaving through finish or back shows an Ads banner and plays a
 * slide-out transition.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import taltelin.mfitness.classes.Ads;

public class ActivityList extends AppCompatActivity {
    /**
     * Starts this screen from cont; overridePendingTransition comes after startActivity so the
     * slide-in animation applies to that launch.
     */
    public static void Start(Activity cont) {
        cont.startActivity(new Intent(cont, ActivityList.class));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    ViewPager viewPager;
    TabLayout tabLayout;
    Ads ads;
    boolean firstStart;
    Tabs tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        tabLayout = findViewById(R.id.mainPokTabs);
        viewPager = findViewById(R.id.mainPokVP);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabs = new Tabs(getSupportFragmentManager());
        viewPager.setAdapter(tabs);
        tabLayout.setupWithViewPager(viewPager);
        firstStart = true;
        ads = new Ads(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart after onCreate is skipped because the pages were just built; any later
        // start, such as returning from another screen, forces the pages to reload.
        if (!firstStart) {
            tabs.notifyDataSetChanged();
        }
        firstStart = false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every exit that goes through finish, including the Up button, shows the banner before
        // the screen closes.
        ads.showBigBannerAlways(3);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed ends in finish(), which shows the banner.
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar shows only the Up arrow.
        return true;
    }

    public class Tabs extends FragmentStatePagerAdapter {

        Tabs(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Any position other than 0 yields the weight list; getCount limits positions to 0 and
            // 1.
            return position == 0 ? SportList.init() : WeightList.init();
        }


        @Override
        @NonNull
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.aListTab1 : R.string.aListTab2);
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * POSITION_NONE tells the adapter that every existing fragment is gone, so
         * notifyDataSetChanged recreates each page through getItem instead of keeping old
         * fragments.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
