/*
 * Base class for Robolectric tests of the app. Its helpers get the application and its
 * preferences, run pending main-looper work, read the next started intent and reach the input
 * method manager through PickerShadow. openFromHome launches the home screen through LaunchApp,
 * taps a tile and starts the activity the tap asked for. cell and image let tests tap grid cells
 * and check which drawable resource an ImageView shows.
 */
package com.fast.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.utils.PreferenceUtils;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens' tests share: they start on the home screen and open a screen by its tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PickerShadow.class)
public abstract class AppTest {

    /** Records the input method picker, which Robolectric's own shadow leaves out. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Set by showInputMethodPicker, so tests can assert that the picker was requested.
         */
        boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static PreferenceUtils prefs() {
        return PreferenceUtils.getInstance(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static PickerShadow imm() {
        return Shadow.extract(app().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /** Taps home tile n and starts the screen that its intent names. */
    static <T extends Activity> T openFromHome(int tile) throws Exception {
        cell(LaunchApp.launch().findViewById(R.id.home_recycler), tile).performClick();
        return LaunchApp.start(nextStarted());
    }

    static View cell(RecyclerView list, int position) {
        // Idles before scrolling so that pending adapter updates are laid out, and after scrolling
        // so that the holder at the position exists; findViewHolderForAdapterPosition returns null
        // for a position with no bound view.
        idle();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int image(View view, int id) {
        // Works only for drawables set from a resource id, as setImageResource does, and returns
        // the id they were created from.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String adText(View container) {
        return ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString();
    }
}
