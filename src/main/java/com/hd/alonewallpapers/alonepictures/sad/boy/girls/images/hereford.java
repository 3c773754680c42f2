/*
 * A full-screen, title-less screen that shows one centred line of white 20sp text, taken from the
 * "decade" extra. When the "eagle" extra is above zero, it waits that many milliseconds, then
 * returns RESULT_OK with a single extra and closes itself. On start it also writes the "latafat"
 * value to "knobs" in the shared "mani" preferences. preserves reads "latafat" as its enrollment
 * field, so returning from this screen keeps preserves open.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class hereford extends Activity {

	SharedPreferences quarterly;
	String rolex, updated;
	long scare;
	Bundle energy;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// With no extras at all, the delay is 0 and the text is empty, so the timer never starts
		// and no result is set.
		energy = getIntent().getExtras();
		if (energy == null) {
			scare = 0;
			rolex = "";
		} else {

			scare = energy.getLong("eagle");
			rolex = energy.getString("decade");
		}

		quarterly = getSharedPreferences("mani", 0);
		// updated is the "dubbed" value. It becomes the key of the extra returned in onFinish.
		updated = quarterly.getString("dubbed", "");

		quarterly.edit().putString("knobs", quarterly.getString("latafat", "")).apply();
			
			
		// Must run before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);
		TextView text = new TextView(this);

		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		text.setText(rolex);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		text.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which centres the text both horizontally and vertically.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		layout.addView(text, lp);
		setContentView(layout);

		// Using the same value for the total and the tick interval means onFinish is all that
		// matters. For example, eagle = 3000 closes the screen after about 3 seconds.
		if (scare > 0)
			new CountDownTimer(scare, scare) {

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					Intent i = new Intent();
					// The extra carries an empty string; its key is what the receiver checks.
					i.putExtra(updated, "");
					setResult(RESULT_OK, i);
					hereford.this.finish();

				}

			}.start();

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

}
