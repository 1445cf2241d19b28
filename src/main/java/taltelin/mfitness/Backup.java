/*
 * Copies the app's database file to a ".bak" file in the app's external files directory, copies it
 * back, and shows a toast with the result. The activity also hosts the backup fragment. sdUpload
 * and sdLoad both get the path from backupFile and move the bytes through copy. copy turns any
 * IOException into a toast and returns false, so no success message follows a failed copy.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.helpers.PhotoClass;
import taltelin.mfitness.helpers.Utils;

/**
 * Data backup (BackupDataFragment): the database copied to a file in the app's external storage
 * and back.
 */
public class Backup extends SlideActivity {
    public static void Start(Activity cont) {
        cont.startActivity(new Intent(cont, Backup.class));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bkTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on first creation; after a rotation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new BackupDataFragment()).commit();
        }
    }

    File backupFile() {
        // The file name is the database name plus ".bak" with no date, so each save overwrites the
        // previous backup.
        return new File(getExternalFilesDir(null), ButData.DB_NAME + ".bak");
    }

    public void sdUpload() {
        File f = backupFile();
        // The success toast includes the full path, so the user can find the file.
        if (copy(getDatabasePath(ButData.DB_NAME), f)) Utils.toast(this, getString(R.string.bkSaved, f.getPath()));
    }

    public void sdLoad() {
        File f = backupFile();
        if (!f.exists()) {
            Utils.toast(this, getString(R.string.bkNone));
            return;
        }
        // Removes the database with its journal files, so that only the backup's data is left.
        deleteDatabase(ButData.DB_NAME);
        if (copy(f, getDatabasePath(ButData.DB_NAME))) Utils.toast(this, getString(R.string.bkLoaded));
    }

    boolean copy(File from, File to) {
        // Try-with-resources closes both streams even when the copy throws; FileOutputStream
        // truncates an existing target before writing.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            PhotoClass.copyStream(in, out);
            return true;
        } catch (IOException e) {
            Utils.toast(this, e.toString());
            return false;
        }
    }
}
