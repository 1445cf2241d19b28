/*
 * Places the preferences from settings_screen in a framework PreferenceFragment that fills the
 * content area. It also makes the "backup" preference open the Backup screen with the same slide
 * animation.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Settings: the unit (key "unit", "0" metric, "1" imperial, read by MParameters) and the entry
 * to the data backup screen.
 */
public class MyPrefAct extends SlideActivity {
    public static void Start(Activity cont) {
        cont.startActivity(new Intent(cont, MyPrefAct.class));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.prefTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on first creation, because after a rotation the fragment
        // manager puts back the one it had.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new Prefs()).commit();
        }
    }

    public static class Prefs extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_screen);
            // The listener goes on the preference with key "backup"; returning true marks the
            // click as handled.
            findPreference("backup").setOnPreferenceClickListener(preference -> {
                Backup.Start(getActivity());
                return true;
            });
        }
    }
}
