/*
 * Shows three totals over all recorded workouts: how many there are, their calories summed, and
 * the exercise counts summed from the activity table. The text views are found once in
 * onViewCreated. fill runs one query with three subqueries and writes the results into them. It
 * runs on every start and again when the tab becomes visible while the fragment is already
 * resumed. fill needs the views, so it cannot run before onViewCreated.
 */
package taltelin.mfitness;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.PDBHelper;

/**
 * Statistics tab: what the recorded workouts add up to.
 */
public class Statistics extends Fragment {
    TextView statWorkouts, statCalories, statExercises;

    static Statistics init() {
        return new Statistics();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        statWorkouts = v.findViewById(R.id.statWorkouts);
        statCalories = v.findViewById(R.id.statCalories);
        statExercises = v.findViewById(R.id.statExercises);
    }

    @Override
    public void onStart() {
        super.onStart();
        fill();
    }

    /**
     * Refreshes when the tab is swiped to, as MainWFragment does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check stops a hint that arrives before the views exist from calling fill;
        // the first load comes from onStart instead.
        if (isVisibleToUser && isResumed()) {
            fill();
        }
    }

    /**
     * Workouts done (tdcomplex rows), calories burned (their lcalory) and exercises done
     * (tdactivity cntdo); total() gives 0 before the first workout.
     */
    void fill() {
        PDBHelper h = new PDBHelper(getContext());
        SQLiteDatabase db = h.getReadableDatabase();
        // SQLite's total() returns 0.0 rather than NULL for no rows, unlike sum(), so every column
        // has a number even before the first workout.
        Cursor c = db.rawQuery("select (select count(*) from " + ButData.TDCOMPLEX + "), (select total("
                + ButData.CDComplex.LCALORY + ") from " + ButData.TDCOMPLEX + "), (select total("
                + ButData.CDActivity.CNTDO + ") from " + ButData.TDACTIVITY + ")", null);
        c.moveToFirst();
        statWorkouts.setText(String.valueOf(c.getLong(0)));
        // getLong drops any fraction of the sums, e.g. 123.7 kcal shows as 123.
        statCalories.setText(String.valueOf(c.getLong(1)));
        statExercises.setText(String.valueOf(c.getLong(2)));
        c.close();
        db.close();
        h.close();
    }
}
