package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

/**
 * An exit-style screen with three buttons, cedar, badly and nay, and a rating bar that starts
 * hidden. onCreate reads dozens of strings and counters from the shared "mani" preferences, picks
 * one of two prompt texts and may hide badly; it may also call loadAndShow for adSlot and preload
 * for preloadedSlot. Each time the screen comes back to the foreground after the first, onResume
 * compares "knobs" with three stored values to decide whether to stay or finish, and it preloads
 * again when the gate allows. cedar increments "sensitive" or opens other screens, badly shows a
 * preloaded ad or closes, and nay closes. Once "sensitive" is at least 1, every ad gate here
 * fails.
 */
public class preserves extends Activity {

	long bald;

	SharedPreferences quarterly;
	/**
	 * dummies ("weir"), enrollment ("latafat") and spruce ("sober") are the three values that
	 * onResume compares with "knobs".
	 */
	String allergies, architects, adSlot, preloadedSlot, brake, breakfast, dummies, enrollment, herring, isolation, mitsubishi, monarch, packers, pendants, radiator, radiology, ranjit, redhead, spruce, thiruvoli, tribute, totalSlot, vyomdev, weaver;
	SharedPreferences.Editor tongue;

	/**
	 * The parsed "vibhore" value, used as Intent flags in word3.
	 */
	int corrected;

	Button cedar, badly;
	melody settings;

	/**
	 * These are snapshots of preference counters taken in onCreate. assigning ("jagad") is also
	 * incremented in place when the layout changes, and ekanpreet ("sensitive") when cedar opens
	 * the store page.
	 */
	long anglican, getaways, powerpoint, assigning, madhuk;

	long ekanpreet;

	/**
	 * Counts onResume calls since onCreate. The first resume follows creation directly and is
	 * skipped by the check in onResume.
	 */
	long jeevan;

	private InterstitialAd copying;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		jeevan = 0;
		settings = new melody();

		quarterly = getSharedPreferences("mani", 0);
		
		String emptyString ="";
		dummies = quarterly.getString("weir", emptyString);
		adSlot = quarterly.getString("turquoise", emptyString);
		preloadedSlot = quarterly.getString("shubhankar", emptyString);
		enrollment = quarterly.getString("latafat", emptyString);
		spruce = quarterly.getString("sober", emptyString);
		vyomdev = quarterly.getString("cherries", emptyString);
		totalSlot = quarterly.getString("hype", emptyString);
		ranjit = quarterly.getString("spot", emptyString);
		isolation = quarterly.getString("dynamic", emptyString);
		redhead = quarterly.getString("relation", emptyString);
		monarch = "";
		radiator = quarterly.getString("adapter", emptyString);
		weaver = quarterly.getString("pundit", emptyString);
		herring = quarterly.getString("citing", emptyString);
		pendants = quarterly.getString("eighteen", emptyString);
		tribute = quarterly.getString("cousin", emptyString);
		mitsubishi = quarterly.getString("indumat", emptyString);
		thiruvoli = quarterly.getString("lavender", emptyString);
		allergies = quarterly.getString("vadiraj",emptyString);
		brake = quarterly.getString("faqs",emptyString);
		breakfast = quarterly.getString("triumph",emptyString);
		architects = quarterly.getString("habit",emptyString);
		packers = quarterly.getString("schedules",emptyString);
		radiology = quarterly.getString("conception",emptyString);
		// "vibhore" falls back to the "schedules" value. Whichever is used must be a decimal
		// integer, or Integer.parseInt throws NumberFormatException.
		corrected= Integer.parseInt(quarterly.getString("vibhore",packers));
		// Starts "knobs" at dummies, so a later onResume stays open only if something else has
		// changed it or it still matches.
		getSharedPreferences("mani", 0).edit().putString("knobs", dummies).apply();

		Gson gson1 = new Gson();

		melody config = gson1.fromJson(quarterly.getString("customized", emptyString), melody.class);

		anglican = quarterly.getLong("cairns", 0);
		getaways = quarterly.getLong("before", 0);
		bald = quarterly.getLong("dansk", 0);
		powerpoint = quarterly.getLong("sentinel", 0);
		madhuk = quarterly.getLong("featuring", 0);
		ekanpreet = quarterly.getLong("sensitive", 0);
		assigning = quarterly.getLong("jagad", 0);

			
			// Only one JSON parse happens before this point; its result, config, is used below.
			setContentView(R.layout.manmohan);
				
			cedar = ((Button) findViewById(R.id.squeeze));
			cedar.setText(quarterly.getString("valerie", emptyString));
			
			badly=((Button) findViewById(R.id.speech));
			badly.setText(quarterly.getString("panmoli", emptyString));
			
			
			cedar.setOnClickListener(new word3());
			
			badly.setOnClickListener(new word4());
			
			
			Button nay = ((Button) findViewById(R.id.lamb));
			RatingBar rishi = ((RatingBar) findViewById(R.id.astros));
			
			// Hidden here; only the second prompt branch below shows it again.
			rishi.setVisibility(View.GONE);

			nay.setOnClickListener(new word5());
			
			if (config.inuyasha31 == null)
				config.inuyasha31 = "";
			analyses.init(preserves.this);
			accent adRecord = new accent(config.inuyasha31);
			
			boolean ishant =true;
			// The same five-way gate as in bird, applied to adSlot and inuyasha31. Its result is
			// kept in ishant so the ad call can run after the labels are set.
			if ((analyses.displaysToday(preserves.this, adSlot) >= adRecord.displayLimit) || (analyses.clicksToday(preserves.this, adSlot) >= adRecord.clickLimit) ||  (quarterly.getLong("sensitive", 0) >= 1) || quarterly.getBoolean("unused", false) == false || !analyses.frequencyAllows(preserves.this, adSlot, adRecord.delay, adRecord.interval, adRecord.limit))
				ishant =false;
			
			// The else branch runs only when displaysToday(totalSlot) is 0, ishant is false, "sensitive" is
			// below 1 and "jagad" is below 5.
			if (!((analyses.displaysToday(preserves.this, totalSlot) == 0) && !ishant)
					|| (ekanpreet >= 1) || (assigning >= 5)) {
				((TextView) findViewById(R.id.rowing))
						.setText(quarterly.getString("search", emptyString));

			} else {
				((TextView) findViewById(R.id.rowing))
				.setText(quarterly.getString("atomic", emptyString));
				// The rating bar appears only together with the "atomic" prompt.
				rishi.setVisibility(View.VISIBLE);
				
				Gson gson2 = new Gson();

				// Parses "customized" again, so config now comes from this second parse and is the
				// one used below and after the if.
				config = gson2.fromJson(quarterly.getString("customized", emptyString),
						melody.class);

				if (config.inuyasha32 == null)
					config.inuyasha32 = "";
				new accent(config.inuyasha32);

				// True if either half holds. First half: it is not the case that "unused" is true
				// with totalSlot displays already counted, the "cairns" plus "featuring" sum
				// exceeds signifies, and venu equals radiology. Second half: for example, dansk 10
				// plus sentinel 6 gives 16, which is above 15, and cairns 1 plus featuring 1 gives
				// 2, which is above 1. In that case it holds whatever the first half says.
				if ((!((quarterly.getBoolean("unused", false) == true) && (analyses.displaysToday(
						preserves.this, totalSlot) != 0))
						&& anglican + madhuk > config.signifies && config.venu
								.equals(radiology)) || (bald + powerpoint > 15 && anglican
								+ madhuk > 1)) {

					((Button) findViewById(R.id.speech)).setVisibility(View.GONE);


					Button primary = ((Button) findViewById(R.id.squeeze));
				    
					// The layout params must be RelativeLayout params, which holds because the
					// cast assumes the button sits in a RelativeLayout.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)primary.getLayoutParams();
					// An anchor of 0 removes the right-alignment rule, so the centring rule below
					// decides where squeeze sits.
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					    
					primary.setLayoutParams(layoutParams);
					
					tongue = quarterly.edit();
					// This block runs only in the else branch, which needs "jagad" below 5, so it
					// can run at most five times across launches. For example, at 4 it raises the
					// count to 5, and the next onCreate takes the "search" branch.
					tongue.putLong("jagad", quarterly.getLong("jagad", 0) + 1);
					tongue.apply();
					quarterly = getSharedPreferences("mani", 0);
					assigning = assigning + 1;

				}
			

			}


			((TextView) findViewById(R.id.wives)).setText(quarterly.getString("allocation", emptyString));
			((TextView) findViewById(R.id.weighed)).setText(quarterly.getString("assessment", emptyString));

			
			
			// ishant was set before the prompt logic, so showing the ad does not depend on which
			// prompt was chosen.
			if (ishant) {
				
				analyses.setAdType(adRecord.network);
				
				analyses.loadAndShow(adRecord.unitId, preserves.this,
						adRecord.herefordMillis, adSlot);
			}
			
			if (config.inuyasha32 == null)
				config.inuyasha32 = "";
			accent preloadedRecord = new accent(config.inuyasha32);
			
			boolean showSecond = true;
			// Second gate, which runs without the frequencyAllows check. When it passes, preload runs
			// with preloadedSlot.
			if ((analyses.displaysToday(preserves.this, preloadedSlot) >= preloadedRecord.displayLimit) || (analyses.clicksToday(preserves.this, preloadedSlot) >= preloadedRecord.clickLimit) ||  (quarterly.getLong("sensitive", 0) >= 1) || quarterly.getBoolean("unused", false) == false)
				showSecond =false;
			
			// Preloading here lets badly show the ad without waiting.
			if((showSecond)){
				analyses.setAdType(preloadedRecord.network);
				
				analyses.preload(preloadedRecord.unitId, preserves.this,
						preloadedSlot);
			}

	}

	protected void onDestroy() {
		
		// Resets the marker even when this screen is destroyed without finishing through onResume.
		getSharedPreferences("mani", 0).edit().putString("knobs", dummies)
				.apply();

		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		jeevan = jeevan + 1;

	    boolean likes=false;

		// The check runs only on the second and later resumes. For example, onCreate sets the
		// count to 0, the first resume makes it 1 and is skipped, and a return from another screen
		// makes it 2 and runs the check.
		if (jeevan > 1) {
			
			// decide from the stored marker whether this screen stays open
			if(getSharedPreferences("mani", 0).getString("knobs", "").equals(enrollment))
			{
				// "latafat" is the value that hereford writes, so returning from that screen keeps
				// this one open.
				likes=true;
			}
			else if(getSharedPreferences("mani", 0).getString("knobs", "").equals(spruce))
			{
				// A match on spruce keeps the screen open only when projectors equals adSlot.
				if(analyses.projectors.equals(adSlot))
					likes=true;
			}
			else if(getSharedPreferences("mani", 0).getString("knobs", "").equals(dummies))
			{
				likes=true;
			}
			
			// Only a screen that stays open refreshes its preload.
			if(likes)
			{
			Gson gson2 = new Gson();

			melody config = gson2.fromJson(quarterly.getString("customized", ""),
					melody.class);

			if (config.inuyasha32 == null)
				config.inuyasha32 = "";
			accent preloadedRecord = new accent(config.inuyasha32);
			
			boolean ishant =true;
			if ((analyses.displaysToday(preserves.this, preloadedSlot) >= preloadedRecord.displayLimit) || (analyses.clicksToday(preserves.this, preloadedSlot) >= preloadedRecord.clickLimit) ||  (quarterly.getLong("sensitive", 0) >= 1) || quarterly.getBoolean("unused", false) == false)
				ishant =false;
			
			if((ishant)){
				
				
				if(analyses.isPreloadedReady(this))
				{
					// A ready ad that belongs to another slot is dropped and replaced. One already
					// preloaded for preloadedSlot is kept as it is.
					if(!analyses.jerusalem.equals(preloadedSlot))
					{
						analyses.dropAds(this);							
						analyses.setAdType(preloadedRecord.network);
						
						analyses.preload(preloadedRecord.unitId, preserves.this,
								preloadedSlot);
					}
				}
				else
				{
				analyses.setAdType(preloadedRecord.network);
				
				analyses.preload(preloadedRecord.unitId, preserves.this,
						preloadedSlot);
				}
			}
			
			
			}
			
			// Both branches reset "knobs" to dummies, so the next resume stays open only if
			// another screen rewrites it or dummies still matches.
			if (likes == false) {
				getSharedPreferences("mani", 0).edit()
						.putString("knobs", dummies).apply();

				finish();

			}

			else
				getSharedPreferences("mani", 0).edit()
						.putString("knobs", dummies).apply();

		}

	}

	protected void onActivityResult(int req, int res, Intent in) {

		// super is not called, so every result goes to analyses alone.
		analyses.onHerefordResult(req, res, in);
		
	
	}
	
	/**
	 * Has the same body as bird.shelton: it prefers the redhead package for allergies + s,
	 * otherwise falls back to an implicit VIEW of brake + s.
	 */
	public void shelton(Context context, String s) {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((allergies + s)));
		boolean flag = false;
		PackageManager packagemanager = context.getPackageManager();
		List list = packagemanager.queryIntentActivities(intent, 0);
		Iterator iterator = list.iterator();
		// open the link in the configured package if it can handle it
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ResolveInfo resolveinfo = (ResolveInfo) iterator.next();
			if (resolveinfo.activityInfo.applicationInfo.packageName.equals(redhead)) {
				ActivityInfo activityinfo = resolveinfo.activityInfo;
				ComponentName componentname = new ComponentName(activityinfo.applicationInfo.packageName, activityinfo.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(componentname);
				context.startActivity(intent);
				flag = true;
				break;
			}
		} while (true);
		if (!flag) {
			context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((brake + s))));
		}
	}

	// cedar
	class word3 implements View.OnClickListener {

		/**
		 * Parsed once, when onCreate creates the listener, so later changes to "customized" are
		 * not seen by taps.
		 */
		melody engineer = new Gson().fromJson(quarterly
				.getString("customized", ""), melody.class);

		@Override
		public void onClick(View view) {
			// open this app's page at most once while the counters allow it

			if ((analyses.displaysToday(preserves.this, totalSlot) == 0) && ekanpreet < 1
					&& assigning < 5) {

				try {

					shelton(preserves.this, getPackageName());

					// count how often the page was opened
					tongue = quarterly.edit();
					// Skipped if shelton throws, so a failed launch does not count. Once this is
					// at least 1, every ad gate in this app fails.
					tongue.putLong("sensitive", quarterly.getLong("sensitive", 0) + 1);
					tongue.apply();
					quarterly = getSharedPreferences("mani", 0);
					ekanpreet++;

				} catch (ActivityNotFoundException e) {

					preserves.this.finish();

				}

			} else {
				

				// The second link opens when the lowercased manners value matches isolation, or
				// when it matches ranjit and the "cairns" plus "featuring" sum is even. For
				// example, 2 plus 1 gives 3, so a match on ranjit alone is not enough.
				if (((anglican + madhuk) % 2 == 0 && engineer.manners
						.toLowerCase().equals(ranjit))
						|| (engineer.manners.toLowerCase().equals(isolation))) {

				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse((breakfast + quarterly.getString("bulldog", ""))));

				// The flags come from the "vibhore" number parsed in onCreate.
				intent.addFlags(corrected);

				try {
					// Written before startActivity, so when the user comes back, onResume compares
					// "knobs" with this "cherries" value.
					getSharedPreferences("mani", 0).edit()
					.putString("knobs", vyomdev).apply();
					startActivity(intent);
				} catch (ActivityNotFoundException e) {

					preserves.this.finish();

				}

				

				} else {

					// bird overwrites "knobs" when it opens, so this screen finishes on return
					// unless that value matches one of its three.
					Intent abc = new Intent(preserves.this, bird.class);
					startActivity(abc);

				}

			}

		}

	}


	// badly
	class word4 implements View.OnClickListener {

		public void onClick(View view) {
			Gson gson2 = new Gson();
			melody config = gson2.fromJson(quarterly.getString("customized", ""),
					melody.class);

			if (config.inuyasha32 == null)
				config.inuyasha32 = "";
			// Parsed on every tap, unlike engineer in word3, so the latest "customized" is used.
			accent preloadedRecord = new accent(config.inuyasha32);
			
			// Any one of these checks closes the screen. Otherwise showPreloaded runs only when
			// isPreloadedReady returns true.
			if ((analyses.displaysToday(preserves.this, preloadedSlot) >= preloadedRecord.displayLimit) || (analyses.clicksToday(preserves.this, preloadedSlot) >= preloadedRecord.clickLimit) ||  (quarterly.getLong("sensitive", 0) >= 1) || quarterly.getBoolean("unused", false) == false || !analyses.frequencyAllows(preserves.this, preloadedSlot, preloadedRecord.delay, preloadedRecord.interval, preloadedRecord.limit))
			{
				finish();
			}
			else
			{

				// If no ad is ready, the screen closes instead of waiting.
				if(analyses.isPreloadedReady(preserves.this)){

					analyses.showPreloaded(preserves.this, preloadedRecord.herefordMillis, preloadedSlot);	
				}
				else
					finish();
			}

		}


	}

	// nay
	class word5 implements View.OnClickListener {

		public void onClick(View view) {
			// Closes without touching "knobs"; onDestroy resets it afterwards.
			preserves.this.finish();
		}

	}

}
