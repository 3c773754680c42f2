// Stand-in for the Unity Ads SDK: an ad service, not rebuilt here. See README.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * initialize keeps the listener and makes every placement ready, telling the listener
 * onUnityAdsReady for each placement asked about before; show tells it start, then finish with
 * COMPLETED. Nothing is fetched or drawn.
 */
public final class UnityAds {
    public enum FinishState {ERROR, SKIPPED, COMPLETED}

    public enum UnityAdsError {}

    private static IUnityAdsListener listener;
    private static boolean ready;
    private static final Set<String> asked = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener theListener, boolean testMode) {
        listener = theListener;
        ready = true;
        for (String placementId : asked) {
            listener.onUnityAdsReady(placementId);
        }
        asked.clear();
    }

    public static boolean isReady(String placementId) {
        if (!ready) {
            asked.add(placementId);
        }
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
