package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints what the launcher screen
 * shows. Run by the README's start command; the plain test run skips it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Activity shown = Host.launch();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        print(shown.findViewById(android.R.id.content));
        Intent next = shadowOf(shown).getNextStartedActivity();
        System.out.println("started next: " + (next == null ? "nothing" : next));
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            System.out.println("rating bar");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
