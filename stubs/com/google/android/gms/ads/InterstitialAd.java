// Stand-in for Google's mobile ads SDK (AdMob): an ad service, not rebuilt here. See README.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A load succeeds at once and tells the listener onAdLoaded; show tells it onAdOpened. Nothing is
 * fetched or drawn.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded && listener != null) {
            listener.onAdOpened();
        }
    }
}
