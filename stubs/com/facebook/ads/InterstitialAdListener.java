// Stand-in for Facebook's Audience Network SDK: an ad service, not rebuilt here. See README.
package com.facebook.ads;

/** Hears what happens to an interstitial. */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onLoggingImpression(Ad ad);
}
