/*
 * Shows one exercise: init stores its id in the fragment arguments, and onCreateView inflates the
 * layout. onViewCreated then reads the id back, loads an MActivity for it, and fills in the name,
 * description, muscles, difficulty icon, and either a photo or a looping video. The id defaults to
 * 1 when the arguments or the key are missing.
 */
package taltelin.mfitness;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import taltelin.mfitness.classes.ExerciseData;
import taltelin.mfitness.classes.MActivity;
import taltelin.mfitness.helpers.evp.EasyVideoPlayer;

public class ExerciseViewer extends Fragment {

    /**
     * Bundle key under which init stores the exercise id and onViewCreated reads it.
     */
    private static final String EXERCISE_ID = "ssss34";
    EasyVideoPlayer vw;
    ImageView aHard, evIMG;
    TextView aDescr, aName, aMuscles, aMusclesL;
    ScrollView avSV;
    public ExerciseViewer() {
    }

    /**
     * Passing the id through setArguments rather than a field lets the framework restore it when
     * it recreates the fragment with the no-argument constructor.
     */
    public static ExerciseViewer init(int id) {
        ExerciseViewer viewer = new ExerciseViewer();
        Bundle args = new Bundle();
        args.putInt(EXERCISE_ID, id);
        viewer.setArguments(args);
        return viewer;
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        vw = v.findViewById(R.id.aVideo);
        aHard = v.findViewById(R.id.aHard);
        aDescr = v.findViewById(R.id.aDescr);
        avSV = v.findViewById(R.id.avSV);
        aName = v.findViewById(R.id.aName);
        evIMG = v.findViewById(R.id.evIMG);
        aMuscles = v.findViewById(R.id.aMuscles);
        aMusclesL = v.findViewById(R.id.aMusclesL);

        Bundle args = getArguments();
        // Falls back to exercise 1 both when there are no arguments and when the key is absent.
        int id = 1;
        if(args != null){
            id = args.getInt(EXERCISE_ID, 1);
        }

        MActivity exercise = new MActivity(getContext(), id);

        aName.setText(exercise.name);

        aDescr.setText(exercise.descr);
        // An empty muscles string hides the value and its label together, so no bare label
        // remains.
        if(exercise.muscled.equals("")){
            aMuscles.setVisibility(View.GONE);
            aMusclesL.setVisibility(View.GONE);
        }else {
            aMuscles.setVisibility(View.VISIBLE);
            aMusclesL.setVisibility(View.VISIBLE);
            aMuscles.setText(exercise.muscled);
        }

        // Difficulty 2 and 3 get their own icons; every other value, such as 0 or 5, shows hard1.
        switch (exercise.hard){
            case 2:
                aHard.setImageResource(R.drawable.hard2);
                break;
            case 3:
                aHard.setImageResource(R.drawable.hard3);
                break;
            default:
                aHard.setImageResource(R.drawable.hard1);
        }

        // exercise.photos is a drawable id for photo exercises. Otherwise it is a raw resource id,
        // played through an android.resource URI.
        if(exercise.videoType == ExerciseData.VideoType.photo){
            vw.setVisibility(View.GONE);
            evIMG.setVisibility(View.VISIBLE);
            evIMG.setImageResource(exercise.photos);
        }else{
            vw.setVisibility(View.VISIBLE);
            evIMG.setVisibility(View.GONE);
            try {
                if(getContext()!=null)vw.setSource(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + exercise.photos));
                vw.setLoop(true);
                vw.setAutoPlay(true);
            } catch (Exception ignored){}
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_viewer, container, false);
    }
}
