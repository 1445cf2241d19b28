/*
 * Lists non-deleted training programs from the tcomplex table, with per-program day counts from
 * tcomplextrain, and lets the user choose the active one. A readable database opened in
 * onViewCreated serves updateUI, which requeries on every onStart and after edits and swaps in a
 * new CustomAdapter; onDestroy closes the cursor, database and helper. Tapping a row opens
 * DialogViewProgram, whose callback stores a different choice through Complex.setActiveComplex. A
 * long tap opens ComplexAdd's name dialog for that program, and the bottom button opens it for a
 * new one. Row ids are read back from the lcID TextView, because the adapter's getItemId always
 * returns 0.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mfitness.classes.Complex;
import taltelin.mfitness.classes.ComplexAdd;
import taltelin.mfitness.classes.DialogViewProgram;
import taltelin.mfitness.db.PDBHelper;

public class AllComplexes extends Fragment {
    static AllComplexes init() {
        return new AllComplexes();
    }

    ListView acList;
    Button facAdd;
    /**
     * Position of the row last painted as active; getView uses it when deciding whether to reset a
     * row to white.
     */
    int markedPos = -1;
    Activity cont;
    Cursor cursor = null;
    PDBHelper helper;
    SQLiteDatabase sqlDB;
    int activeComplex;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_complexes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        acList = view.findViewById(R.id.acList);
        facAdd = view.findViewById(R.id.acBottom);
        cont = getActivity();
        helper = new PDBHelper(cont);
        sqlDB = helper.getReadableDatabase();
        activeComplex = Complex.getActiveComplex(cont);
        facAdd.setOnClickListener(v -> ComplexAdd.createNameDialog(getActivity()));
        acList.setOnItemClickListener((parent, view1, position, id) ->
                showComplex(Integer.parseInt(((TextView) view1.findViewById(R.id.lcID)).getText().toString())));
        acList.setOnItemLongClickListener((parent, view1, position, id) -> {
            int selectedComplex = Integer.parseInt(((TextView) view1.findViewById(R.id.lcID)).getText().toString());
            // After editing, the active program is read again and the list is refreshed, since the
            // dialog's changes are not tracked here.
            ComplexAdd.createNameDialog(cont, selectedComplex, () -> {
                activeComplex = Complex.getActiveComplex(cont);
                updateUI();
            });
            return true;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        updateUI();
    }

    private void updateUI() {
        // The previous cursor is closed before the query replaces it, and the adapter holding it
        // is replaced right after.
        if (cursor != null) cursor.close();
        // The left join keeps programs that have no day rows. For each ccid, totalDays counts the
        // rows and totalDaysCompleted counts rows with cdonet > 0, and CASE turns the NULLs of
        // programs without rows into 0. For example, 5 day rows with 2 done show "2/5", and a
        // program with no rows shows "0/0".
        cursor = sqlDB.rawQuery("select t1._id as _id, cid, name, icon, payed, hard, " +
                "    case when totalDays IS NULL then 0 else totalDays end as totalDays, " +
                "    case when totalDaysCompleted IS NULL then 0 else totalDaysCompleted end as totalDaysCompleted " +
                "from tcomplex t1 left join (select ccid, count(*) as totalDays, sum(case when cdonet > 0 then 1 else 0 end) as totalDaysCompleted from tcomplextrain group by ccid) t2 on t1.cid=t2.ccid where deleted=0 order by cid", null);
        CustomAdapter ad = new CustomAdapter(cont, cursor);
        acList.setAdapter(ad);
    }

    public void showComplex(Integer i) {
        DialogViewProgram.show(cont, () -> {
            // i is unboxed here, so the comparison is by value; choosing the already active
            // program changes nothing.
            if (i != activeComplex) {
                activeComplex = i;
                Complex.setActiveComplex(cont, i);
                updateUI();
            }
        }, i, activeComplex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each close sits in its own try, so a failure closing the cursor does not skip closing
        // the database and helper.
        try {
            if (cursor != null) cursor.close();
        } catch (Exception ignored) {
        }
        try {
            sqlDB.close();
            helper.close();
        } catch (Exception ignored) {
        }
    }

    private class CustomAdapter extends BaseAdapter {
        private Context mContext;
        private Cursor mCursor;

        CustomAdapter(Context context, Cursor cursor) {
            mContext = context;
            mCursor = cursor;
        }

        @Override
        public int getCount() {
            return mCursor.getCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cursor is shared by all rows, so each call repositions it before reading.
            mCursor.moveToPosition(position);
            int id = mCursor.getInt(mCursor.getColumnIndex("cid"));
            View rowView = convertView;
            if (convertView == null) {
                rowView = LayoutInflater.from(mContext).inflate(R.layout.list_complexes, parent, false);
            }
            // Recycled rows keep their old background, so any row that is not the active program
            // is reset to white, while the active row gets the accent colour and its position is
            // recorded in markedPos.
            if (markedPos != position || id != activeComplex) {
                rowView.findViewById(R.id.lcLL).setBackgroundColor(ContextCompat.getColor(cont, R.color.white));
            }
            if (id == activeComplex) {
                markedPos = position;
                rowView.findViewById(R.id.lcLL).setBackgroundColor(ContextCompat.getColor(cont, R.color.colorAccentLight));
            }
            int hard = mCursor.getInt(mCursor.getColumnIndex("hard"));
            // Difficulty values 1 to 3 map to matching drawables, and any other value, including
            // 0, uses hard0.
            switch (hard) {
                case 1:
                    ((ImageView) rowView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard1);
                    break;
                case 2:
                    ((ImageView) rowView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard2);
                    break;
                case 3:
                    ((ImageView) rowView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard3);
                    break;
                default:
                    ((ImageView) rowView.findViewById(R.id.lcHard)).setImageResource(R.drawable.hard0);
                    break;
            }
            // Ids up to Complex.PROGRAMS_COUNT take their name from Complex.getName, and higher
            // ids use the stored name column; the done text is completed over total days.
            Glide.with(mContext).load(Complex.getIconById(id)).into(((ImageView) rowView.findViewById(R.id.lcIcon)));
            ((TextView) rowView.findViewById(R.id.lcID)).setText(String.format(Locale.US, "%d", id));
            ((TextView) rowView.findViewById(R.id.lcTrainCnt)).setText(String.format(Locale.US, "%s %d", mContext.getString(R.string.lc_day), mCursor.getInt(mCursor.getColumnIndex("totalDays"))));
            ((TextView) rowView.findViewById(R.id.lcName)).setText(
                    id <= Complex.PROGRAMS_COUNT ? Complex.getName(mContext, id) : mCursor.getString(mCursor.getColumnIndex("name")));
            ((TextView) rowView.findViewById(R.id.lcDone)).setText(String.format(Locale.US, "%s: %d/%d", cont.getString(R.string.ac_done_elem), mCursor.getInt(mCursor.getColumnIndex("totalDaysCompleted")), mCursor.getInt(mCursor.getColumnIndex("totalDays"))));
            // A payed value above 0 shows lcLocked and writes "1" into lcISLocked; otherwise the
            // view is gone and "0" is written.
            rowView.findViewById(R.id.lcLocked).setVisibility(mCursor.getInt(mCursor.getColumnIndex("payed")) > 0 ? View.VISIBLE : View.GONE);
            ((TextView) rowView.findViewById(R.id.lcISLocked)).setText(mCursor.getInt(mCursor.getColumnIndex("payed")) > 0 ? "1" : "0");
            return rowView;
        }
    }

}
