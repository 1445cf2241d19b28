/*
 * Builds one name dialog for programs. With cid 0 it creates a program and opens ViewComplex on
 * it. With an existing cid it offers Delete and, for programs the user made, renaming. update
 * writes one column of the program row, and insert gives the new program the next cid and stores
 * its row.
 */
package taltelin.mfitness.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import taltelin.mfitness.R;
import taltelin.mfitness.ViewComplex;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplex;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * Name dialog of a program: makes a new one, or renames or deletes one.
 */
public class ComplexAdd {
    /**
     * A new program, then its view so that its exercises can be chosen.
     */
    public static void createNameDialog(Activity a) {
        // A null done is never run, because both branches that call done.run() need cid > 0.
        createNameDialog(a, 0, null);
    }

    /**
     * For cid > 0: rename (only programs the user made, built-in names come from resources) or
     * delete it, then done.run().
     */
    public static void createNameDialog(Activity a, int cid, Runnable done) {
        EditText et = new EditText(a);
        et.setSingleLine();
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(R.string.ca_title).setView(et)
                .setNegativeButton(R.string.cancel, null);
        if (cid > 0) {
            et.setText(Complex.getName(a, cid));
            // Built-in names come from resources, so their field is shown but cannot be edited.
            et.setEnabled(Complex.isCreated(cid));
            b.setNeutralButton(R.string.ca_delete, (d, w) -> {
                // Delete only sets the DELETED flag; the program row and its days stay in the
                // database.
                update(a, cid, CComplex.DELETED, 1);
                // If the deleted program was active, program 1 becomes active, so the stored
                // active id does not point at a deleted program.
                if (Complex.getActiveComplex(a) == cid) Complex.setActiveComplex(a, 1);
                done.run();
            });
        }
        // Built-in programs get no OK button, so the only actions on them are Delete and Cancel.
        if (cid == 0 || Complex.isCreated(cid)) b.setPositiveButton(R.string.ok, (d, w) -> {
            String name = et.getText().toString().trim();
            // The name is trimmed first, so one made only of spaces counts as empty and just shows
            // a toast.
            if (name.isEmpty()) {
                Utils.toast(a, a.getString(R.string.ca_empty));
            } else if (cid > 0) {
                update(a, cid, CComplex.NAME, name);
                done.run();
            } else {
                ViewComplex.Start(a, insert(a, name));
            }
        });
        b.show();
    }

    static void update(Activity a, int cid, String column, Object value) {
        ContentValues cv = new ContentValues();
        // Every value is put as text, e.g. DELETED 1 as "1", and SQLite's column affinity decides
        // how it is kept.
        cv.put(column, value.toString());
        PDBHelper h = new PDBHelper(a);
        SQLiteDatabase db = h.getWritableDatabase();
        db.update(ButData.TCOMPLEX, cv, CComplex.CID + "=?", new String[]{String.valueOf(cid)});
        db.close();
        h.close();
    }

    /**
     * Stores a new program with the next cid and returns that cid.
     */
    static int insert(Activity a, String name) {
        PDBHelper h = new PDBHelper(a);
        SQLiteDatabase db = h.getWritableDatabase();
        Cursor cu = db.rawQuery("select max(" + CComplex.CID + ") from " + ButData.TCOMPLEX, null);
        // max() over an empty table still returns one NULL row, which getInt reads as 0, so the
        // first cid is 1; a max of 4 gives 5.
        int cid = cu.moveToFirst() ? cu.getInt(0) + 1 : 1;
        cu.close();
        ContentValues cv = new ContentValues();
        cv.put(CComplex.CID, cid);
        cv.put(CComplex.NAME, name);
        cv.put(CComplex.PAYED, 0);
        cv.put(CComplex.DELETED, 0);
        cv.put(CComplex.HARD, 1);
        // -1 means no stored day yet, so GetActiveTrain falls back to the first undone day or the
        // first day.
        cv.put(CComplex.ACTIVETRAIN, -1);
        db.insert(ButData.TCOMPLEX, null, cv);
        db.close();
        h.close();
        return cid;
    }
}
