package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * Loads the shipped settings (res/xml/mani.xml) into the "mani" preferences at start. Keys that
 * are already set keep their values.
 */
public class orchard extends Application {

	public void onCreate() {
		super.onCreate();
		PreferenceManager.setDefaultValues(this, "mani", 0, R.xml.mani, false);
	}

}
