package taltelin.mfitness.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mfitness.Money2;
import taltelin.mfitness.R;
import taltelin.mfitness.db.ButData;
import taltelin.mfitness.db.ButData.CComplexTrain;
import taltelin.mfitness.db.ButData.CDActivity;
import taltelin.mfitness.db.ButData.CDComplex;
import taltelin.mfitness.db.PDBHelper;
import taltelin.mfitness.helpers.Utils;

/**
 * Sets up a workout (a program day or a free one), runs it in the same dialog with a countdown
 * and records it when the last exercise ends.
 */
public class DialogSetTrain {
    Activity act;
    Dialog dialog;
    /** tcomplextrain._id of a program day; -1 for a free workout. */
    int trainId = -1;
    /** Program cid; 0 for a free workout. */
    int cid, level, cday, payed, tready, tdo, trest;
    ArrayList<Integer> ids = new ArrayList<>();
    /** Running state: exercise index, phase (0 ready, 1 do, 2 rest) and seconds left in it. */
    int pos, phase, left;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable tick = this::tick;
    TextView dstName, dstPhase, dstTime;
    ImageView dstIcon;

    /** A program day; -1 (no day) or a day with no exercises only shows the actTrainND toast. */
    public DialogSetTrain(Activity activity, int trainId) {
        act = activity;
        this.trainId = trainId;
        ComplexData day = new ComplexData(act, 0, trainId);
        cid = day.cid;
        ids = day.lAct;
        level = day.level;
        cday = day.cday;
        payed = day.payed;
        tready = day.tready;
        tdo = day.tdo;
        trest = day.trest;
        if (ids.isEmpty()) {
            Utils.toast(act, act.getString(R.string.actTrainND));
            return;
        }
        // A program the user created has no ready/do/rest times, so they are asked for.
        show(Complex.isCreated(cid), Complex.getName(act, cid));
    }

    /** A free workout of the given exercises; the times are asked for. */
    public DialogSetTrain(Activity activity, ArrayList<Integer> exerciseIds) {
        act = activity;
        ids = new ArrayList<>(exerciseIds);
        show(true, act.getString(R.string.allExercisses));
    }

    void show(boolean ask, String title) {
        dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_train);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> handler.removeCallbacks(tick));
        ((TextView) dialog.findViewById(R.id.dstTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dstCount)).setText(act.getString(R.string.dstExercises, ids.size()));
        ((TextView) dialog.findViewById(R.id.dstTimes)).setText(act.getString(R.string.dstTimes, tready, tdo, trest));
        vis(R.id.dstTimes, !ask);
        vis(R.id.dstAsk, ask);
        // A paid day stays locked until pro is bought.
        boolean locked = payed > 0 && !Money.isProEnabled(act);
        vis(R.id.dstLocked, locked);
        vis(R.id.dstPro, locked);
        vis(R.id.dstStart, !locked);
        EditText eReady = dialog.findViewById(R.id.dstReady), eDo = dialog.findViewById(R.id.dstDo),
                eRest = dialog.findViewById(R.id.dstRest);
        dialog.findViewById(R.id.dstStart).setOnClickListener(v -> {
            if (ask) {
                tready = num(eReady);
                tdo = num(eDo);
                trest = num(eRest);
                if (tready == 0 || tdo == 0 || trest == 0) {
                    Utils.toast(act, act.getString(R.string.dstEnterTimes));
                    return;
                }
            }
            run();
        });
        dialog.findViewById(R.id.dstPro).setOnClickListener(v -> {
            dialog.dismiss();
            Money2.Start(act);
        });
        // Stopping ends the workout without recording it (the dismiss listener stops the clock).
        dialog.findViewById(R.id.dstStop).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void vis(int id, boolean on) {
        dialog.findViewById(id).setVisibility(on ? View.VISIBLE : View.GONE);
    }

    static int num(EditText e) {
        String s = e.getText().toString();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** Swaps the setup view for the run view and starts the first exercise. */
    void run() {
        vis(R.id.dstSetup, false);
        vis(R.id.dstRun, true);
        dstName = dialog.findViewById(R.id.dstName);
        dstIcon = dialog.findViewById(R.id.dstIcon);
        dstPhase = dialog.findViewById(R.id.dstPhase);
        dstTime = dialog.findViewById(R.id.dstTime);
        pos = 0;
        phase = -1;
        next();
    }

    /**
     * Moves to the next phase that has seconds: ready, do, then rest between exercises. The last
     * exercise has no rest; when its do phase ends the workout is finished.
     */
    void next() {
        do {
            if (++phase > 2) {
                phase = 0;
                pos++;
            }
            if (phase == 2 && pos == ids.size() - 1) {
                finish();
                return;
            }
            left = phase == 0 ? tready : phase == 1 ? tdo : trest;
        } while (left <= 0);
        int id = ids.get(pos);
        dstName.setText(ExerciseData.getName(act, id));
        dstIcon.setImageResource(ExerciseData.getIcon(act, id));
        int[] label = {R.string.dstReady, R.string.dstDo, R.string.dstRest};
        dstPhase.setText(String.format("%s  %d/%d", act.getString(label[phase]), pos + 1, ids.size()));
        showTime();
    }

    /** Runs once a second on the main looper. */
    void tick() {
        if (--left > 0) showTime();
        else next();
    }

    void showTime() {
        dstTime.setText(String.valueOf(left));
        handler.postDelayed(tick, 1000);
    }

    void finish() {
        record();
        Utils.toast(act, act.getString(R.string.dstDone));
        dialog.dismiss();
        refreshHost();
    }

    /**
     * Records the finished workout: a tdcomplex row, the tdactivity counts and, for a program day,
     * its done mark, the next active day and tomorrow's plan.
     */
    void record() {
        Calendar now = Calendar.getInstance();
        String date = Utils.getDateLine(now, "--");
        PDBHelper h = new PDBHelper(act);
        SQLiteDatabase db = h.getWritableDatabase();
        int done = 0;
        ContentValues cv = new ContentValues();
        if (trainId != -1) {
            String scid = String.valueOf(cid);
            cv.put(CComplexTrain.CDONET, 1);
            cv.put(CComplexTrain.MDATE, date);
            db.update(ButData.TCOMPLEXTRAIN, cv, CComplexTrain._ID + " = ?", new String[]{String.valueOf(trainId)});
            done = (int) DatabaseUtils.queryNumEntries(db, ButData.TCOMPLEXTRAIN,
                    CComplexTrain.CCID + " = ? and " + CComplexTrain.CDONET + " = 1", new String[]{scid});
            // The next day in (level, cday) order becomes active; after the last day this one stays.
            String l = String.valueOf(level);
            Cursor c = db.query(ButData.TCOMPLEXTRAIN, new String[]{CComplexTrain._ID},
                    CComplexTrain.CCID + " = ? and (" + CComplexTrain.LEVEL + " > ? or " + CComplexTrain.LEVEL
                            + " = ? and " + CComplexTrain.CDAY + " > ?)",
                    new String[]{scid, l, l, String.valueOf(cday)}, null, null,
                    CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY, "1");
            int nextDay = c.moveToFirst() ? c.getInt(0) : trainId;
            c.close();
            cv = new ContentValues();
            cv.put(ButData.CComplex.ACTIVETRAIN, nextDay);
            db.update(ButData.TCOMPLEX, cv, ButData.CComplex.CID + " = ?", new String[]{scid});
            Calendar tomorrow = (Calendar) now.clone();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            MTrain.setWdate(act, Utils.getDateLine(tomorrow, "--"));
        }
        cv = new ContentValues();
        cv.put(CDComplex.CT_ID, cid);
        cv.put(CDComplex.ACTIDS, Utils.getStringFromList(ids, " "));
        cv.put(CDComplex.LDOING, done);
        cv.put(CDComplex.LCALORY, (int) Math.round(ComplexData.getCalories(act, ids, tdo)));
        cv.put(CDComplex.MDATE, date);
        db.insert(ButData.TDCOMPLEX, null, cv);
        // One row per exercise: cntdo counts the times done, last keeps the previous count.
        for (int id : ids) {
            String[] a = {String.valueOf(id)};
            Cursor c = db.query(ButData.TDACTIVITY, new String[]{CDActivity.CNTDO}, CDActivity.A_ID + " = ?", a, null, null, null);
            boolean found = c.moveToFirst();
            int old = found ? c.getInt(0) : 0;
            c.close();
            cv = new ContentValues();
            cv.put(CDActivity.CNTDO, old + 1);
            cv.put(CDActivity.LAST, old);
            cv.put(CDActivity.MDATE, date);
            if (found) {
                db.update(ButData.TDACTIVITY, cv, CDActivity.A_ID + " = ?", a);
            } else {
                cv.put(CDActivity.A_ID, id);
                db.insert(ButData.TDACTIVITY, null, cv);
            }
        }
        db.close();
        h.close();
    }

    /** Rebuilds the host's fragments (Home, Programs, Statistics tabs) so they show the record. */
    void refreshHost() {
        if (!(act instanceof FragmentActivity)) return;
        FragmentManager fm = ((FragmentActivity) act).getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            fm.beginTransaction().detach(f).commitNowAllowingStateLoss();
            fm.beginTransaction().attach(f).commitNowAllowingStateLoss();
        }
    }
}
