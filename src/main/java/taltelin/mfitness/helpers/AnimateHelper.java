package taltelin.mfitness.helpers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Height animations that open and close a view.
 */
public class AnimateHelper {
    static final long DURATION = 200;
    /** The animation running on each view, cancelled when a new one starts on it. */
    static final WeakHashMap<View, ValueAnimator> RUNNING = new WeakHashMap<>();

    /** Makes v visible and grows it from 0 to its measured height. */
    public static void expand(View v) {
        int w = ((View) v.getParent()).getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(w, w > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int target = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animate(v, 0, target, false);
    }

    /** Shrinks v to height 0, then makes it GONE. */
    public static void collapse(View v) {
        animate(v, v.getHeight(), 0, true);
    }

    private static void animate(View v, int from, int to, boolean hide) {
        ValueAnimator old = RUNNING.get(v);
        if (old != null) old.cancel();
        ValueAnimator a = ValueAnimator.ofInt(from, to);
        a.setDuration(DURATION);
        // The last frame (fraction 1) gives the height back to the layout; a cancelled one never gets there.
        a.addUpdateListener(an -> {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (an.getAnimatedFraction() < 1f) {
                lp.height = (int) an.getAnimatedValue();
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (hide) v.setVisibility(View.GONE);
            }
            v.requestLayout();
        });
        RUNNING.put(v, a);
        a.start();
    }
}
