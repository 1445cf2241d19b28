/*
 * Reads one program's difficulty, paid flag, stored description and day count in a single query,
 * then closes the database and builds an AlertDialog from those values. Built-in programs take
 * their description from the prog_descr array, and created ones use the stored text. The positive
 * button either opens the purchase screen or runs onChoose, depending on the paid flag and the pro
 * state.
 */
package taltelin.mfitness.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfitness.Money2;
import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplex;
import taltelin.mfitness.db.ButData.CComplexTrain;
import taltelin.mfitness.db.PDBHelper;

/**
 * A program's name, difficulty, description and days, with a button to choose it (or Pro for a
 * paid program while pro is off).
 */
public class DialogViewProgram {
    /**
     * Indexed by difficulty; any value outside 1..3 falls back to hard0.
     */
    static final int[] HARD = {R.drawable.hard0, R.drawable.hard1, R.drawable.hard2, R.drawable.hard3};

    public static void show(Activity a, Runnable onChoose, int cid, int activeCid) {
        PDBHelper h = new PDBHelper(a);
        SQLiteDatabase db = h.getReadableDatabase();
        // The cid is bound twice, first for the subquery that counts the program's days and then
        // for the outer where, so column 3 holds the number of days.
        Cursor cu = db.rawQuery("select " + CComplex.HARD + ", " + CComplex.PAYED + ", " + CComplex.DESCR + ", (select count(*) from "
                + ButData.TCOMPLEXTRAIN + " where " + CComplexTrain.CCID + "=?) from " + ButData.TCOMPLEX + " where " + CComplex.CID + "=?",
                new String[]{String.valueOf(cid), String.valueOf(cid)});
        cu.moveToFirst();
        int hard = cu.getInt(0), payed = cu.getInt(1), days = cu.getInt(3);
        // Ids up to PROGRAMS_COUNT are built-in, so cid 1 reads item 0 of prog_descr; a created
        // program uses its stored text, or an empty string when that is NULL.
        String descr = cid <= Complex.PROGRAMS_COUNT ? a.getResources().getStringArray(R.array.prog_descr)[cid - 1]
                : cu.isNull(2) ? "" : cu.getString(2);
        cu.close();
        db.close();
        h.close();
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(Complex.getName(a, cid))
                .setIcon(HARD[hard >= 1 && hard <= 3 ? hard : 0])
                .setMessage(descr + "\n\n" + a.getString(R.string.dvp_days, days))
                .setNegativeButton(R.string.cancel, null);
        // A paid program while pro is off gets the purchase button instead of onChoose.
        if (payed > 0 && !Money.isProEnabled(a)) {
            b.setPositiveButton(R.string.dvp_pro, (d, w) -> Money2.Start(a));
        } else {
            // The active program only changes the label; tapping still runs onChoose.
            b.setPositiveButton(cid == activeCid ? R.string.dvp_active : R.string.dvp_choose, (d, w) -> onChoose.run());
        }
        b.show();
    }
}
