package taltelin.mfitness.classes;

import android.app.Activity;

import ads.AdNetwork;

/**
 * Ads through the ad network; no ad calls once pro is on.
 */
public class Ads {
    Activity act;

    public Ads(Activity act) {
        this.act = act;
    }

    public void setAppStart() {
        if (!Money.isProEnabled(act)) AdNetwork.init(act);
    }

    public void showOnSwipeInMain() {
        showBigBannerAlways(1);
    }

    /**
     * A full-screen ad; where tells which screen asks (1 main, 2 AddMeasure, 3 ActivityList).
     */
    public void showBigBannerAlways(int where) {
        if (!Money.isProEnabled(act)) AdNetwork.showInterstitial(act, where);
    }
}
