package taltelin.mfitness.classes;

import android.content.Context;

/**
 * Latest body values: each from the newest measure that has it.
 */
public class MData {
    public Float gryd, talia, bedra, weight;
    public boolean hasGryd, hasTalia, hasBedra, hasWeight;

    public MData(Context c) {
        // newest first, so the first value found is the latest
        for (Measure m : Measure.getAll(c)) {
            if (gryd == null) gryd = m.gryd;
            if (talia == null) talia = m.talia;
            if (bedra == null) bedra = m.bedra;
            if (weight == null) weight = m.weight;
        }
        hasGryd = gryd != null;
        hasTalia = talia != null;
        hasBedra = bedra != null;
        hasWeight = weight != null;
    }
}
