/*
 * Shows backup preferences from an XML resource inside a custom layout and forwards clicks on two
 * of them to the hosting Backup activity.
 */
package taltelin.mfitness;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BackupDataFragment extends PreferenceFragment {
    Backup activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_backup_data, container, false);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.sync_data_screen);
        // The host must be a Backup activity, or this cast throws.
        activity = (Backup)getActivity();
        // Each key must exist in sync_data_screen, or findPreference returns null. Returning true
        // marks the click as handled.
        findPreference("sgSDUpload").setOnPreferenceClickListener(preference -> {
            activity.sdUpload();
            return true;
        });
        findPreference("sgSDLoad").setOnPreferenceClickListener(preference -> {
            activity.sdLoad();
            return true;
        });
    }
}
