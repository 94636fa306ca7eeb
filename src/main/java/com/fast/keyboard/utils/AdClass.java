/*
 * Reads the native and interstitial placement ids from string resources once, in a lazily created
 * singleton. An empty string becomes null, so callers can find an unconfigured placement with a
 * null check.
 */
package com.fast.keyboard.utils;

import android.content.Context;

import com.fast.keyboard.R;

/**
 * The Audience Network placement ids from the string resources; an empty one is null.
 */
public class AdClass {

    private static AdClass instance;
    private final String fb_native_id;
    private final String fb_interstitial_id;

    private AdClass(Context context) {
        fb_native_id = emptyToNull(context.getString(R.string.fb_native_id));
        fb_interstitial_id = emptyToNull(context.getString(R.string.fb_interstitial_id));
    }

    public static AdClass getDefaultInstance(Context context) {
        if (instance == null) {
            // The ids are read here once, and later calls return these cached values.
            instance = new AdClass(context.getApplicationContext());
        }
        return instance;
    }

    private static String emptyToNull(String id) {
        return id.isEmpty() ? null : id;
    }

    public String getFb_native_id() {
        return fb_native_id;
    }

    public String getFb_interstitial_id() {
        return fb_interstitial_id;
    }
}
