/*
 * Shared preference key strings plus three helpers. GetThumbnailArray pairs the home tile icons
 * with the home_names strings, getAdIds returns the AdClass singleton, and isKeyboardSelected
 * checks the system's default input method setting against this app's package.
 */
package com.fast.keyboard.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.fast.keyboard.R;

import java.util.ArrayList;

/**
 * Preference keys and the helpers that the screens share.
 */
public class Constants {

    public static final String KEYBOARD_ADS = "keyboard_ads";
    public static final String FROM_KEYBOARD = "from_keyboard";
    public static final String THEME_KEY = "theme_key";
    public static final String SELECTED_THEME = "selected_theme";
    public static final String ONLINE_THEME_ID = "online_theme_id";
    public static final String KEYBOARD_SIZE_KEY = "keyboard_size";
    public static final String CUSTOM_PHOTO_KEY = "custom_photo";

    /**
     * The home tiles, in the order of HomeAdapter's switch.
     */
    public static ArrayList<HomeIcon> GetThumbnailArray(Context context) {
        int[] icons = {R.drawable.ic_home_theme, R.drawable.ic_home_fonts, R.drawable.ic_home_photo,
                R.drawable.ic_home_voice, R.drawable.ic_home_size, R.drawable.ic_home_type,
                R.drawable.ic_home_settings, R.drawable.ic_home_rate, R.drawable.ic_home_share};
        String[] names = context.getResources().getStringArray(R.array.home_names);
        ArrayList<HomeIcon> list = new ArrayList<>();
        // Loops over icons, so home_names needs at least nine entries: extra names are ignored,
        // and a shorter array throws.
        for (int i = 0; i < icons.length; i++) {
            list.add(new HomeIcon(icons[i], names[i]));
        }
        return list;
    }

    public static AdClass getAdIds(Context context) {
        return AdClass.getDefaultInstance(context);
    }

    /**
     * True when the default input method is one of this package's.
     */
    public static boolean isKeyboardSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component in package/class form. A missing or unparsable
        // value gives null, and the method then returns false.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }
}
