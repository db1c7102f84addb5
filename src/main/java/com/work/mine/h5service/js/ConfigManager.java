/*
 * Reads and writes string values in the app's default SharedPreferences through one shared
 * instance, which keeps the application context in a static field so it does not hold on to the
 * Activity that first requested it.
 */
package com.work.mine.h5service.js;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigManager {
	public static ConfigManager configManger;
	public static Context mContext;

	public ConfigManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static ConfigManager getInstance(Context context) {
		if (configManger == null)
			configManger = new ConfigManager(context);
		return configManger;
	}

	private SharedPreferences getMySharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	public String getString(String key) {
		return getMySharedPreferences().getString(key, "");
	}

	public boolean setString(String key, String value) {
		SharedPreferences.Editor mEdit = getMySharedPreferences().edit();
		// commit writes synchronously and returns whether the change was saved.
		return mEdit.putString(key, value).commit();
	}
}
