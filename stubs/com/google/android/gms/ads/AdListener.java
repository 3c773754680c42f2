// Stand-in for Google's mobile ads SDK (AdMob): an ad service, not rebuilt here. See README.
package com.google.android.gms.ads;

/** Hears what happens to an interstitial; every event does nothing unless overridden. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
