/*
 * Turns tmeasures rows into Measure objects, newest date first, and writes one back by insert or
 * update. Numbers pass through num and str, which convert between the text columns and Float, with
 * empty or NULL text becoming null. Each load, save and delete opens and closes its own PDBHelper,
 * so an object keeps only the Context between calls.
 */
package taltelin.mfitness.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.PDBHelper;

/**
 * One row of tmeasures. Values are metric (kg, cm), null when not measured, and kept as text.
 */
public class Measure {
    /**
     * Null means not measured; save then writes NULL for that column.
     */
    public Float weight, talia, bedra, gryd;
    public String mDate = "", photo = "";
    /**
     * Decides between insert and update in save; after an insert it holds the new row id.
     */
    public int id = -1; // -1 until saved
    Context cont;

    public Measure(Context c) {
        cont = c;
    }

    /**
     * If no row has this id, the fields keep their defaults while id stays as given.
     */
    public Measure(Context c, int id) {
        this(c);
        this.id = id;
        for (Measure m : load(c, ButData.CMeasures._ID + "=?", new String[]{String.valueOf(id)})) {
            weight = m.weight;
            talia = m.talia;
            bedra = m.bedra;
            gryd = m.gryd;
            mDate = m.mDate;
            photo = m.photo;
        }
    }

    // All measures, newest first
    public static ArrayList<Measure> getAll(Context c) {
        return load(c, null, null);
    }

    static ArrayList<Measure> load(Context c, String where, String[] args) {
        ArrayList<Measure> l = new ArrayList<>();
        PDBHelper h = new PDBHelper(c);
        SQLiteDatabase db = h.getReadableDatabase();
        // Null columns selects all of them; on equal dates the higher id comes first, and dates
        // are compared as text.
        Cursor cu = db.query(ButData.TMEASURES, null, where, args, null, null,
                ButData.CMeasures.MDATE + " desc, " + ButData.CMeasures._ID + " desc");
        // The cursor starts before the first row, so moveToNext visits each row; an empty table
        // gives an empty list.
        while (cu.moveToNext()) {
            Measure m = new Measure(c);
            m.id = cu.getInt(cu.getColumnIndexOrThrow(ButData.CMeasures._ID));
            m.weight = num(cu, ButData.CMeasures.WEIGHT);
            m.talia = num(cu, ButData.CMeasures.TALIA);
            m.bedra = num(cu, ButData.CMeasures.BEDRA);
            m.gryd = num(cu, ButData.CMeasures.GRYD);
            m.mDate = text(cu, ButData.CMeasures.MDATE);
            m.photo = text(cu, ButData.CMeasures.PHOTO);
            l.add(m);
        }
        cu.close();
        db.close();
        h.close();
        return l;
    }

    /**
     * NULL becomes "" so callers never receive null text.
     */
    static String text(Cursor cu, String col) {
        String s = cu.getString(cu.getColumnIndexOrThrow(col));
        return s == null ? "" : s;
    }

    /**
     * For example "72.5" gives 72.5f, while "" or NULL gives null; any other non-numeric text
     * throws NumberFormatException.
     */
    static Float num(Cursor cu, String col) {
        String s = text(cu, col);
        return s.isEmpty() ? null : Float.valueOf(s);
    }

    /**
     * The reverse of num: 72.5f becomes "72.5", and null stays null so the column is stored as
     * NULL.
     */
    static String str(Float f) {
        return f == null ? null : f.toString();
    }

    // Inserts a new measure or updates the loaded one.
    public void save() {
        ContentValues cv = new ContentValues();
        cv.put(ButData.CMeasures.WEIGHT, str(weight));
        cv.put(ButData.CMeasures.TALIA, str(talia));
        cv.put(ButData.CMeasures.BEDRA, str(bedra));
        cv.put(ButData.CMeasures.GRYD, str(gryd));
        cv.put(ButData.CMeasures.MDATE, mDate);
        cv.put(ButData.CMeasures.PHOTO, photo);
        PDBHelper h = new PDBHelper(cont);
        SQLiteDatabase db = h.getWritableDatabase();
        // insert returns the new row id, or -1 on failure, which leaves id at -1 so the next save
        // inserts again.
        if (id == -1) id = (int) db.insert(ButData.TMEASURES, null, cv);
        else db.update(ButData.TMEASURES, cv, ButData.CMeasures._ID + "=?", new String[]{String.valueOf(id)});
        db.close();
        h.close();
    }

    public void delete() {
        PDBHelper h = new PDBHelper(cont);
        SQLiteDatabase db = h.getWritableDatabase();
        db.delete(ButData.TMEASURES, ButData.CMeasures._ID + "=?", new String[]{String.valueOf(id)});
        db.close();
        h.close();
    }
}
