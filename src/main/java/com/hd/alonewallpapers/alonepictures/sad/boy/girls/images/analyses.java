/*
 * Loads and shows interstitial ads from Google Mobile Ads, Facebook Audience Network or Unity Ads.
 * The network is chosen by comparing adType with the network names that init reads from the "mani"
 * preferences. Day-stamped display and click counters live in the same preferences, keyed by slot
 * title and by the title stored under "hype", and frequencyAllows keeps a per-slot request
 * counter. The calls run in this order: init, then setAdType, then either loadAndShow, which shows
 * once loaded, or preload followed by isPreloadedReady and showPreloaded. With a non-zero eagleID
 * the ad waits for the hereford activity's result through onHerefordResult. Errors are logged, and
 * toasts appear only while "solids" is true.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so every caller shares one loaded ad per network for each path: loadAndShow
 * fills one set of fields and preload another. A second call on the same path replaces the first ad
 * and its slot title.
 */
@SuppressWarnings("CanBeFinal")
public class analyses {
    /**
     * Null until init runs, like dateSeparator. The day-key builders call replace(dateSeparator,
     * empty), so init must come before any counter method.
     */
    private static String empty;
    private static String dateSeparator;
    /**
     * Incremented by every loadAndShow and preload call, and reset to 0 only by the first init.
     * isPreloadedReady treats 0 as no request made yet.
     */
    private static int loadCount;
    /**
     * The activity from the last loadAndShow or preload call. It is used for their toasts and for
     * the hereford intent in showLoaded.
     */
    private static Context context;
    /**
     * Set by isPreloadedReady and showPreloaded, and used for the toasts in those methods and in
     * showAd.
     */
    private static Context appContext;
    /**
     * Filled only by loadAndShow. The public deviant below is preload's AdMob ad, and showAd picks
     * between the two with fromCallback.
     */
    private static InterstitialAd adMobInterstitial;
    public static InterstitialAd deviant;
    @SuppressWarnings("FieldCanBeLocal")
    private static AdRequest adRequest;
    /**
     * The activity passed to showPreloaded, which launches hereford from it.
     */
    private static Activity hostActivity;
    /**
     * The last activity given to loadAndShow or preload. isPreloadedReady and showPreloaded
     * compare class names against it, and every Unity show uses it.
     */
    private static Activity currentActivity;

    /**
     * fbInterstitial belongs to loadAndShow and fbInterstitialShared to preload. Each call on its
     * path replaces the previous instance.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitialShared;

    /**
     * akul holds loadAndShow's slot title and jerusalem holds preload's. The click listeners read
     * these fields only when a click arrives. fiber is written by both paths.
     */
    public static String akul, jerusalem, fiber;
    /**
     * Slot title of the last showPreloaded or showLoaded call.
     */
    public static String projectors;
    /**
     * flamingo/bylaws are the Unity game id and placement for loadAndShow, and axes/invoices are
     * the same pair for preload. Both pairs come from splitting the slot on "#".
     */
    public static String flamingo = "", invoices = "";
    public static String bylaws = "", axes = "";
    /**
     * The network names are read once from "linux", "chickens" and "subhang". adType is compared
     * against them by equals, so the first match in admob, facebook, unity order wins if two are
     * equal.
     */
    private static String unityType, fbType, admobType, adapter, adType, evidencedValue;
    /**
     * Request code for the hereford activity, read from "metering" or, if that key is missing,
     * from the value under "evidenced".
     */
    private static int activityRequest;
    /**
     * False after showPreloaded and true after showLoaded. showAd reads it to pick preload's ads
     * or loadAndShow's.
     */
    private static boolean fromCallback;

    @SuppressWarnings("FieldCanBeLocal")
    private static SharedPreferences prefs;

    /**
     * Network names are matched with case-sensitive equals, so the names stored under "subhang",
     * "chickens" and "linux" must be lowercase to ever match. Set this before loadAndShow, preload,
     * isPreloadedReady or showAd run.
     */
    public static void setAdType(String theAdType) {
        // A null argument throws NullPointerException here.
        adType = theAdType.toLowerCase();
    }

    /**
     * Runs its body only while fbType is null. Because getString with a non-null default never
     * returns null, later calls keep the first values even if the preferences change.
     */
    public static void init(Activity activity) {
        if (fbType == null) {
            prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            adapter = prefs.getString("adapter", empty);
            evidencedValue = prefs.getString("evidenced", empty);
            fbType = prefs.getString("chickens", empty);
            admobType = prefs.getString("subhang", empty);
            unityType = prefs.getString("linux", empty);
            // If "metering" is missing and "evidenced" is missing or not an integer, parseInt
            // throws NumberFormatException out of init.
            activityRequest = Integer.parseInt(prefs.getString("metering", evidencedValue));
            // java.sql.Date.toString gives yyyy-mm-dd, and removing every "-" turns it into the
            // yyyymmdd part of the day keys.
            dateSeparator = "-";
        }
    }

    /**
     * Key is "approval" + the day as yyyymmdd (java.sql.Date.toString in the default time zone,
     * dashes removed) + adSlot, so the count restarts each calendar day. Returns 0 when nothing is
     * stored. showPreloaded and showLoaded increment it.
     */
    public static long displaysToday(Activity activity, String adSlot) {
        String tableName = "approval"
                + (new Date(System.currentTimeMillis())).toString().replace(
                dateSeparator, empty) + adSlot;
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        return prefs.getLong(tableName, 0);
    }

    /**
     * Daily click count for adSlot under "qualities" + yyyymmdd + adSlot, with the same key scheme
     * as displaysToday. The listeners increment it on AdMob leave-application, Facebook clicks,
     * and Unity finishes that are COMPLETED or ERROR. Returns 0 when nothing is stored.
     */
    public static long clicksToday(Activity activity, String adSlot) {
        String tableName = "qualities"
                + (new Date(System.currentTimeMillis())).toString().replace(
                dateSeparator, empty) + adSlot;
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        return prefs.getLong(tableName, 0);
    }

    /**
     * Counts every call, whatever it returns, and says whether this call is one where an ad may be
     * requested. The request counter "meredith" + adSlot is incremented and saved first. The
     * result is true only if the new count exceeds delay, (count - delay - 1) is a multiple of
     * interval, and the stored "publ" + adSlot value is below limit. For example, delay 2 and
     * interval 3 give false for counts 1, 2, 4 and 5, and true for 3 and 6. interval must be
     * non-zero, because long % 0 throws ArithmeticException, and null arguments throw when
     * unboxed.
     */
    public static Boolean frequencyAllows(Activity activity,
                                  String adSlot, Long delay,
                                  Long interval, Long limit) {
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String tableName = "meredith" + adSlot;
        // apply writes to disk in the background, but the in-memory value is updated at once, so
        // later calls see the new count.
        Long adLite = prefs.getLong(tableName, 0);
        adLite = adLite + 1;
        editor.putLong(tableName, adLite);
        editor.apply();

        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        tableName = "publ" + adSlot;
        Long adPubLite = prefs.getLong(tableName, 0);
        // Subtracting delay + 1 makes the first count past delay give 0, so it always qualifies
        // when below limit. Every interval-th count after it also qualifies.
        Long main = (adLite - delay - 1);
        if (adLite > delay) {
            if (main % interval == 0) {
                if (adPubLite < limit) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Loads an ad for slot on the network that adType selects and shows it as soon as it is ready.
     * AdMob goes through showLoaded, which counts a display and may open hereford. Facebook calls
     * show directly with no display count. Unity shows from onUnityAdsReady. For Unity, slot must
     * be "gameId#placement". Unlike preload, an adType that matches no network does nothing here.
     */
    public static void loadAndShow(String slot, Activity activity,
                              Long eagleID, String adSlotTitle) {
        // Set before the try so that the catch block can read "solids".
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            context = activity;
            // The click listeners read akul when a click arrives, so a later loadAndShow call
            // moves clicks of an already shown ad onto the new slot title.
            akul = adSlotTitle;
            fiber = adSlotTitle;
            loadCount = loadCount + 1;
            // If setAdType was never called, adType is null and the NullPointerException is
            // handled by the catch below.
            if (adType.equals(admobType)) {
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(slot);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // int + String concatenates, so the printed text is the error code
                        // followed by the adapter string.
                        System.out.println(errorCode + adapter);
                        if (prefs.getBoolean("solids", false)) {
                            Toast.makeText(context, errorCode + adapter,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app through the ad counts as a click. Both today's per-slot
                        // key and today's key for the slot title stored under "hype" go up by one,
                        // in a single editor that is applied once.
                        SharedPreferences.Editor editor = prefs.edit();
                        String tableName = "qualities"
                                + (new Date(System
                                .currentTimeMillis())).toString()
                                .replace(dateSeparator, empty)
                                + akul;
                        Long computeClicks = prefs
                                .getLong(tableName, 0);
                        computeClicks = computeClicks + 1;
                        editor.putLong(tableName, computeClicks);

                        tableName = "qualities"
                                + (new Date(System
                                .currentTimeMillis())).toString()
                                .replace(dateSeparator, empty)
                                + prefs.getString("hype", empty);
                        computeClicks = prefs
                                .getLong(tableName, 0);
                        computeClicks = computeClicks + 1;
                        editor.putLong(tableName, computeClicks);
                        editor.apply();
                        // Re-reads the preferences from currentActivity at callback time, which
                        // may be a later activity than the one that loaded this ad.
                        prefs = currentActivity.getSharedPreferences(
                                "mani", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Goes through showLoaded, which counts the display and may open hereford
                        // before the ad is shown.
                        if (adMobInterstitial != null) {
                            // eagleID and adSlotTitle are this call's arguments, captured by the
                            // listener. currentActivity is read when the ad loads, so it may
                            // belong to a newer call.
                            showLoaded(currentActivity, eagleID, adSlotTitle);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            } else if (adType.equals(fbType)) {
                fbInterstitial = new com.facebook.ads.InterstitialAd(
                        activity, slot);
                fbInterstitial.setAdListener(
                        new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onError(Ad arg0, AdError arg1) {
                                System.out.println(arg1.getErrorMessage());
                                if (prefs.getBoolean("solids", false)) {
                                    Toast.makeText(
                                            context,
                                            arg1.getErrorMessage(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad arg0) {
                                if (fbInterstitial != null) {
                                    // Shown at once, with no display counted and no hereford step,
                                    // unlike the AdMob path.
                                    fbInterstitial.show();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Same two-key click increment as the AdMob listener, keyed by
                                // akul when the click arrives.
                                SharedPreferences.Editor editor = prefs
                                        .edit();
                                String tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis()))
                                        .toString()
                                        .replace(dateSeparator,
                                                empty) + akul;
                                Long computeClicks = prefs.getLong(
                                        tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);

                                tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis()))
                                        .toString()
                                        .replace(dateSeparator,
                                                empty)
                                        + prefs.getString("hype", empty);
                                computeClicks = prefs.getLong(
                                        tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);
                                editor.apply();
                                prefs = currentActivity.getSharedPreferences(
                                        "mani", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onInterstitialDismissed(Ad arg0) {
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad arg0) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });
                fbInterstitial.loadAd();
            } else if (adType.equals(unityType)) {
                // For example, "g1#p1" splits into game id "g1" and placement "p1". Both fields
                // are cleared first, so a malformed slot leaves them empty.
                String[] unityData = slot.split("#");
                flamingo = "";
                bylaws = "";
                if (unityData.length == 2) {
                    flamingo = unityData[0];
                    bylaws = unityData[1];
                    // When the placement is already ready, this call neither initializes nor shows
                    // anything.
                    if (!UnityAds.isReady(bylaws)) {
                        UnityAds.initialize(currentActivity,
                                flamingo, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String ErrorMessage) {
                                        System.out.println(ErrorMessage);
                                        if (prefs.getBoolean(
                                                "solids", false)) {
                                            Toast.makeText(
                                                    context,
                                                    ErrorMessage,
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsReady(
                                            String arg0) {
                                        // Only the placement currently held in bylaws is shown, so
                                        // readiness reports for other placements are ignored.
                                        if (arg0.equals(bylaws)) {
                                            UnityAds.show(
                                                    currentActivity,
                                                    bylaws);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsStart(
                                            String arg0) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
                                        if (result == UnityAds.FinishState.COMPLETED) { // CLICK
                                            // Same two-key click increment as the other listeners,
                                            // keyed by akul when the ad finishes.
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + akul;
                                            Long computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);

                                            tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + prefs.getString("hype", empty);
                                            computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("mani", Context.MODE_PRIVATE);
                                        } else if (result == UnityAds.FinishState.SKIPPED) { // IGNORE

                                        } else if (result == UnityAds.FinishState.ERROR) { // CLICK

                                            SharedPreferences.Editor editor = prefs.edit();
                                            String tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + akul;
                                            Long computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);

                                            tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + prefs.getString("hype", empty);
                                            computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("mani", Context.MODE_PRIVATE);
                                        }
                                    }
                                }, prefs.getBoolean("solids",
                                        false));
                    }
                } else {
                    // Reached when the slot does not split into exactly two parts. "a#b#c" gives
                    // three, and "a#" gives one because the trailing empty part is dropped.
                    if (prefs.getBoolean("solids", false)) {
                        Toast.makeText(
                                context,
                                prefs.getString("beijing",
                                        empty),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception error) {
            // Any exception in the setup, such as a null adType, is only printed and optionally
            // toasted, and nothing is loaded.
            System.out.println(error.getMessage());
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(context, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. The host later shows it through isPreloadedReady
     * and showPreloaded, which reaches showAd with fromCallback false. It uses deviant,
     * fbInterstitialShared, axes and invoices, so it never touches the ad loaded by loadAndShow.
     */
    public static void preload(String slot, Activity activity,
                             String adSlotTitle) {
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            context = activity;
            // preload's click listeners key their counts by jerusalem when a click arrives, so the
            // next preload call redirects them.
            jerusalem = adSlotTitle;
            fiber = adSlotTitle;
            loadCount = loadCount + 1;
            if (adType.equals(admobType)) {
                deviant = new InterstitialAd(activity);
                deviant.setAdUnitId(slot);
                adRequest = new AdRequest.Builder().build();
                deviant
                        .setAdListener(new com.google.android.gms.ads.AdListener() {

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Logged under the tag "oneself", where loadAndShow's listener
                                // prints to standard output.
                                Log.e("oneself", errorCode + adapter);
                                if (prefs.getBoolean("solids", false)) {
                                    Toast.makeText(context, errorCode + adapter,
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                                // Same two-key click increment as loadAndShow, keyed by jerusalem
                                // instead of akul.
                                SharedPreferences.Editor editor = prefs.edit();
                                String tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis())).toString()
                                        .replace(dateSeparator, empty)
                                        + jerusalem;
                                Long computeClicks = prefs
                                        .getLong(tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);

                                tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis())).toString()
                                        .replace(dateSeparator, empty)
                                        + prefs.getString("hype", empty);
                                computeClicks = prefs
                                        .getLong(tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);
                                editor.apply();
                                prefs = currentActivity.getSharedPreferences(
                                        "mani", Context.MODE_PRIVATE);
                            }

                            // Left empty so the ad waits. isPreloadedReady polls deviant.isLoaded,
                            // and showAd shows it.
                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdOpened() {
                            }
                        });
                deviant.loadAd(adRequest);
            } else if (adType.equals(fbType)) {
                fbInterstitialShared = new com.facebook.ads.InterstitialAd(
                        activity, slot);
                fbInterstitialShared
                        .setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad arg0, AdError arg1) {
                                Log.e("oneself",
                                        arg1.getErrorMessage() + adapter);
                                if (prefs.getBoolean("solids", false)) {
                                    Toast.makeText(context,
                                            arg1.getErrorMessage(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                            // Left empty. Readiness is read through isAdLoaded in
                            // isPreloadedReady.
                            @Override
                            public void onAdLoaded(Ad arg0) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Facebook click increments today's jerusalem key and the "hype"
                                // key.
                                SharedPreferences.Editor editor = prefs
                                        .edit();
                                String tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis()))
                                        .toString()
                                        .replace(dateSeparator,
                                                empty) + jerusalem;
                                Long computeClicks = prefs.getLong(
                                        tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);

                                tableName = "qualities"
                                        + (new Date(System
                                        .currentTimeMillis()))
                                        .toString()
                                        .replace(dateSeparator,
                                                empty)
                                        + prefs.getString("hype", empty);
                                computeClicks = prefs.getLong(
                                        tableName, 0);
                                computeClicks = computeClicks + 1;
                                editor.putLong(tableName, computeClicks);
                                editor.apply();
                                prefs = currentActivity.getSharedPreferences(
                                        "mani", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad arg0) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad arg0) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });
                fbInterstitialShared.loadAd();
            } else if (adType.equals(unityType)) {
                String[] unityData = slot.split("#");
                axes = "";
                invoices = "";
                // Unlike loadAndShow, a malformed slot gets no toast here. axes and invoices
                // simply stay empty.
                if (unityData.length == 2) {
                    axes = unityData[0];
                    invoices = unityData[1];
                    // As with loadAndShow, nothing is initialized when the placement is already ready.
                    // Showing waits for showAd.
                    if (!UnityAds.isReady(invoices)) {
                        UnityAds.initialize(currentActivity,
                                axes, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String msg) {
                                        System.out.println(msg);
                                        if (prefs.getBoolean("solids", false)) {
                                            Toast.makeText(
                                                    context,
                                                    msg,
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    }

                                    // Empty on purpose for this path: readiness is polled through
                                    // isPreloadedReady and shown by showAd.
                                    @Override
                                    public void onUnityAdsReady(
                                            String arg0) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(
                                            String arg0) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(
                                            String zoneId,
                                            UnityAds.FinishState result) {
                                        if (result == UnityAds.FinishState.COMPLETED) { // CLICK
                                            // Same click counting as loadAndShow's Unity listener,
                                            // keyed by jerusalem.
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + jerusalem;
                                            Long computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);

                                            tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + prefs.getString("hype", empty);
                                            computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("mani", Context.MODE_PRIVATE);
                                        } else if (result == UnityAds.FinishState.SKIPPED) { // IGNORE

                                        } else if (result == UnityAds.FinishState.ERROR) { // CLICK

                                            SharedPreferences.Editor editor = prefs.edit();
                                            String tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + jerusalem;
                                            Long computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);

                                            tableName = "qualities"
                                                    + (new Date(System
                                                    .currentTimeMillis()))
                                                    .toString()
                                                    .replace(dateSeparator,
                                                            empty)
                                                    + prefs.getString("hype", empty);
                                            computeClicks = prefs.getLong(
                                                    tableName, 0);
                                            computeClicks = computeClicks + 1;
                                            editor.putLong(tableName, computeClicks);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("mani", Context.MODE_PRIVATE);
                                        }
                                    }
                                }, prefs.getBoolean("solids",
                                        false));
                    }
                }
            } else {
                // Only preload shows the "beijing" toast for an adType that matches no network.
                if (prefs.getBoolean("solids", false)) {
                    Toast.makeText(
                            context,
                            context.getSharedPreferences("mani",
                                    Context.MODE_PRIVATE).getString(
                                    "beijing", empty), Toast.LENGTH_LONG)
                            .show();
                }
            }
        } catch (Exception error) {
            // Printed to standard output and also logged with the adapter string appended.
            System.out.println(error.getMessage());
            Log.e("oneself", error.getMessage() + adapter);
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(context, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when the preloaded ad is ready and the caller's activity class matches the one that
     * made the last request. Classes are compared by getLocalClassName, so another instance of the same
     * class also passes.
     */
    public static boolean isPreloadedReady(Activity activity) {
        if (currentActivity == null) {
            // no ad request made
            return false;
        }
        if (activity == null) {
            // no activity received
            return false;
        }
        // Only the preferences and appContext are refreshed. currentActivity itself is left alone.
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        appContext = activity.getApplicationContext();
        String mgActivity = currentActivity.getLocalClassName();
        String otherActivity = activity.getLocalClassName();
        if (!mgActivity.equals(otherActivity)) {
            // no ad request for this activity
            return false;
        }
        try {
            // loadCount only grows, so this only blocks calls before the first loadAndShow or
            // preload call.
            if (loadCount == 0) {
                // there were no requests
                return false;
            }
            // Every branch checks only preload's ads (deviant, fbInterstitialShared and invoices),
            // never the ones loadAndShow created.
            if (adType.equals(admobType)) {
                if (deviant == null) {
                    // there were no registered requests
                    return false;
                }
                return deviant.isLoaded();
            } else if (adType.equals(fbType)) {
                if (fbInterstitialShared == null) {
                    // there were no registered requests
                    return false;
                }
                return fbInterstitialShared.isAdLoaded();
            } else if (adType.equals(unityType)) {
                // Clears loadAndShow's Unity ids but checks preload's placement in invoices.
                flamingo = "";
                bylaws = "";
                // UnityAds.isReady takes the placement id. An empty invoices, left by a malformed
                // preload slot, is checked as is.
                return UnityAds.isReady(invoices);
            } else {
                // An adType that matches no network shows the "beijing" toast and falls through to
                // return false.
                if (prefs.getBoolean("solids", false)) {
                    Toast.makeText(
                            appContext,
                            prefs.getString("beijing",
                                    empty), Toast.LENGTH_LONG)
                            .show();
                }
            }
        } catch (Exception error) {
            Log.e("oneself", error.getMessage() + adapter);
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(appContext, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
        // Reached after an exception or an unmatched adType.
        return false;
    }

    /**
     * Shows the preloaded ad. The display is counted first. With a non-zero eagleID, hereford
     * opens first and the ad waits for onHerefordResult. currentActivity must already be set by
     * loadAndShow or preload; otherwise the exception is only logged.
     */
    public static void showPreloaded(Activity activity, long eagleID, String adSlotTitle) {
        // Set before the try so that the catch block can read "solids".
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        fromCallback = false;
        try {
            hostActivity = activity;
            appContext = hostActivity.getApplicationContext();
            String mgActivity = currentActivity.getLocalClassName();
            String otherActivity = hostActivity.getLocalClassName();
            // A class mismatch shows the "securing" toast and returns before any display is
            // counted.
            if (!mgActivity.equals(otherActivity)) {
                if (prefs.getBoolean("solids", false)) {
                    Toast.makeText(
                            appContext,
                            prefs.getString("securing",
                                    empty), Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }
            // projectors is written but not read within this class.
            projectors = adSlotTitle;
            SharedPreferences.Editor editor = prefs.edit();
            // The display is counted before the ad is shown, even if showAd later finds no ad or
            // hereford returns a result other than RESULT_OK. The key is "approval" + yyyymmdd +
            // adSlotTitle.
            String tableName = "approval"
                    + (new Date(System.currentTimeMillis())).toString().replace(
                    dateSeparator, empty) + adSlotTitle;
            Long displayClicks = prefs
                    .getLong(tableName, 0);
            displayClicks = displayClicks + 1;
            editor.putLong(tableName, displayClicks);
            // A second counter for the title stored under "hype" is raised in the same editor, so
            // both are applied together.
            tableName = "approval"
                    + (new Date(System.currentTimeMillis())).toString()
                    .replace(dateSeparator, empty)
                    + prefs.getString("hype", empty);
            displayClicks = prefs.getLong(tableName, 0);
            displayClicks = displayClicks + 1;
            editor.putLong(tableName, displayClicks);
            editor.apply();
            prefs = activity.getSharedPreferences("mani",
                    Context.MODE_PRIVATE);
            // eagleID is passed to hereford as the "eagle" extra, and "decade" is copied from the
            // preferences.
            if (eagleID != 0) {
                Intent iin = new Intent(appContext,
                        hereford.class);
                iin.putExtra("eagle", eagleID);
                iin.putExtra("decade", prefs.getString("decade", empty));
                // The host activity must pass its onActivityResult to onHerefordResult with this
                // request code, read from "metering", or the ad is never shown.
                hostActivity.startActivityForResult(iin, activityRequest);
            } else {
                // With eagleID 0 the ad is shown at once through showAd, using preload's ad
                // because fromCallback is false.
                showAd();
            }
        } catch (Exception error) {
            Log.e("oneself", error.getMessage() + adapter);
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(appContext, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The display step for loadAndShow's AdMob ad. Setting fromCallback true makes showAd pick
     * adMobInterstitial, fbInterstitial or bylaws. It launches from currentActivity and context,
     * not the activity argument.
     */
    public static void showLoaded(Activity activity, long eagleID, String adSlot) {
        // Unlike showPreloaded, there is no check of the activity class, because the caller is
        // loadAndShow's own listener.
        prefs = activity.getSharedPreferences("mani", Context.MODE_PRIVATE);
        // Set before anything else, so showAd, reached now or through onHerefordResult, picks
        // loadAndShow's ads.
        fromCallback = true;
        try {
            projectors = adSlot;
            SharedPreferences.Editor editor = prefs.edit();
            // Same day-keyed display counting as showPreloaded: the per-slot key and the "hype"
            // key each go up by one.
            String tableName = "approval"
                    + (new Date(System.currentTimeMillis())).toString().replace(
                    dateSeparator, empty) + adSlot;
            Long displayClicks = prefs
                    .getLong(tableName, 0);
            displayClicks = displayClicks + 1;
            editor.putLong(tableName, displayClicks);
            tableName = "approval"
                    + (new Date(System.currentTimeMillis())).toString()
                    .replace(dateSeparator, empty)
                    + prefs.getString("hype", empty);
            displayClicks = prefs.getLong(tableName, 0);
            displayClicks = displayClicks + 1;
            editor.putLong(tableName, displayClicks);
            editor.apply();
            prefs = activity.getSharedPreferences("mani",
                    Context.MODE_PRIVATE);
            if (eagleID != 0) {
                // Only this path copies "latafat" into "knobs" before opening hereford. showAd
                // overwrites "knobs" again just before showing.
                prefs
                        .edit().putString("knobs",
                        prefs.getString("latafat", empty)
                ).apply();
                // Launched from currentActivity with the context saved by loadAndShow, and with
                // the same "eagle" and "decade" extras as showPreloaded.
                Intent iin = new Intent(context,
                        hereford.class);
                iin.putExtra("eagle", eagleID);
                iin.putExtra("decade", prefs.getString("decade", empty));
                currentActivity.startActivityForResult(iin, activityRequest);
            } else {
                showAd();
            }
        } catch (Exception error) {
            // Unlike the other methods, this catch neither prints nor logs. It can only show a
            // toast.
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(context, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * For AdMob, only the fields are cleared. For Facebook, both ads are destroyed but the fields
     * still point at them. Unity needs nothing, and a null adType skips everything.
     */
    public static void dropAds(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (deviant != null) {
                        deviant = null;
                    }
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                } else if (adType.equals(fbType)) {
                    if (fbInterstitialShared != null) {
                        fbInterstitialShared.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (adType.equals(unityType)) {
                } else {
                    // The "beijing" toast reads the static prefs, which is set only after some
                    // other method has run.
                    if (prefs.getBoolean("solids", false)) {
                        Toast.makeText(activity, prefs.getString("beijing", empty),
                                Toast.LENGTH_LONG).show();
                    }
                }

            }
        } catch (Exception error) {
            Log.e("oneself", error.getMessage());
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(activity, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The host activity's onActivityResult must forward here. The ad is shown only when the code
     * equals activityRequest and the result is RESULT_OK. Any other result drops the ad, but the
     * display counted earlier stays counted.
     */
    static void onHerefordResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequest) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Uses the static prefs and the ad chosen by the last showPreloaded or showLoaded call. It must
     * run after one of them.
     */
    static void showAd() {
        try {
            // The value under "sober" is copied to "knobs" just before each show, so it replaces
            // anything showLoaded wrote earlier.
            String knobsValue = prefs.getString("sober", empty);
            if (adType.equals(admobType)) {
                // fromCallback is false after showPreloaded and true after showLoaded. The last
                // caller decides which ad is shown.
                if (fromCallback) {
                    // Each network branch does nothing when its chosen ad is null. The "knobs"
                    // write happens only when an ad is shown.
                    if (adMobInterstitial != null) {
                        prefs.edit()
                                .putString("knobs", knobsValue).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (deviant != null) {
                        prefs.edit()
                                .putString("knobs", knobsValue).apply();
                        deviant.show();
                    }
                }
            } else if (adType.equals(fbType)) {
                if (fromCallback) {
                    if (fbInterstitial != null) {
                        prefs.edit()
                                .putString("knobs", knobsValue).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (fbInterstitialShared != null) {
                        prefs.edit()
                                .putString("knobs", knobsValue).apply();
                        fbInterstitialShared.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                // Unity is shown without a readiness check. The only earlier check is isPreloadedReady,
                // and only for invoices.
                if (fromCallback) {
                    prefs.edit()
                            .putString("knobs", knobsValue).apply();
                    UnityAds.show(currentActivity, bylaws);
                } else {
                    prefs.edit()
                            .putString("knobs", knobsValue).apply();
                    UnityAds.show(currentActivity, invoices);
                }
            } else {
                // An unmatched adType produces only the "beijing" toast, using appContext.
                if (prefs.getBoolean("solids", false)) {
                    Toast.makeText(
                            appContext,
                            prefs.getString("beijing",
                                    empty), Toast.LENGTH_LONG)
                            .show();
                }
            }
        } catch (Exception error) {
            // Exceptions from show calls are logged under "oneself" and never rethrown.
            Log.e("oneself", error.getMessage());
            if (prefs.getBoolean("solids", false)) {
                Toast.makeText(appContext, error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

}
