/*
 * Lists every stored measurement with its date and four values converted into the chosen unit by
 * Converter; tapping a row opens AddMeasure for that measurement's id. The ListView and its empty
 * view are found once in onViewCreated. fillList builds a new adapter from Measure.getAll on every
 * onStart. getView formats each value through setValue, which puts the label above the value.
 */
package taltelin.mfitness;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mfitness.classes.Measure;
import taltelin.mfitness.helpers.Converter;
import taltelin.mfitness.helpers.Utils;

/**
 * History of measurements, newest first, in the chosen unit. A tap opens one for editing.
 */
public class WeightList extends Fragment {
    ListView wlList;

    static WeightList init() {
        return new WeightList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        wlList = v.findViewById(R.id.wlList);
        // The empty view appears on its own while the adapter has no rows.
        wlList.setEmptyView(v.findViewById(R.id.wlEmpty));
    }

    @Override
    public void onStart() {
        super.onStart();
        fillList();
    }

    // Rebuilt on every start, so an edit or delete shows on return.
    void fillList() {
        Context c = requireContext();
        // One Converter is made per fill and shared by all rows.
        Converter conv = new Converter(c);
        ArrayList<Measure> list = Measure.getAll(c);
        wlList.setAdapter(new ArrayAdapter<Measure>(c, R.layout.list_weight_row, list) {
            @NonNull
            @Override
            public View getView(int pos, View row, @NonNull ViewGroup parent) {
                // A recycled row is reused as is, because every text in it is overwritten below.
                if (row == null) row = LayoutInflater.from(c).inflate(R.layout.list_weight_row, parent, false);
                Measure m = list.get(pos);
                Calendar d = Utils.getCalendarTime(m.mDate);
                ((TextView) row.findViewById(R.id.wrDate)).setText(String.format("%s %s", Utils.getDotDate(d), Utils.getDateLine(d, "t")));
                // Weight goes through getValWe and the other three values through getValueEmpty;
                // setValue shows an empty result from either as "-".
                setValue(row, R.id.wrWeight, R.string.am_weight, conv.getValWe(m.weight, true));
                setValue(row, R.id.wrTalia, R.string.am_talia, conv.getValueEmpty(m.talia, true));
                setValue(row, R.id.wrBedra, R.string.am_bedra, conv.getValueEmpty(m.bedra, true));
                setValue(row, R.id.wrGryd, R.string.grydHint, conv.getValueEmpty(m.gryd, true));
                return row;
            }
        });
        // list is the same instance the adapter shows, so pos maps straight to the tapped
        // measurement.
        wlList.setOnItemClickListener((parent, view, pos, id) -> AddMeasure.Start(requireActivity(), list.get(pos).id));
    }

    // label above its value, "-" when not measured
    static void setValue(View row, int id, int label, String value) {
        ((TextView) row.findViewById(id)).setText(String.format("%s\n%s", row.getContext().getString(label), value.isEmpty() ? "-" : value));
    }
}
