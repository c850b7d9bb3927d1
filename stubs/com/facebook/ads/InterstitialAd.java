// Stand-in for the ad service's interstitial, which is not rebuilt here: it only keeps whether an
// ad is loaded, and showing one logs it and uses it up.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "showing the interstitial for " + placementId);
        loaded = false;
    }
}
