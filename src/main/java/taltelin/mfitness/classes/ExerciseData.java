package taltelin.mfitness.classes;

import android.content.Context;

import taltelin.mfitness.R;

/**
 * The built-in exercises, ids 1..EXERCISES_COUNT. Texts and difficulties are arrays in
 * strings_exercises.xml (item id - 1); muscle groups are runs of ids kept here.
 */
public class ExerciseData {
    public static final int EXERCISES_COUNT = 79;

    public enum VideoType { photo, video }

    /** First id of each muscle group, in the order of the ex_groups array. */
    static final int[] GROUP_START = {1, 17, 29, 45, 55, 69};
    static final int[] GROUP_ICONS = {R.drawable.ex_group1, R.drawable.ex_group2, R.drawable.ex_group3,
            R.drawable.ex_group4, R.drawable.ex_group5, R.drawable.ex_group6};

    public static String getName(Context c, int id) {
        return c.getResources().getStringArray(R.array.ex_names)[id - 1];
    }

    /** The picture of the exercise's muscle group. */
    public static int getIcon(Context c, int id) {
        return GROUP_ICONS[getMusclesType(id)];
    }

    public static int getHard(Context c, int id) {
        return c.getResources().getIntArray(R.array.ex_hard)[id - 1];
    }

    /** Index of the muscle group the id falls in. */
    public static int getMusclesType(int id) {
        int g = 0;
        while (g + 1 < GROUP_START.length && id >= GROUP_START[g + 1]) g++;
        return g;
    }

    public static String getMusclesTypeName(Context c, int id) {
        return c.getResources().getStringArray(R.array.ex_groups)[getMusclesType(id)];
    }
}
