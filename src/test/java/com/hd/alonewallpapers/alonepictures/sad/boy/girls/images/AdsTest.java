/*
 * Drives analyses through the bird, preserves and hereford activities and checks what it writes to
 * the "mani" preferences. Those writes are today's per-slot display ("approval") and click
 * ("qualities") counters and the "knobs" marker, with ad records set in the "customized" JSON. The
 * network cases load an ad from an activity, then fire its listener or the hereford result by
 * hand. The other cases call the static helpers directly.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.count;
import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.customize;
import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.field;
import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Static state of analyses and UnityAds is cleared before each case, so no ad loaded by one
     * case is ready in the next.
     */
    @Before
    public void freshProcess() throws Exception {
        Host.reset();
    }

    /**
     * hereford without extras never finishes, so it can serve as the activity for direct calls
     * through a whole case.
     */
    private static hereford host() {
        hereford host = Robolectric.buildActivity(hereford.class).setup().get();
        analyses.init(host);
        return host;
    }

    /**
     * With the default records, bird counts the AdMob display under "more" and "total" at start
     * and opens hereford for result (3000 ms, request 7); the ad is shown only on RESULT_OK, not
     * on a cancel.
     */
    @Test
    public void loadAndShowOnAdMobCountsOpensHerefordAndShowsOnItsResult() throws Exception {
        bird screen = Robolectric.buildActivity(bird.class).setup().get();
        assertEquals(1, count("approval", "more"));
        assertEquals(1, count("approval", "total"));
        assertEquals("wait", prefs().getString("knobs", ""));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(hereford.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(3000, wait.intent.getLongExtra("eagle", 0));
        assertEquals(7, wait.requestCode);

        // Read before Host.watch swaps the listener, so clicks still reaches the app's counting
        // code.
        Object ad = field(analyses.class, null, "adMobInterstitial");
        AdListener clicks = (AdListener) field(InterstitialAd.class, ad, "listener");
        boolean[] shown = Host.watch(ad);
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("wait", prefs().getString("knobs", ""));
        assertFalse(shown[0]);
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals("advert", prefs().getString("knobs", ""));
        assertTrue(shown[0]);

        // Leaving the app through the ad counts as one click in the slot and one in "total".
        clicks.onAdLeftApplication();
        assertEquals(1, count("qualities", "more"));
        assertEquals(1, count("qualities", "total"));

        // Second field 0 (herefordMillis): no hereford opens, yet the display is still counted,
        // taking "more" from 1 to 2.
        customize("inuyasha41", "3,0,2,0,1,5,admob,more");
        screen = Robolectric.buildActivity(bird.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("advert", prefs().getString("knobs", ""));
        assertEquals(2, count("approval", "more"));
    }

    @Test
    public void loadAndShowOnFacebookShowsAtOnceAndCountsClicks() throws Exception {
        // With Facebook, bird opens no hereford and counts no display at start.
        customize("inuyasha41", "3,3000,2,0,1,5,facebook,more");
        bird screen = Robolectric.buildActivity(bird.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, count("approval", "more"));

        // The listener is private to the ad object, so it is read by reflection and called as on a
        // click.
        com.facebook.ads.InterstitialAd ad = (com.facebook.ads.InterstitialAd) field(analyses.class, null, "fbInterstitial");
        ((InterstitialAdListener) field(ad.getClass(), ad, "listener")).onAdClicked(ad);
        assertEquals(1, count("qualities", "more"));
        assertEquals(1, count("qualities", "total"));
    }

    @Test
    public void loadAndShowOnUnityShowsWhenReadyAndCountsItsFinish() {
        Robolectric.buildActivity(preserves.class).setup();
        assertEquals(1, count("qualities", "start"));
        assertEquals(1, count("qualities", "total"));

        // the placement is ready now: a second start neither initializes nor shows
        Robolectric.buildActivity(preserves.class).setup();
        assertEquals(1, count("qualities", "start"));
    }

    /**
     * A "preload" record makes preserves load the ad without showing it: the marker stays "home"
     * and nothing is counted until speech is clicked.
     */
    @Test
    public void preloadWaitsForShowPreloadedAndDropAdsDropsIt() throws Exception {
        customize("inuyasha32", "3,0,2,0,1,5,facebook,preload");
        preserves screen = Robolectric.buildActivity(preserves.class).setup().get();
        boolean[] shown = Host.watch(field(analyses.class, null, "fbInterstitialShared"));
        assertEquals("home", prefs().getString("knobs", ""));
        assertEquals(0, count("approval", "preload"));
        // Readiness belongs to the activity that preloaded; another activity, here host(), sees
        // false.
        assertTrue(analyses.isPreloadedReady(screen));
        assertFalse(analyses.isPreloadedReady(host()));

        // herefordMillis is 0, so the click shows the ad at once and projectors records "preload"
        // as the last shown slot.
        screen.findViewById(R.id.speech).performClick();
        assertEquals(1, count("approval", "preload"));
        assertEquals("preload", analyses.projectors);
        assertEquals("advert", prefs().getString("knobs", ""));
        assertTrue(shown[0]);
        assertNull(shadowOf(screen).getNextStartedActivity());

        analyses.dropAds(screen);
        assertFalse(analyses.isPreloadedReady(screen));
    }

    @Test
    public void preloadClicksCountUnderItsOwnSlot() throws Exception {
        preserves screen = Robolectric.buildActivity(preserves.class).setup().get();
        com.facebook.ads.InterstitialAd ad = (com.facebook.ads.InterstitialAd) field(analyses.class, null, "fbInterstitialShared");
        ((InterstitialAdListener) field(ad.getClass(), ad, "listener")).onAdClicked(ad);
        assertEquals(1, count("qualities", "preload"));

        // Unity, in a new process: loadAndShow runs first on Facebook under "start", then the preloaded ad finishes
        Host.reset();
        // Host.reset leaves the preferences alone, so the "start" count from earlier is read back
        // and must stay unchanged.
        long started = count("qualities", "start");
        customize("inuyasha31", "3,0,2,0,1,5,facebook,start");
        customize("inuyasha32", "3,0,3,0,1,5,unity,1234567#preload");
        screen = Robolectric.buildActivity(preserves.class).setup().get();
        screen.findViewById(R.id.speech).performClick();
        // The Unity finish lands in "preload" (1 to 2), not in the "start" slot that loadAndShow
        // used.
        assertEquals(2, count("qualities", "preload"));
        assertEquals(started, count("qualities", "start"));
    }

    /**
     * Keys are kind, today's date as yyyyMMdd, then slot, so the 1999 key for "y" is not read.
     */
    @Test
    public void dailyCountersReadTodaysKeysOfTheSlot() {
        hereford host = host();
        count("approval", "x", 4);
        count("qualities", "x", 2);
        prefs().edit().putLong("approval19990101y", 9).commit();
        assertEquals(4, analyses.displaysToday(host, "x"));
        assertEquals(2, analyses.clicksToday(host, "x"));
        assertEquals(0, analyses.displaysToday(host, "y"));
        assertEquals(0, analyses.clicksToday(host, "y"));
    }

    /**
     * With 2, 3 and 1, nine calls allow only calls 3, 6 and 9, while "meredithx" counts all nine.
     */
    @Test
    public void frequencyAllowsTheCallsThatDelayIntervalAndLimitAllow() {
        hereford host = host();
        StringBuilder allowed = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            if (analyses.frequencyAllows(host, "x", 2L, 3L, 1L)) {
                allowed.append(call).append(' ');
            }
        }
        assertEquals("3 6 9 ", allowed.toString());
        assertEquals(9, prefs().getLong("meredithx", 0));

        // With "publx" at 1, calls 10 to 12 are all refused, even call 12, a multiple of 3.
        prefs().edit().putLong("publx", 1).commit();
        assertFalse(analyses.frequencyAllows(host, "x", 2L, 3L, 1L));
        assertFalse(analyses.frequencyAllows(host, "x", 2L, 3L, 1L));
        assertFalse(analyses.frequencyAllows(host, "x", 2L, 3L, 1L));
    }

    /**
     * Fields in order: displayLimit 3, herefordMillis 3000, clickLimit 2, delay 1, interval 0
     * raised to 1, limit 5. Spaces around numbers are trimmed, the network is trimmed and
     * lowercased, and spaces inside the unit id are removed.
     */
    @Test
    public void accentParsesEightFieldsOrKeepsZeros() {
        accent record = new accent(" 3, 3000,2,1, 0,5, AdMob ,Unit ID");
        assertEquals("3 3000 2 1 1 5", record.displayLimit + " " + record.herefordMillis + " " + record.clickLimit + " "
                + record.delay + " " + record.interval + " " + record.limit);
        assertEquals("admob", record.network);
        assertEquals("UnitID", record.unitId);
        assertEquals(1, new accent("1,2,3,4,-3,6,unity,a#b").interval);

        // An empty unit id, fewer than eight fields, or a word, blank or empty value in a numeric
        // field leaves every number 0 and network and unitId as empty strings, not null.
        for (String rejected : new String[] {"1,2,3,4,5,6,x,", "1,2,3", "one,2,3,4,5,6,x,y", "1,2,3, ,5,6,x,y",
                "1,2,3,4,five,6,x,y", "1,2,3,4,5,,x,y"}) {
            accent none = new accent(rejected);
            assertEquals(rejected, 0, none.displayLimit + none.herefordMillis + none.clickLimit + none.delay + none.interval + none.limit);
            assertEquals("", none.network + none.unitId);
        }
    }

    /**
     * Toasts appear only once "solids" is true.
     */
    @Test
    public void solidsShowsTheMessagesOfUnknownNetworksAndOtherScreens() {
        hereford host = host();
        analyses.setAdType("UNITY");
        analyses.loadAndShow("1234567", host, 0L, "x");
        assertEquals(0, ShadowToast.shownToastCount());

        prefs().edit().putBoolean("solids", true).commit();
        analyses.loadAndShow("1#2#3", host, 0L, "x");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        // With the unknown type "other", preload and isPreloadedReady each show "Unknown ad
        // network", three toasts in all.
        analyses.setAdType("other");
        analyses.preload("slot", host, "x");
        analyses.isPreloadedReady(host);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        // An activity other than host gets "This ad belongs to another screen", and no display is
        // counted.
        analyses.showPreloaded(Robolectric.buildActivity(Activity.class).setup().get(), 0, "x");
        assertEquals("This ad belongs to another screen", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("approval", "x"));

        // With a known type, the call from host counts one display and adds no toast; the unknown
        // type then makes onHerefordResult add the fifth.
        analyses.setAdType("facebook");
        analyses.showPreloaded(host, 5, "x");
        assertEquals(1, count("approval", "x"));
        analyses.setAdType("other");
        analyses.onHerefordResult(7, Activity.RESULT_OK, null);
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }
}
