/*
 * Rebuilds a horizontal strip with one inflated item per exercise id. Each item shows its muscle
 * group icon through Glide and, when tdo is positive, a seconds label. Tapping an item opens
 * SwipeViewOfExercises at that index, with the whole list passed as a space-joined string.
 */
package taltelin.mfitness.classes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import taltelin.mfitness.R;
import taltelin.mfitness.SwipeViewOfExercises;
import taltelin.mfitness.helpers.Utils;

/**
 * Fills the home strip with one small item per exercise of the day.
 */
public class ShowSpinner {
    public static void show(Activity a, List<Integer> ids, LinearLayout strip, int trest, int tready, int tdo, String name) {
        // Clearing first keeps repeated calls from stacking items.
        strip.removeAllViews();
        // Joined once and shared by every click, for example [3, 17, 40] becomes "3 17 40".
        String all = Utils.getStringFromList(ids, " ");
        for (int i = 0; i < ids.size(); i++) {
            View v = LayoutInflater.from(a).inflate(R.layout.item_spinner, strip, false);
            Glide.with(a).load(ExerciseData.getIcon(a, ids.get(i))).into((ImageView) v.findViewById(R.id.isIcon));
            TextView t = v.findViewById(R.id.isTime);
            // Locale.US keeps the digits ASCII; a tdo of 0 or less hides the label.
            if (tdo > 0) t.setText(String.format(Locale.US, "%d s", tdo));
            else t.setVisibility(View.GONE);
            // A final copy of i for the lambda, so the third item opens at position 2.
            int pos = i;
            v.setOnClickListener(x -> SwipeViewOfExercises.Start(a, all, pos, name));
            strip.addView(v);
        }
    }
}
