package taltelin.mfitness.helpers;

import android.content.Context;

import java.util.Locale;

import taltelin.mfitness.classes.MParameters;

/**
 * Shows stored metric values (kg, cm) in the chosen unit: 0 metric, 1 imperial (lb, in).
 */
public class Converter {
    public int unit;

    public Converter(Context c) {
        this(c, new MParameters(c).unit);
    }

    public Converter(Context c, int unit) {
        this.unit = unit;
    }

    // shown value = metric value * factor; 1 kg = 2.20462 lb, 1 in = 2.54 cm
    public static double factor(int unit, boolean weight) {
        return unit == 0 ? 1 : weight ? 2.20462 : 1 / 2.54;
    }

    public static String unitName(int unit, boolean weight) {
        return weight ? (unit == 0 ? "kg" : "lb") : (unit == 0 ? "cm" : "in");
    }

    // one decimal where not whole: "70", "154.3"
    public static String format(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.format(Locale.US, "%.1f", r);
    }

    String get(Number v, boolean withUnit, boolean weight) {
        if (v == null || v.doubleValue() == 0) return "";
        return format(v.doubleValue() * factor(unit, weight)) + (withUnit ? " " + unitName(unit, weight) : "");
    }

    public String getValueEmpty(Number cm, boolean withUnit) {
        return get(cm, withUnit, false);
    }

    public String getValWe(Number kg, boolean withUnit) {
        return get(kg, withUnit, true);
    }
}
