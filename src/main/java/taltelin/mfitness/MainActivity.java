/*
 * Hosts the main screen: a toolbar, a four-page ViewPager with tabs, and an options menu for
 * settings and the Pro offer. onCreate first runs PDBHelper.update and refreshes all
 * notifications. It then builds the pager, gives each tab its icon and a tint list, and sets up
 * Ads, which is asked to show on each page change. onStart shows dialogs through Dialogs, and
 * MainWFragment switches to the exercises page through selectExercises.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import taltelin.mfitness.classes.Ads;
import taltelin.mfitness.classes.Dialogs;
import taltelin.mfitness.classes.Money;
import taltelin.mfitness.classes.NotificationsSetter;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.PreRate;

public class MainActivity extends AppCompatActivity {
    ViewPager mViewPager;
    Context cont;
    TabLayout tabLayout;
    Ads ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cont = this;
        setTitle(getResources().getString(R.string.app_name));
        // Runs before the pager adapter is attached, so it finishes before any page fragment
        // exists.
        PDBHelper.update(this);
        NotificationsSetter.updateAllNotifications(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and titles it from getPageTitle, so
        // there are 4 tabs here.
        tabLayout.setupWithViewPager(mViewPager);
        // The theme-aware overload of getColorStateList exists only from API 23 (M); older devices
        // use the one without a theme.
        ColorStateList mTabsColorStateList = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                getResources().getColorStateList(R.color.tab_icon, getTheme()): getResources().getColorStateList(R.color.tab_icon);
        // Icons in page order; the array has 4 entries, matching getCount, which keeps tablist[i]
        // in range for every tab.
        Integer[] tablist = {R.drawable.main_tab_icon1, R.drawable.main_tab_icon2, R.drawable.main_tab_icon3, R.drawable.main_tab_icon4};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            tab.setIcon(tablist[i]);
                Drawable original = tab.getIcon();
                tab.setCustomView(R.layout.tab_icon);
                if (original != null) {
                    Drawable wrapped = DrawableCompat.wrap(original);
                    DrawableCompat.setTintList(wrapped, mTabsColorStateList);
                }
        }
        ads = new Ads(this);
        ads.setAppStart();
        // Only onPageSelected acts: each switch to a page, by swipe or tab tap, calls
        // showOnSwipeInMain on Ads.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ads.showOnSwipeInMain();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Dialogs.showDialogs runs on every start, including returns from other screens, not only
        // on first launch.
        Dialogs.showDialogs(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilt when shown again, so after the purchase the menu has no Pro item.
        invalidateOptionsMenu();
    }

    public void selectExercises() {
        try{
            // Index 2 is MActivitys in SectionsPagerAdapter.getItem.
            tabLayout.getTabAt(2).select();
        }catch (Exception ignored){}
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 and any position outside 1 to 3 fall through to MainWFragment.
            switch (position){
                case 1:
                    return AllComplexes.init();
                case 2:
                    return MActivitys.init();
                case 3:
                    return Statistics.init();
            }
            return MainWFragment.init();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getMTitle(position);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
    public SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The Pro item shows only while Money.isProEnabled returns false.
        menu.findItem(R.id.menu_pro).setVisible(!Money.isProEnabled(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            MyPrefAct.Start(this);
            return true;
        }
        if (id == R.id.menu_pro) {
            Money2.Start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, asking PreRate to clear its dialog if one is open as this
        // activity goes away.
        PreRate.clearDialogIfOpen();
    }

    private String getMTitle(int position){
        // Positions outside 0 to 4 give an empty title instead of indexing the mainTabs array.
        if(position >=0 && position<=4) {
            String stabs[] =  getResources().getStringArray(R.array.mainTabs);
            return stabs[position];
        }else{
            return "";
        }
    }

    public static void Start(Activity context){
        context.startActivity(new Intent(context, MainActivity.class));
    }
    /**
     * Same as Start, but also sets the enter and exit animations, which overridePendingTransition
     * applies to the activity just started.
     */
    public static void StartAnimate(Activity context){
        context.startActivity(new Intent(context, MainActivity.class));
        context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
}
