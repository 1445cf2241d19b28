/*
 * Loads one program day row joined with its program row and works out the day's length and
 * estimated calories. The public constructor picks the day with Complex.GetActiveTrain; the
 * package one takes a day id directly. When no row matches, hasData stays false, the numbers stay
 * zero and lAct stays empty, so trainTime and trainCalories are both 0.
 */
package taltelin.mfitness.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplex;
import taltelin.mfitness.db.ButData.CComplexTrain;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * A day of a program, by default its active one (Complex.GetActiveTrain), with its length and
 * calories.
 */
public class ComplexData {
    public boolean hasData;
    /**
     * tdo is in seconds, as getCalories divides it by 60.
     */
    public int cid, hard, trest, tready, tdo, trainId, level, cday, trainTime, payed;
    public double trainCalories;
    public ArrayList<Integer> lAct = new ArrayList<>();
    Context c;

    public ComplexData(Context c, int cid) {
        this(c, cid, Complex.GetActiveTrain(c, cid));
    }

    /** The day trainId; cid is its program's, taken from the row when there is one. */
    ComplexData(Context c, int cid, int trainId) {
        this.c = c;
        this.cid = cid;
        this.trainId = trainId;
        PDBHelper h = new PDBHelper(c);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor cu = db.rawQuery("select t." + CComplexTrain.ACT_IDS + ", t." + CComplexTrain.TREST + ", t." + CComplexTrain.TREADY
                + ", t." + CComplexTrain.TDO + ", t." + CComplexTrain.LEVEL + ", t." + CComplexTrain.CDAY + ", p." + CComplex.HARD
                + ", t." + CComplexTrain.CCID + ", t." + CComplexTrain.PAYED
                + " from " + ButData.TCOMPLEXTRAIN + " t, " + ButData.TCOMPLEX + " p where t." + CComplexTrain._ID + "=? and p."
                + CComplex.CID + "=t." + CComplexTrain.CCID, new String[]{String.valueOf(trainId)});
        if (cu.moveToFirst()) {
            hasData = true;
            lAct = Utils.getListFromString(cu.getString(0));
            trest = cu.getInt(1);
            tready = cu.getInt(2);
            tdo = cu.getInt(3);
            level = cu.getInt(4);
            cday = cu.getInt(5);
            hard = cu.getInt(6);
            // The cid passed in is replaced by the day's own program.
            this.cid = cu.getInt(7);
            payed = cu.getInt(8);
        }
        cu.close();
        db.close();
        h.close();
        int n = lAct.size();
        // Rest falls only between exercises. For example, 4 exercises with tready 10, tdo 30 and
        // trest 15 give 4 * 40 + 3 * 15 = 205. The n > 0 check keeps an empty day at 0 instead of
        // -trest.
        if (n > 0) trainTime = n * (tready + tdo) + (n - 1) * trest;
        trainCalories = getCalories(c, lAct, tdo);
    }

    public String getName() {
        return Complex.getName(c, cid);
    }

    /**
     * Program name with the level and day.
     */
    public String getName2() {
        return c.getString(R.string.cd_name2, getName(), level, cday);
    }

    /**
     * tdo seconds of each exercise at 3 * difficulty + 2 kcal a minute.
     */
    public static double getCalories(Context c, List<Integer> ids, int tdo) {
        double s = 0;
        // For example, tdo 30 with difficulty 2 gives 0.5 * (3 * 2 + 2) = 4 kcal for that
        // exercise; an empty list gives 0.
        for (int id : ids) s += tdo / 60.0 * (3 * ExerciseData.getHard(c, id) + 2);
        return s;
    }
}
