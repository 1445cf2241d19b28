/*
 * Reads every recorded workout from the database once, when the view is created, and lists each as
 * a row of four strings, with an empty-state view. Querying, formatting and adapter setup all
 * happen in onViewCreated. Each row is fully formatted before the adapter gets it, so getView only
 * copies the four strings, in fixed order, into the row's four text views.
 */
package taltelin.mfitness;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mfitness.classes.Complex;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CDComplex;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * Workout history: one row per recorded workout, newest first.
 */
public class SportList extends Fragment {
    ListView slList;

    static SportList init() {
        return new SportList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_list, container, false);
    }

    /**
     * ActivityList rebuilds this page on return, so the rows are read once here.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Context cont = getContext();
        // Each row: date, program name, exercises, calories.
        ArrayList<String[]> rows = new ArrayList<>();
        PDBHelper h = new PDBHelper(cont);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor c = db.query(ButData.TDCOMPLEX, new String[]{CDComplex.MDATE, CDComplex.CT_ID, CDComplex.ACTIDS, CDComplex.LCALORY},
                null, null, null, null, CDComplex.MDATE + " desc, " + CDComplex._ID + " desc");
        while (c.moveToNext()) {
            Calendar cal = Utils.getCalendarTime(c.getString(0));
            int ctid = c.getInt(1);
            // ctid 0 marks a workout with no program and gets the all-exercises label. The
            // exercise count is the number of ids parsed from ACTIDS.
            rows.add(new String[]{Utils.getDotDate(cal) + " " + Utils.getDateLine(cal, "t"),
                    ctid == 0 ? getString(R.string.allExercisses) : Complex.getName(cont, ctid),
                    getString(R.string.dstExercises, Utils.getListFromString(c.getString(2)).size()),
                    getString(R.string.slCalories, c.getInt(3))});
        }
        // The cursor, database and helper can be closed before the adapter is set because every
        // row is already copied into strings.
        c.close();
        db.close();
        h.close();
        slList = v.findViewById(R.id.slList);
        slList.setEmptyView(v.findViewById(R.id.slEmpty));
        // Resource 0 is passed because getView always inflates list_sport_row itself, so the base
        // class never builds a view.
        slList.setAdapter(new ArrayAdapter<String[]>(cont, 0, rows) {
            @NonNull
            @Override
            public View getView(int pos, @Nullable View row, @NonNull ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sport_row, parent, false);
                }
                String[] r = getItem(pos);
                // This order must match the String[] built above: date, name, count, calories.
                int[] ids = {R.id.slDate, R.id.slName, R.id.slCount, R.id.slCal};
                for (int i = 0; i < ids.length; i++) {
                    ((TextView) row.findViewById(ids[i])).setText(r[i]);
                }
                return row;
            }
        });
    }
}
