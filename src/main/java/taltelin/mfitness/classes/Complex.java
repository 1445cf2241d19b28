/*
 * Keeps the active program id in shared preferences, works out a program's current day from the
 * database, and maps program ids to names and icons. Ids 1 to PROGRAMS_COUNT are built-in programs
 * named from resources. Higher ids are programs the user made, named from the complex table.
 * GetActiveTrain combines the ACTIVETRAIN stored on the program row with that program's day rows.
 */
package taltelin.mfitness.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplex;
import taltelin.mfitness.db.ButData.CComplexTrain;
import taltelin.mfitness.db.PDBHelper;

/**
 * Programs: the active one, its active day, names and icons.
 */
public class Complex {
    public static final int PROGRAMS_COUNT = 4;
    /**
     * Five icons for four programs: ids index the array directly, e.g. cid 3 uses pr_icon3, and
     * index 0 is the fallback for any id outside 1..4.
     */
    static final int[] ICONS = {R.drawable.pr_icon0, R.drawable.pr_icon1, R.drawable.pr_icon2, R.drawable.pr_icon3, R.drawable.pr_icon4};

    public static int getActiveComplex(Context c) {
        // Program 1 is active until one is set.
        return c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).getInt("activeComplex", 1);
    }

    public static void setActiveComplex(Context c, int cid) {
        c.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE).edit().putInt("activeComplex", cid).apply();
    }

    /**
     * The stored active day when it is a day of this program, else the first day not done in
     * (level, cday) order, else the first day; -1 when the program has no days.
     */
    public static int GetActiveTrain(Context c, int cid) {
        PDBHelper h = new PDBHelper(c);
        SQLiteDatabase db = h.getReadableDatabase();
        String[] args = {String.valueOf(cid)};
        int active = -1, first = -1, notDone = -1;
        Cursor cu = db.rawQuery("select " + CComplex.ACTIVETRAIN + " from " + ButData.TCOMPLEX + " where " + CComplex.CID + "=?", args);
        // With no program row, active stays -1.
        if (cu.moveToFirst()) active = cu.getInt(0);
        cu.close();
        cu = db.rawQuery("select " + CComplexTrain._ID + ", " + CComplexTrain.CDONET + " from " + ButData.TCOMPLEXTRAIN
                + " where " + CComplexTrain.CCID + "=? order by " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY, args);
        int res = -1;
        while (cu.moveToNext()) {
            int id = cu.getInt(0);
            // A stored id from another program, or one whose day is gone, never matches here, so
            // the fallbacks below decide.
            if (id == active) res = id;
            if (first == -1) first = id;
            // Only the first undone day is kept. For example, with days A done, B and C not done,
            // and no matching stored day, B is returned; if all are done, A is returned.
            if (notDone == -1 && cu.getInt(1) == 0) notDone = id;
        }
        cu.close();
        db.close();
        h.close();
        if (res != -1) return res;
        return notDone != -1 ? notDone : first;
    }

    public static boolean isCreated(int cid) {
        // Any id above the built-in range counts as user-made, e.g. 5 is and 4 is not.
        return cid > PROGRAMS_COUNT;
    }

    public static int getIconById(int cid) {
        return cid > 0 && cid <= PROGRAMS_COUNT ? ICONS[cid] : ICONS[0];
    }

    /**
     * Built-in programs are named from resources, the ones the user made by their stored name.
     */
    public static String getName(Context c, int cid) {
        // cid - 1 because the resource array starts at index 0 while ids start at 1.
        if (cid > 0 && cid <= PROGRAMS_COUNT) return c.getResources().getStringArray(R.array.prog_names)[cid - 1];
        PDBHelper h = new PDBHelper(c);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor cu = db.rawQuery("select " + CComplex.NAME + " from " + ButData.TCOMPLEX + " where " + CComplex.CID + "=?", new String[]{String.valueOf(cid)});
        // A missing row or a NULL name gives the empty string.
        String n = cu.moveToFirst() && !cu.isNull(0) ? cu.getString(0) : "";
        cu.close();
        db.close();
        h.close();
        return n;
    }
}
