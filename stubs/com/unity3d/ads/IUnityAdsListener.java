// Stand-in for the Unity Ads SDK: an ad service, not rebuilt here. See README.
package com.unity3d.ads;

/** Hears what happens to the placements of a game. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
