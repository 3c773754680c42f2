/*
 * Checks bird with its own ad turned off: the item rows, the links behind the item images, the
 * share menu and the yoga button. Each image opens its Play page as an https link naming no app,
 * or as a market: link sent to the store app once Host.store has installed one.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BirdTest {

    @Before
    public void freshProcess() throws Exception {
        Host.reset();
        // bird's own ad is tested with the ads; here it stays off
        prefs().edit().putBoolean("unused", false).commit();
    }

    @Test
    public void showsTheItemsAndEachImageOpensItsLink() {
        bird screen = Robolectric.buildActivity(bird.class).setup().get();
        // Opening bird sets the marker to "apps".
        assertEquals("apps", prefs().getString("knobs", ""));
        assertEquals("More apps", ((TextView) screen.findViewById(R.id.moldova)).getText().toString());

        // Each row is title view, clickable image, button; the image opens the link, and the
        // button has to read "Open".
        int[][] items = {{R.id.alto, R.id.anay, R.id.compressor}, {R.id.charset, R.id.since, R.id.kenya},
                {R.id.brilliant, R.id.innocent, R.id.htdocs}, {R.id.full, R.id.asean, R.id.further},
                {R.id.arctic, R.id.prisoner, R.id.enlarged}, {R.id.elderly, R.id.excise, R.id.wars},
                {R.id.diagram, R.id.consult, R.id.clocks}, {R.id.crush, R.id.slopes, R.id.stopped}};
        String[] texts = {"Sad boy pictures", "Sad girl pictures", "Alone quotes", "Broken heart images",
                "Love failure", "Lonely status", "Rain wallpapers", "Dark wallpapers"};
        String[] links = {"sadboy", "sadgirl", "quotes", "brokenheart", "lovefailure", "lonely", "rain", "dark"};
        for (int i = 0; i < items.length; i++) {
            assertEquals(texts[i], ((TextView) screen.findViewById(items[i][0])).getText().toString());
            assertEquals("Open", ((TextView) screen.findViewById(items[i][2])).getText().toString());
            screen.findViewById(items[i][1]).performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.hd.alonewallpapers." + links[i],
                    link.getDataString());
            // Without a store app the intent names no target app.
            assertNull(link.getComponent());
        }

        // With a store that handles market:, the same click sends a market link straight to
        // com.android.vending, with the new-task, reset-task-if-needed and clear-top flags.
        Host.store();
        screen.findViewById(R.id.slopes).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.hd.alonewallpapers.dark", link.getDataString());
        assertEquals("com.android.vending", link.getComponent().getPackageName());
        assertEquals(0x10000000 | 0x200000 | 0x4000000, link.getFlags());
    }

    @Test
    public void shareSendsThisAppsLinkAndYogaCloses() {
        bird screen = Robolectric.buildActivity(bird.class).setup().get();

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is this app's own Play URL, built from its package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.yoga).performClick();
        assertTrue(screen.isFinishing());
    }
}
