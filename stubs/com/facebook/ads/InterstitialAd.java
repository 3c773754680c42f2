// Stand-in for Facebook's Audience Network SDK: an ad service, not rebuilt here. See README.
package com.facebook.ads;

import android.content.Context;

/**
 * A load succeeds at once and tells the listener onAdLoaded; show tells it
 * onInterstitialDisplayed; destroy drops the ad. Nothing is fetched or drawn.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded && listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
