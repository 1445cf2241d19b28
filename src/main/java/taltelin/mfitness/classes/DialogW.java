package taltelin.mfitness.classes;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import taltelin.mfitness.R;
import taltelin.mfitness.helpers.Converter;
import taltelin.mfitness.helpers.Utils;

/**
 * Asks for a weight in the chosen unit and hands it back in kg. Shows itself.
 */
public class DialogW {
    public interface OnValue {
        void set(Float metricValue);
    }

    public DialogW(Activity a, int unit, Float value, OnValue cb, String title) {
        this(a, unit, value, cb, title, true);
    }

    // weight false: a length in cm or in, handed back in cm (DialogL)
    DialogW(Activity a, int unit, Float value, OnValue cb, String title, boolean weight) {
        double f = Converter.factor(unit, weight);
        View v = a.getLayoutInflater().inflate(R.layout.dialog_value, null);
        EditText e = v.findViewById(R.id.dvValue);
        ((TextView) v.findViewById(R.id.dvUnit)).setText(Converter.unitName(unit, weight));
        if (value != null && value != 0) e.setText(Converter.format(value * f));
        AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setView(v)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).create();
        if (d.getWindow() != null) d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        d.show();
        // Set after show, so an empty or wrong entry keeps the dialog open.
        d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            try {
                cb.set((float) (Float.parseFloat(e.getText().toString()) / f));
                d.dismiss();
            } catch (NumberFormatException ex) {
                Utils.toast(a, a.getString(R.string.dvWrong));
            }
        });
    }
}
