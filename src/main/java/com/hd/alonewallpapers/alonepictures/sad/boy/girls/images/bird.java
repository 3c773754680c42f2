/*
 * Shows a screen of eight image tiles with text labels, and may then show one ad. Every string
 * comes from the shared "mani" preferences. Tapping a tile calls shelton, which builds a link from
 * a stored prefix plus that tile's stored suffix and opens it in the package stored under
 * "relation" if that package can handle it. After the screen is built, onCreate parses the
 * "customized" JSON and runs a series of analyses checks; only if all of them pass does it call
 * setAdType and then loadAndShow. On opening, the activity writes the "chellapan" value to
 * "knobs", which preserves compares when it comes back to the foreground.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

public class bird extends Activity {

	/**
	 * Opened in onCreate before any other member reads it; the menu handler and shelton use fields
	 * filled from it, so neither may run before onCreate.
	 */
	SharedPreferences quarterly;
	String allergies, architects, baseball, brake, breakfast, kanad, adSlot, monarch, redhead, wikipedia;
	SharedPreferences.Editor tongue;

	/**
	 * Has the public void (View) signature that an android:onClick layout attribute needs, and
	 * closes the screen just as the yoga button does.
	 */
	public void exits(android.view.View view) {
		bird.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tenders);
		((Button) findViewById(R.id.yoga)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				bird.this.finish();
			}
		});

		// Mode 0 is Context.MODE_PRIVATE. bird, hereford and preserves all open this same "mani"
		// file, and that is how they hand values such as "knobs" to one another.
		quarterly = getSharedPreferences("mani", 0);
		
		// monarch is the default for every lookup below, so a missing key yields an empty string
		// rather than null.
		monarch = "";
		baseball=quarterly.getString("chellapan",monarch);
		adSlot=quarterly.getString("herbal",monarch);
		allergies=quarterly.getString("vadiraj",monarch);
		brake=quarterly.getString("faqs",monarch);
		breakfast=quarterly.getString("triumph",monarch);
		architects=quarterly.getString("habit",monarch);
		redhead=quarterly.getString("relation",monarch);
		wikipedia=quarterly.getString("davidson",monarch);
		kanad=quarterly.getString("justin",monarch);
		// preserves.onResume finishes unless "knobs" equals its values for "latafat", "sober" or
		// "weir". This write therefore makes preserves close when the user returns from here,
		// unless the "chellapan" value happens to equal one of those three.
		getSharedPreferences("mani", 0).edit().putString("knobs", baseball).apply();
		
		((TextView) findViewById(R.id.moldova)).setText(quarterly.getString("trend", monarch));
		((TextView) findViewById(R.id.alto)).setText(quarterly.getString("receptors", monarch));
		// One local is reused for all eight tiles. Each anonymous listener reads its own suffix
		// key and does not capture img_desc, so the reassignments below are harmless.
		ImageView img_desc = ((ImageView) findViewById(R.id.anay));
		
		((TextView) findViewById(R.id.compressor)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The suffix is read when the tile is tapped, not when the listener is set, so a
				// later change to "vedanga" is picked up.
				shelton(bird.this, quarterly.getString("vedanga", monarch));
			}
		});

		((TextView) findViewById(R.id.charset)).setText(quarterly.getString("omit", monarch));
		img_desc = ((ImageView) findViewById(R.id.since));
		
		((TextView) findViewById(R.id.kenya)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("nirupam", monarch));
			}
		});

		((TextView) findViewById(R.id.brilliant)).setText(quarterly.getString("triggers", monarch));
		img_desc = ((ImageView) findViewById(R.id.innocent));
		
		((TextView) findViewById(R.id.htdocs)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("loan", monarch));
			}
		});

		((TextView) findViewById(R.id.full)).setText(quarterly.getString("laughed", monarch));
		img_desc = ((ImageView) findViewById(R.id.asean));
		
		((TextView) findViewById(R.id.further)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("chemicals", monarch));
			}
		});

		((TextView) findViewById(R.id.arctic)).setText(quarterly.getString("manth", monarch));
		img_desc = ((ImageView) findViewById(R.id.prisoner));
		
		((TextView) findViewById(R.id.enlarged)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("awareness", monarch));
			}
		});

		((TextView) findViewById(R.id.elderly)).setText(quarterly.getString("blessings", monarch));
		img_desc = ((ImageView) findViewById(R.id.excise));
		
		((TextView) findViewById(R.id.wars)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("refill", monarch));
			}
		});

		((TextView) findViewById(R.id.diagram)).setText(quarterly.getString("households", monarch));
		img_desc = ((ImageView) findViewById(R.id.consult));
		
		((TextView) findViewById(R.id.clocks)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("patanjali", monarch));
			}
		});

		((TextView) findViewById(R.id.crush)).setText(quarterly.getString("wood", monarch));
		img_desc = ((ImageView) findViewById(R.id.slopes));
		
		((TextView) findViewById(R.id.stopped)).setText(quarterly.getString("lotus", monarch));
		img_desc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				shelton(bird.this, quarterly.getString("ellis", monarch));
			}
		});

		((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));

		Gson gson = new Gson();
		
		// Parses the JSON stored under "customized" into a melody object. Of its fields, only
		// inuyasha41 is used here.
		melody config = gson.fromJson(quarterly.getString("customized", monarch), melody.class);

		// An absent JSON field leaves inuyasha41 null; it becomes an empty string before it is
		// handed to the accent constructor.
		if (config.inuyasha41 == null)
			config.inuyasha41 = "";


	    analyses.init(bird.this);
	    // adRecord supplies every limit used in the gate below, plus network, unitId and
	    // herefordMillis for the two calls after it.
	    accent adRecord = new accent(config.inuyasha41);
	       
	    // Any one of these five checks ends onCreate here and skips setAdType and loadAndShow. In
	    // particular, those two never run while "unused" is false or the "sensitive" count is 1 or
	    // more.
	    if ((analyses.displaysToday(bird.this, adSlot) >= adRecord.displayLimit) || (analyses.clicksToday(bird.this, adSlot) >= adRecord.clickLimit) ||  (quarterly.getLong("sensitive", 0) >= 1) || quarterly.getBoolean("unused", false) == false || !analyses.frequencyAllows(bird.this, adSlot, adRecord.delay, adRecord.interval, adRecord.limit))
	    return;
	    
	    // setAdType runs first, so loadAndShow works with the network chosen from this record.
	    analyses.setAdType(adRecord.network);

		analyses.loadAndShow(adRecord.unitId, bird.this, adRecord.herefordMillis, adSlot);
		
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.prayag, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem menuitem) {
		// The shared text is the "faqs" value followed directly by this app's package name, with
		// no separator. The MIME type is the "davidson" value.
		if (menuitem.getItemId() == R.id.action_share) {
			Intent srintent = new Intent();
			srintent.setAction("android.intent.action.SEND");
			srintent.putExtra("android.intent.extra.TEXT", brake + getPackageName());
			srintent.setType(wikipedia);
			startActivity(srintent);
			return true;
		} else {
			// Any other item goes to the default handling, which does not consume it.
			return super.onOptionsItemSelected(menuitem);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Looks for a handler for the VIEW intent on allergies + s and walks the resolved activities
	 * in the order the PackageManager returns them. The first one whose package equals redhead is
	 * targeted explicitly, with the new-task, reset-if-needed and clear-top flags. If none
	 * matches, or the list is empty, it falls back to an implicit VIEW of brake + s with no extra
	 * flags.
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
			// Only the first match is launched; the break stops the loop after it.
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
			// If no app handles this fallback URI, startActivity throws ActivityNotFoundException
			// to the caller.
			context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((brake + s))));
		}
	}

	/**
	 * Results are handed to analyses.onHerefordResult without calling super.
	 */
	protected void onActivityResult(int req, int res, Intent in) {
		analyses.onHerefordResult(req, res, in);		
	}
	
	
}
