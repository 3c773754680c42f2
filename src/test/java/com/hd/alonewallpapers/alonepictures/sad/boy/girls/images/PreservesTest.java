/*
 * Checks preserves, the screen the launcher opens: its texts, the rating layout, where squeeze
 * leads, when speech shows the preloaded ad or closes the screen, and whether a resume keeps it.
 * State is passed in through the "mani" preferences, the "customized" JSON and today's counters.
 * Static ad state is cleared before each case.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.count;
import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.customize;
import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PreservesTest {

    @Before
    public void freshProcess() throws Exception {
        Host.reset();
    }

    private static preserves start() {
        return Robolectric.buildActivity(preserves.class).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Starts through the manifest's launch intent, so it also checks that preserves is the
     * launcher activity, with astros hidden and the marker "home".
     */
    @Test
    public void launcherOpensPreservesWithShippedTexts() throws Exception {
        Activity screen = Host.launch();

        assertTrue(screen instanceof preserves);
        assertEquals("Thank you for using our pictures", text(screen, R.id.rowing));
        assertEquals("Rate us", text(screen, R.id.squeeze));
        assertEquals("Exit", text(screen, R.id.speech));
        assertEquals("Sad boy and girl pictures", text(screen, R.id.wives));
        assertEquals("Rate us to open the store page", text(screen, R.id.weighed));
        assertEquals(View.GONE, screen.findViewById(R.id.astros).getVisibility());
        assertEquals("home", prefs().getString("knobs", ""));
    }

    /**
     * The first squeeze opens this app's own store page through the store and sets "sensitive" to
     * 1; with that set, the next squeeze opens bird.
     */
    @Test
    public void squeezeOpensThisAppsStorePageOnceThenMoreApps() {
        Host.store();
        preserves screen = start();
        ShadowActivity shadow = shadowOf(screen);

        screen.findViewById(R.id.squeeze).performClick();
        Intent page = shadow.getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), page.getDataString());
        assertEquals("com.android.vending", page.getComponent().getPackageName());
        assertEquals(0x10000000 | 0x200000 | 0x4000000, page.getFlags());
        assertEquals(1, prefs().getLong("sensitive", 0));

        screen.findViewById(R.id.squeeze).performClick();
        assertEquals(bird.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Without a store app the same page opens as an https link naming no app.
     */
    @Test
    public void squeezeOpensPlainLinkWithoutTheStore() {
        preserves screen = start();
        screen.findViewById(R.id.squeeze).performClick();

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), page.getDataString());
        assertNull(page.getComponent());
    }

    @Test
    public void laterSqueezeFollowsManners() {
        // manners, cairns -> whether the "triumph" link opens (else bird)
        Object[][] cases = {{"ALWAYS", 1L, true}, {"alternate", 0L, true}, {"alternate", 1L, false}, {"apps", 0L, false}};
        for (Object[] c : cases) {
            // "sensitive" is 1, so every case is a later squeeze: uppercase "ALWAYS" opens the
            // link even with cairns 1, "alternate" opens it only with cairns 0, and "apps" opens
            // bird.
            prefs().edit().putLong("sensitive", 1).putLong("cairns", (Long) c[1]).commit();
            customize("manners", c[0]);
            preserves screen = start();
            screen.findViewById(R.id.squeeze).performClick();

            Intent next = shadowOf(screen).getNextStartedActivity();
            if ((Boolean) c[2]) {
                // The pub search link goes out with only the new-task flag and sets the marker to
                // "link".
                assertEquals("market://search?q=pub:wallpapers", next.getDataString());
                assertEquals(268435456, next.getFlags());
                assertEquals("link", prefs().getString("knobs", ""));
            } else {
                assertEquals(bird.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    /**
     * With the default records, speech counts the preloaded ad under "preload" and "total", keeps
     * the screen open and waits on hereford (2000 ms, "Please wait", request 7); the ad shows only
     * on RESULT_OK.
     */
    @Test
    public void speechCountsThePreloadedAdAndOpensHereford() throws Exception {
        preserves screen = start();
        boolean[] shown = Host.watch(Host.field(analyses.class, null, "fbInterstitialShared"));
        screen.findViewById(R.id.speech).performClick();

        assertFalse(screen.isFinishing());
        assertEquals(1, count("approval", "preload"));
        assertEquals(1, count("approval", "total"));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(hereford.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(2000, wait.intent.getLongExtra("eagle", 0));
        assertEquals("Please wait", wait.intent.getStringExtra("decade"));
        assertEquals(7, wait.requestCode);

        assertFalse(shown[0]);
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals("advert", prefs().getString("knobs", ""));
        assertTrue(shown[0]);
    }

    @Test
    public void speechClosesWhenAGateFailsOrNoAdIsReady() {
        // Each of these alone closes the screen on speech: "unused" false, "sensitive" set, three
        // displays or two clicks today under "preload", or a record whose sixth field, limit, is
        // 0.
        Runnable[] failures = {
                () -> prefs().edit().putBoolean("unused", false).commit(),
                () -> prefs().edit().putLong("sensitive", 1).commit(),
                () -> count("approval", "preload", 3),
                () -> count("qualities", "preload", 2),
                () -> customize("inuyasha32", "3,2000,2,0,1,0,facebook,preload"),
        };
        for (Runnable failure : failures) {
            // readAgain true is needed because the defaults were already applied at app start;
            // without it the cleared preferences would stay empty.
            prefs().edit().clear().commit();
            PreferenceManager.setDefaultValues(RuntimeEnvironment.getApplication(), "mani", 0, R.xml.mani, true);
            failure.run();
            preserves screen = start();
            screen.findViewById(R.id.speech).performClick();
            assertTrue(screen.isFinishing());
        }

        // A dropped ad also closes the screen, and nothing is started.
        preserves screen = start();
        analyses.dropAds(screen);
        screen.findViewById(R.id.speech).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void lambCloses() {
        preserves screen = start();
        screen.findViewById(R.id.lamb).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * With "unused" false and "jagad" at 4, the rating layout shows with speech hidden and squeeze
     * centred instead of right-aligned, and jagad reaches 5. At 5 the next start shows the normal
     * layout and jagad stays 5.
     */
    @Test
    public void ratingLayoutShowsOneCentredButtonAndCountsUpToFive() {
        prefs().edit().putBoolean("unused", false).putLong("jagad", 4).commit();
        preserves screen = start();
        assertEquals("Do you like our pictures? Please rate us", text(screen, R.id.rowing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.astros).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.speech).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.squeeze).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(5, prefs().getLong("jagad", 0));

        screen = start();
        assertEquals("Thank you for using our pictures", text(screen, R.id.rowing));
        assertEquals(View.GONE, screen.findViewById(R.id.astros).getVisibility());
        assertEquals(5, prefs().getLong("jagad", 0));
    }

    /**
     * "signifies" 0 keeps both buttons visible and leaves jagad at 0.
     */
    @Test
    public void ratingLayoutKeepsBothButtonsUnlessCountsAllow() {
        prefs().edit().putBoolean("unused", false).commit();
        customize("signifies", 0);
        preserves screen = start();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.astros).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.speech).getVisibility());
        assertEquals(0, prefs().getLong("jagad", 0));

        // the counts rule passes without venu
        customize("venu", "other");
        // With dansk 10, sentinel 6, cairns 1 and featuring 1 the counts rule passes and speech is
        // hidden.
        prefs().edit().putLong("dansk", 10).putLong("sentinel", 6).putLong("cairns", 1).putLong("featuring", 1).commit();
        screen = start();
        assertEquals(View.GONE, screen.findViewById(R.id.speech).getVisibility());

        // a display of the total slot today hides the rating layout
        count("approval", "total", 1);
        screen = start();
        assertEquals("Thank you for using our pictures", text(screen, R.id.rowing));
    }

    @Test
    public void resumeStaysOnlyForAnAcceptedMarker() {
        // marker, last shown slot -> whether preserves stays
        Object[][] cases = {{"wait", null, true}, {"home", null, true}, {"advert", "start", true},
                {"advert", "preload", false}, {"apps", null, false}, {"link", null, false}};
        // Only "wait", "home", and "advert" after a "start" ad keep preserves on resume; "advert"
        // after the preloaded ad, "apps" and "link" close it. Each case resets the marker to
        // "home".
        for (Object[] c : cases) {
            ActivityController<preserves> controller = Robolectric.buildActivity(preserves.class).setup();
            assertFalse(controller.get().isFinishing());
            // projectors is static, so the last shown slot is set on it directly.
            analyses.projectors = (String) c[1];
            prefs().edit().putString("knobs", (String) c[0]).commit();
            controller.pause().resume();
            assertEquals(c[0] + "", c[2], !controller.get().isFinishing());
            assertEquals("home", prefs().getString("knobs", ""));
        }
    }

    /**
     * Resuming with a kept marker loads the preloaded ad again, so it is ready after a drop.
     */
    @Test
    public void resumeReloadsADroppedPreloadedAd() {
        ActivityController<preserves> controller = Robolectric.buildActivity(preserves.class).setup();
        analyses.dropAds(controller.get());
        assertFalse(analyses.isPreloadedReady(controller.get()));

        prefs().edit().putString("knobs", "wait").commit();
        controller.pause().resume();
        assertTrue(analyses.isPreloadedReady(controller.get()));
    }
}
