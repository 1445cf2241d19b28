// Stand-in for the ad network, which can't be had here: it loads and shows nothing.
package ads;

import android.app.Activity;
import android.content.Context;

public class AdNetwork {
    public static void init(Context c) {
    }

    public static void showInterstitial(Activity a, int where) {
    }
}
