/*
 * Lists the days of one program, grouped by level, and lets the user make one the program's active
 * day. If the day is paid and Pro is off, the Pro screen opens instead. The program id comes in
 * the intent. fill reloads the days, the pro flag and the first day's exercise ids on every start,
 * and the click listener and adapter read those shared fields. For a program the user made,
 * chooseExercises edits that first day's exercise list in a multi-choice dialog. save is the
 * single insert-or-update behind both actions.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import taltelin.mfitness.classes.Complex;
import taltelin.mfitness.classes.ExerciseData;
import taltelin.mfitness.classes.Money;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplex;
import taltelin.mfitness.db.ButData.CComplexTrain;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * The days of a program by level and day. An open day tapped becomes its active day; a paid one
 * while pro is off opens Money2. A program the user made gets its exercises chosen here.
 */
public class ViewComplex extends SlideActivity {
    public static void Start(Activity cont, int cid) {
        cont.startActivity(new Intent(cont, ViewComplex.class).putExtra("cid", cid));
        cont.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    int cid;
    /**
     * Set in fill; the click listener and the lock icons both read it, so a shown lock and a
     * redirect to Money2 always agree.
     */
    boolean pro;
    ListView vcList;
    // Each day: _id, level, cday, cdonet, payed
    List<int[]> days = new ArrayList<>();
    /**
     * Exercise ids of the first day in (level, cday) order; stays empty if the program has no
     * days.
     */
    String actIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complex);
        // Without the extra, program 1 is shown.
        cid = getIntent().getIntExtra("cid", 1);
        setTitle(Complex.getName(this, cid));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vcList = findViewById(R.id.vcList);
        View choose = findViewById(R.id.vcChoose);
        choose.setVisibility(Complex.isCreated(cid) ? View.VISIBLE : View.GONE);
        choose.setOnClickListener(v -> chooseExercises());
        vcList.setOnItemClickListener((p, v, pos, id) -> {
            // pos indexes days directly, since the adapter is built on the same list.
            int[] d = days.get(pos);
            if (d[4] > 0 && !pro) {
                Money2.Start(this);
            } else {
                ContentValues cv = new ContentValues();
                cv.put(CComplex.ACTIVETRAIN, d[0]);
                // Stores the day's _id as the program's ACTIVETRAIN, which Complex.GetActiveTrain
                // returns while that day still belongs to this program.
                save(ButData.TCOMPLEX, cv, CComplex.CID, cid);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Also after Money2, so the locks follow the purchase.
        fill();
    }

    void fill() {
        pro = Money.isProEnabled(this);
        // Cleared first so that each start replaces the list instead of appending to it.
        days.clear();
        PDBHelper h = new PDBHelper(this);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor cu = db.rawQuery("select " + CComplexTrain._ID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", "
                + CComplexTrain.CDONET + ", " + CComplexTrain.PAYED + ", " + CComplexTrain.ACT_IDS + " from " + ButData.TCOMPLEXTRAIN
                + " where " + CComplexTrain.CCID + "=? order by " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY, new String[]{String.valueOf(cid)});
        while (cu.moveToNext()) {
            days.add(new int[]{cu.getInt(0), cu.getInt(1), cu.getInt(2), cu.getInt(3), cu.getInt(4)});
            // Only the first row's ids are kept, because that is the one day chooseExercises
            // edits.
            if (cu.isFirst()) actIds = cu.getString(5);
        }
        cu.close();
        db.close();
        h.close();
        vcList.setAdapter(new ArrayAdapter<int[]>(this, R.layout.list_vc_day, days) {
            @NonNull
            @Override
            public View getView(int pos, View v, @NonNull ViewGroup parent) {
                if (v == null) v = getLayoutInflater().inflate(R.layout.list_vc_day, parent, false);
                int[] d = days.get(pos);
                TextView level = v.findViewById(R.id.vcLevel);
                // Every row gets its level text; whether it shows is decided just below. For
                // example, levels 1, 1, 2 give headers on rows 0 and 2 only.
                level.setText(getString(R.string.vc_level, d[1]));
                // Header on the first day of each level
                level.setVisibility(pos == 0 || days.get(pos - 1)[1] != d[1] ? View.VISIBLE : View.GONE);
                ((TextView) v.findViewById(R.id.vcDay)).setText(getString(R.string.vc_day, d[2]));
                v.findViewById(R.id.vcDone).setVisibility(d[3] > 0 ? View.VISIBLE : View.GONE);
                // This uses the same test as the click listener, so the lock shows exactly on the
                // days that open Money2.
                v.findViewById(R.id.vcLock).setVisibility(d[4] > 0 && !pro ? View.VISIBLE : View.GONE);
                return v;
            }
        });
    }

    /**
     * All exercises, the ones of the program's day checked; OK stores them as its single day.
     */
    void chooseExercises() {
        // Exercise ids run from 1 to EXERCISES_COUNT, so array index i stands for id i + 1.
        int n = ExerciseData.EXERCISES_COUNT;
        String[] names = new String[n];
        boolean[] sel = new boolean[n];
        List<Integer> cur = Utils.getListFromString(actIds);
        for (int i = 0; i < n; i++) {
            names[i] = ExerciseData.getName(this, i + 1);
            sel[i] = cur.contains(i + 1);
        }
        // The dialog writes each toggle into sel in place; Cancel just drops it without saving.
        new AlertDialog.Builder(this).setTitle(R.string.vc_choose)
                .setMultiChoiceItems(names, sel, (d, w, c) -> sel[w] = c)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, w) -> {
                    List<Integer> ids = new ArrayList<>();
                    // Ids come out in ascending order whatever order they were ticked in, e.g.
                    // ticking 5 then 2 stores 2 then 5.
                    for (int i = 0; i < n; i++) if (sel[i]) ids.add(i + 1);
                    ContentValues cv = new ContentValues();
                    // Every field is reset, so the day becomes level 1, day 1, with zero times,
                    // not paid and not done.
                    cv.put(CComplexTrain.CCID, cid);
                    cv.put(CComplexTrain.LEVEL, 1);
                    cv.put(CComplexTrain.CDAY, 1);
                    cv.put(CComplexTrain.ACT_IDS, Utils.getStringFromList(ids, " "));
                    cv.put(CComplexTrain.TREADY, 0);
                    cv.put(CComplexTrain.TDO, 0);
                    cv.put(CComplexTrain.TREST, 0);
                    cv.put(CComplexTrain.PAYED, 0);
                    cv.put(CComplexTrain.CDONET, 0);
                    // With no day, a row is inserted; otherwise only the first day's row is
                    // overwritten, so a program the user made keeps one day.
                    save(ButData.TCOMPLEXTRAIN, cv, CComplexTrain._ID, days.isEmpty() ? null : days.get(0)[0]);
                    // Reloads so that actIds, and the checks the next dialog opens with, match
                    // what was just stored.
                    fill();
                }).show();
    }

    // Inserts when id is null, else updates the row where col = id
    void save(String table, ContentValues cv, String col, Integer id) {
        PDBHelper h = new PDBHelper(this);
        SQLiteDatabase db = h.getWritableDatabase();
        if (id == null) db.insert(table, null, cv);
        else db.update(table, cv, col + "=?", new String[]{String.valueOf(id)});
        db.close();
        h.close();
    }
}
