package com.fast.keyboard;

import android.app.Application;
import android.graphics.Typeface;

import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;

/**
 * Application class. Keeps the keyboard's font, theme background and key size as the settings
 * screens change them, and the click listener of the screen on view.
 */
public class MyApplication extends Application {

    private OnItemRecyclerViewClick onItemRecyclerViewClick;
    public Typeface keyboardTypeface = Typeface.DEFAULT;
    public int selectedTheme;
    public int keyboardSize;

    public void setOnItemRecyclerViewClick(OnItemRecyclerViewClick listener) {
        onItemRecyclerViewClick = listener;
    }

    /** Drops the listener when it is still the one set, so that a closed screen is not kept. */
    public void removeOnItemRecyclerViewClick(OnItemRecyclerViewClick listener) {
        if (onItemRecyclerViewClick == listener) {
            onItemRecyclerViewClick = null;
        }
    }

    public void invokeOnItemRecyclerViewClick(int position) {
        if (onItemRecyclerViewClick != null) {
            onItemRecyclerViewClick.onItemClick(position);
        }
    }

    /**
     * Loads the Typeface from the asset that "font_path" names; the default one when none is
     * stored.
     */
    public void onUpdateKeyboardFonts() {
        String fontPath = PreferenceUtils.getInstance(this).getStringValue("font_path", "");
        keyboardTypeface = fontPath.isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontPath);
    }

    public void onUpdateTheme() {
        selectedTheme = PreferenceUtils.getInstance(this).getIntValue(Constants.SELECTED_THEME, 0);
    }

    public void onUpdateKeyboardSize(int size, boolean fromSizeScreen) {
        keyboardSize = size;
    }
}
