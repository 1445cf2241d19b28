package taltelin.mfitness.helpers;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Utils {
    public static void toast(Context c, String text) {
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }

    // [1, 2, 3] with " " gives "1 2 3"
    public static String getStringFromList(List<Integer> list, String sep) {
        StringBuilder b = new StringBuilder();
        for (Integer i : list) b.append(b.length() > 0 ? sep : "").append(i);
        return b.toString();
    }

    // "1 2 3" gives [1, 2, 3]; "" gives []
    public static ArrayList<Integer> getListFromString(String s) {
        ArrayList<Integer> l = new ArrayList<>();
        for (String p : s.split(" ")) if (!p.isEmpty()) l.add(Integer.valueOf(p));
        return l;
    }

    public static boolean isDeviceHeightAtLeast(Context c, int minPx) {
        return c.getResources().getDisplayMetrics().heightPixels >= minPx;
    }

    // A text that does not parse, such as "", gives now.
    static Calendar parse(String s, String format) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(format, Locale.US).parse(s));
        } catch (ParseException e) {
            // keeps now
        }
        return c;
    }

    // Date part of a stored "yyyy-MM-dd HH:mm:ss", time 00:00
    public static Calendar getCalendar(String stored) {
        return parse(stored, "yyyy-MM-dd");
    }

    public static Calendar getCalendarTime(String stored) {
        return parse(stored, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDotDate(Calendar c) {
        return getDateLine(c, ".");
    }

    // "." gives "dd.MM.yyyy", "t" gives "HH:mm", "--" gives the stored form "yyyy-MM-dd HH:mm:ss"
    public static String getDateLine(Calendar c, String key) {
        String f = key.equals(".") ? "dd.MM.yyyy" : key.equals("t") ? "HH:mm" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(f, Locale.US).format(c.getTime());
    }
}
