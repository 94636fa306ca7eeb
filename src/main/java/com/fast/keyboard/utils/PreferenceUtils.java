/*
 * Thin wrapper over one private SharedPreferences file named after the package. Its typed setters
 * apply each change in memory at once and write it to disk in the background. Its typed getters
 * return the given default when a key is absent. getInstance makes a new wrapper on each call, but
 * every wrapper reads and writes the same file.
 */
package com.fast.keyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file named after the package. Setting a String to
 * null removes it.
 */
public class PreferenceUtils {

    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        // Cheap to call repeatedly, because the platform caches the SharedPreferences object for
        // each file name.
        return new PreferenceUtils(context);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
