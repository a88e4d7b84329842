// Stand-in for the ads SDK, which is not served here: with no ad server, no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // This is always false, unlike the SDK once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
