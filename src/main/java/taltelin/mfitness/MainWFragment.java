/*
 * Home page of the main pager: shows the active workout complex with its name, exercise count,
 * length, calories and difficulty. On tall enough screens it also shows a strip of the complex's
 * exercises, along with the next planned workout date and body measurements. onCreateView stores
 * the activity in cont, onViewCreated binds views and click handlers, and onStart calls setComplex
 * and fillParameters, so the data is reloaded each time the page starts. Clicks start a workout,
 * open the complex or the exercises tab, or open measurement screens.
 */
package taltelin.mfitness;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import taltelin.mfitness.classes.Complex;
import taltelin.mfitness.classes.ComplexData;
import taltelin.mfitness.classes.DialogSetTrain;
import taltelin.mfitness.classes.MData;
import taltelin.mfitness.classes.MTrain;
import taltelin.mfitness.classes.ShowSpinner;
import taltelin.mfitness.helpers.Converter;
import taltelin.mfitness.helpers.Utils;

public class MainWFragment extends Fragment {
    Button hStart, hChoose;
    /**
     * Set in onCreateView from getActivity and used as the context by setComplex and the click
     * handler.
     */
    Activity cont;
    TextView mainProgName, mainCCount, mainCLen, mainCCal, dtdNTrainM, fmChest, fmWaist, fmHips, fmWeight;
    LinearLayout mainActsView, mainExercisesClick, mainCCountL, fmNextTr;
    ImageView mainCHard;
    HorizontalScrollView mainActsViewL;
    static MainWFragment init() {
        return new MainWFragment();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mainProgName = v.findViewById(R.id.mainProgName); //Name of prog
        mainCCount = v.findViewById(R.id.mainCCount); // Number of ex
        mainCLen = v.findViewById(R.id.mainCLen); // Length of complex
        mainCHard = v.findViewById(R.id.mainCHard); // View of Hard
        mainCCal = v.findViewById(R.id.mainCCal); // number of calories
        mainActsView = v.findViewById(R.id.mainActsView);  // list of exercisses
        mainActsViewL = v.findViewById(R.id.mainActsViewL);
        dtdNTrainM = v.findViewById(R.id.dtdNTrainM); //time of next train
        fmNextTr = v.findViewById(R.id.fmNextTr);
        mainExercisesClick = v.findViewById(R.id.mainExercisesClick); // to exercisses
        mainCCountL = v.findViewById(R.id.mainCCountL); // number of exercises link
        hStart = v.findViewById(R.id.hStart);  // start button
        hChoose = v.findViewById(R.id.hChoose); // choose exercises
        fmChest = v.findViewById(R.id.fmChest); // chest param
        fmWaist = v.findViewById(R.id.fmWaist); // waist param
        fmHips = v.findViewById(R.id.fmHips); // hips param
        fmWeight = v.findViewById(R.id.fmWeight); // ВЕС
        mainProgName.setOnClickListener(this::onViewClicked);
        hStart.setOnClickListener(this::onViewClicked);
        hChoose.setOnClickListener(this::onViewClicked);
        v.findViewById(R.id.hFastWorkout).setOnClickListener(this::onViewClicked);
        v.findViewById(R.id.fmNewMeasurement).setOnClickListener(this::onViewClicked);
        v.findViewById(R.id.fmHistory).setOnClickListener(this::onViewClicked);

    }

    /**
     * Click handler of the six buttons and links, set in onViewCreated and by
     * MainWFragment_ViewBinding. The active complex is looked up at click time, so a change made
     * elsewhere is picked up without rebinding.
     */
    void onViewClicked(View view) {
        // Switches on the clicked view's id; the name text and hChoose share one case and both
        // open the active complex.
        switch (view.getId()) {
            case R.id.mainProgName:
            case R.id.hChoose:
                ViewComplex.Start(cont, Complex.getActiveComplex(cont));
                break;
            case R.id.hStart:
                // Builds the workout from the active complex at click time and hands it to
                // DialogSetTrain.
                new DialogSetTrain(cont, Complex.GetActiveTrain(cont, Complex.getActiveComplex(cont)));
                break;
            case R.id.hFastWorkout:
                // The host must be MainActivity for this cast; it switches the pager to the
                // exercises tab.
                if(getActivity() != null)((MainActivity)getActivity()).selectExercises();
                break;
            case R.id.fmNewMeasurement:
                if(getActivity() != null) AddMeasure.Start(getActivity(), -1);
                break;
            case R.id.fmHistory:
                if(getActivity() != null) ActivityList.Start(getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        cont = getActivity();
        return inflater.inflate(R.layout.fragment_main_w, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        setComplex();
        fillParameters();
    }

    void fillParameters(){
        Converter c = new Converter(getContext());
        MData md = new MData(getContext());
        // Each measurement shows "?" when MData has no value for it; otherwise Converter formats
        // the integer part, e.g. a chest of 95.6 is passed as 95.
        fmChest.setText( md.hasGryd ? c.getValueEmpty(md.gryd.intValue(), true) : "?");
        fmWaist.setText(md.hasTalia ? c.getValueEmpty(md.talia.intValue(), true) : "?");
        fmHips.setText(md.hasBedra ? c.getValueEmpty(md.bedra.intValue(), true) : "?");
        fmWeight.setText(md.hasWeight ? c.getValWe(md.weight, true) : "?");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this when the page becomes visible. Refreshing only when resumed means
        // the views already exist, and onStart covers the first display.
        if (isVisibleToUser && isResumed()) {
           setComplex();
        }
    }

    private void setComplex(){
        String date = MTrain.getWdate(cont);
        // An empty date means no workout is planned, so the next-workout row is hidden but keeps
        // its space (INVISIBLE).
        if(!date.equals("")){
            if(MTrain.trainMissed(cont)){
                dtdNTrainM.setText(getString(R.string.train_missed));
            }else {
                // getWdate is read a second time here and converted through getCalendar into a
                // dotted date after the planworkout label.
                dtdNTrainM.setText(String.format("%s %s", getString(R.string.planworkout), Utils.getDotDate(Utils.getCalendar(MTrain.getWdate(cont)))));
            }
            fmNextTr.setVisibility(View.VISIBLE);

        }else{
            fmNextTr.setVisibility(View.INVISIBLE);
        }

        ComplexData cd = new ComplexData(cont, Complex.getActiveComplex(cont));

        if(cd.hasData){
            mainProgName.setText(cd.getName2());
            // trainTime is split into two-digit quotient and remainder by 60, e.g. 125 shows as
            // 02:05.
            mainCLen.setText(String.format(Locale.US,"%02d:%02d", cd.trainTime / 60, cd.trainTime % 60));
            // Calories are rounded to a whole number with no decimals, e.g. 87.6 shows 88.
            mainCCal.setText(String.format("%.0f", cd.trainCalories));
            mainCCount.setText(String.format("%d", cd.lAct.size()));
            switch (cd.hard){
                case 2:
                    mainCHard.setImageResource(R.drawable.hard2);
                    break;
                case 3:
                    mainCHard.setImageResource(R.drawable.hard3);
                    break;
                default:
                    mainCHard.setImageResource(R.drawable.hard1);
            }
            // The listener is replaced on each setComplex, so it opens the exercises of the
            // complex loaded most recently, starting at the first.
            mainExercisesClick.setOnClickListener(v -> SwipeViewOfExercises.Start(cont, Utils.getStringFromList(cd.lAct, " "), 0, cd.getName()));

            // The horizontal exercise strip is shown only when Utils.isDeviceHeightAtLeast passes for
            // 1184.
            if(Utils.isDeviceHeightAtLeast(cont, 1184)){
                mainActsViewL.setVisibility(View.VISIBLE);
                // For complexes where Complex.isCreated is true, the three timing values are
                // passed as 0 rather than the complex's trest, tready and tdo.
                ShowSpinner.show(cont, cd.lAct, mainActsView, (Complex.isCreated(cd.cid) ? 0 : cd.trest), (Complex.isCreated(cd.cid) ? 0 : cd.tready), (Complex.isCreated(cd.cid) ? 0 : cd.tdo),cd.getName());
            }else{
                mainActsViewL.setVisibility(View.GONE);
            }

        }else{
            // When the active complex has no data, a toast reports it and the next-workout row is
            // hidden; the other fields keep their previous text.
            Utils.toast(cont, getString(R.string.actTrainND));
            fmNextTr.setVisibility(View.INVISIBLE);
        }
    }

}
