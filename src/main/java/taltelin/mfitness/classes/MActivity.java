package taltelin.mfitness.classes;

import android.content.Context;
import android.content.res.Resources;

import taltelin.mfitness.R;

/**
 * One exercise as its page shows it. photos is a drawable id, or a raw id when videoType is video.
 */
public class MActivity {
    /** The exercise shown as a clip (the last of the legs group). */
    static final int VIDEO_ID = 16;

    public String name, descr, muscled;
    public int hard, photos;
    public ExerciseData.VideoType videoType;

    public MActivity(Context c, int id) {
        Resources r = c.getResources();
        name = ExerciseData.getName(c, id);
        descr = r.getStringArray(R.array.ex_descr)[id - 1];
        muscled = r.getStringArray(R.array.ex_muscles)[id - 1];
        hard = ExerciseData.getHard(c, id);
        if (id == VIDEO_ID) {
            videoType = ExerciseData.VideoType.video;
            photos = R.raw.ex_video;
        } else {
            videoType = ExerciseData.VideoType.photo;
            photos = ExerciseData.getIcon(c, id);
        }
    }
}
