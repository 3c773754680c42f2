/*
 * Checks hereford, the wait screen opened for result. It shows the "decade" text full screen, and
 * after "eagle" milliseconds it finishes with RESULT_OK and a "done" extra. Without extras it
 * shows no text and stays open.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static com.hd.alonewallpapers.alonepictures.sad.boy.girls.images.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HerefordTest {

    /**
     * Relies on the layout having the text as the first child of the content's first child.
     */
    private static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheTextFullScreenAndReturnsOkAfterTheDelay() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), hereford.class)
                .putExtra("eagle", 3000L).putExtra("decade", "Please wait");
        hereford screen = Robolectric.buildActivity(hereford.class, open).setup().get();
        assertEquals("Please wait", shownText(screen));
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("wait", prefs().getString("knobs", ""));

        // 2900 ms is short of 3000, so the screen is still open; 200 ms more passes it, and the
        // result is set as it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("done"));
    }

    @Test
    public void withoutExtrasStaysWithNoText() {
        hereford screen = Robolectric.buildActivity(hereford.class).setup().get();
        // Even a minute later, without "eagle", the screen has not finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("", shownText(screen));
        assertFalse(screen.isFinishing());
    }
}
