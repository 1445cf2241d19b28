/*
 * Lists every exercise with its icon, name, difficulty and muscle-type section headers, and lets
 * the user pick a set of them for a workout. Tapping a row's check icon adds or removes its id in
 * listAct and calls setProgress. setProgress expands or collapses the start button and counter bar
 * and updates the count. Tapping the row itself opens SwipeViewOfExercises over all exercises. The
 * start button passes listAct to DialogSetTrain, or shows a toast when nothing is picked.
 */
package taltelin.mfitness;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mfitness.classes.DialogSetTrain;
import taltelin.mfitness.classes.ExerciseData;
import taltelin.mfitness.helpers.AnimateHelper;
import taltelin.mfitness.helpers.Utils;

public class MActivitys extends Fragment {
    ListView stList;
    TextView stExerNum;
    Button stExer;
    RelativeLayout stTop;
    /**
     * Ids the user has checked, in tap order; shared by the adapter, setProgress and startTrain.
     */
    ArrayList<Integer> listAct;
    /**
     * Ids 1 to EXERCISES_COUNT, so the id at list position p is p + 1.
     */
    ArrayList<Integer> exercises;
    Context cont;
    /**
     * Whether the start button and top bar are currently expanded, so animations run only when the
     * selection switches between empty and non-empty.
     */
    boolean isVisible = false;
    static MActivitys init(){
        return new MActivitys();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mactivitys, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cont = getContext();
        stList = view.findViewById(R.id.stList);
        stExerNum = view.findViewById(R.id.stExerNum); // number of chosen activitys
        stExer = view.findViewById(R.id.stExer); // start btn
        stTop = view.findViewById(R.id.stTop);
        // Both start hidden to match isVisible being false before the first setProgress.
        stExer.setVisibility(View.GONE);
        stTop.setVisibility(View.GONE);
        exercises = new ArrayList<>();
        for(int i = 1; i <= ExerciseData.EXERCISES_COUNT; ++i){
            exercises.add(i);
        }
        listAct = new ArrayList<>();
        fillList();
        stExer.setOnClickListener(v -> startTrain());
    }

    void setProgress(){
        // Collapse runs only on the change from non-empty to empty; repeated calls with an empty
        // list do nothing visible.
        if(listAct == null || listAct.size() == 0){
            if(isVisible) {
                AnimateHelper.collapse(stExer);
                AnimateHelper.collapse(stTop);
            }
            isVisible = false;
        }else{
            if(!isVisible){
                AnimateHelper.expand(stExer);
                AnimateHelper.expand(stTop);
            }
            isVisible = true;
            // The count is rewritten on every call, e.g. three checked ids show the stExerNum
            // label followed by ": 3".
            stExerNum.setText(String.format("%s: %d", getString(R.string.stExerNum), listAct.size()));
        }
    }

    private void fillList(){
        CustomAdapter la = new CustomAdapter(cont);
        stList.setAdapter(la);
        // Passes all ids joined by spaces and the tapped position as the start index; since
        // exercises holds position + 1, position 4 opens exercise 5.
        stList.setOnItemClickListener((parent, view, position, id) -> SwipeViewOfExercises.Start(getActivity(), Utils.getStringFromList(exercises, " "), position, getString(R.string.allExercisses)));
        setProgress();
    }

    private class  CustomAdapter extends BaseAdapter {
        private static final int SECTIONED_STATE = 1;
        private static final int REGULAR_STATE = 2;
        /**
         * Per-position cache of the header decision: 0 means not yet computed, then
         * SECTIONED_STATE or REGULAR_STATE. Its length is fixed at the item count when the adapter
         * is built.
         */
        private int[] mRowStates;
        private Context mContext;
        CustomAdapter(Context c) {
            mContext = c;
            mRowStates = new int[this.getCount()];
        }

        @Override
        public int getCount() {
            return exercises.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View convertview, ViewGroup parent) {
            int exid = pos + 1;
            if (convertview == null) {
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                convertview = mInflater.inflate(R.layout.list_of_activitys, parent, false);
            }
            final View row = convertview;
            ((TextView) row.findViewById(R.id.loaID)).setText(String.format(Locale.US, "%d", exid));
            ((TextView) row.findViewById(R.id.loaName)).setText(ExerciseData.getName(cont, exid));
            Glide.with(mContext)
                    .load(ExerciseData.getIcon(mContext, exid))
                    .into((ImageView) row.findViewById(R.id.loaIcon));
            final ImageView checkBox = row.findViewById(R.id.loaChb);
            // Recycled rows keep the old check state and listener, so both are reset here from
            // listAct for the exid being bound.
            checkBox.setSelected(listAct.contains(exid));
            checkBox.setImageResource(checkBox.isSelected() ? R.drawable.ic_check_yes : R.drawable.iplus);

            checkBox.setOnClickListener(view -> {
                checkBox.setSelected(!checkBox.isSelected());
                // The id is read from the row's id text at click time, so a recycled row uses the
                // exercise it now shows. Boxing to Integer makes remove drop the value, e.g. id 7,
                // rather than the element at index 7.
                Integer exerciseId = Integer.valueOf(((TextView) row.findViewById(R.id.loaID)).getText().toString());
                if(checkBox.isSelected())listAct.add(exerciseId);
                else listAct.remove(exerciseId);
                checkBox.setImageResource(checkBox.isSelected() ? R.drawable.ic_check_yes : R.drawable.iplus);
                setProgress();

            });
            int hard = ExerciseData.getHard(mContext, exid);
            ImageView aHard = row.findViewById(R.id.loaHard);
            switch (hard){
                case 2:
                    aHard.setImageResource(R.drawable.hard2);
                    break;
                case 3:
                    aHard.setImageResource(R.drawable.hard3);
                    break;
                default:
                    aHard.setImageResource(R.drawable.hard1);
            }

            boolean sectioned;
            // A cached state is reused on later binds, so the muscle types are compared only the
            // first time a position is shown.
            switch (mRowStates[pos]) {
                case SECTIONED_STATE:
                    sectioned = true;
                    break;
                case REGULAR_STATE:
                    sectioned = false;
                    break;
                default:
                    // A row starts a section if it is first, or if its muscle type differs from
                    // the previous exercise's. Because ids are pos + 1, getMusclesType(pos) is
                    // the previous exercise, e.g. pos 5 compares exercise 5 with 6.
                    if (pos == 0
                            || ExerciseData.getMusclesType(pos) != ExerciseData.getMusclesType(exid)) {
                        sectioned = true;
                        mRowStates[pos] = SECTIONED_STATE;
                    } else {
                        sectioned = false;
                        mRowStates[pos] = REGULAR_STATE;
                    }
            }
            TextView aHeader = row.findViewById(R.id.loaSeparator);
            if (sectioned) {
                aHeader.setText(ExerciseData.getMusclesTypeName(mContext, exid));
                aHeader.setVisibility(View.VISIBLE);
            } else {
                aHeader.setVisibility(View.GONE);
            }
            return row;
        }


    }

    private void startTrain(){
        if(listAct.isEmpty()){
            // With no exercise checked, a toast asks for a selection instead of opening the
            // dialog.
            Utils.toast(cont, cont.getString(R.string.st_toast_selectactivitys));
        }else{
            new DialogSetTrain(getActivity(), listAct);
        }
    }

}
