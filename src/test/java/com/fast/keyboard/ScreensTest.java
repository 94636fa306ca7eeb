/*
 * Opens each secondary screen and checks three things after a tap: what is saved to preferences,
 * which intent is started and what is shown. Most screens are reached through openFromHome, using
 * a tile index in the home order, and one is started directly. The screens covered are keyboard
 * layout, themes, fonts, key size, custom photo, voice to text and settings. Results from other
 * activities are fed back through Robolectric's receiveResult. Whether the enable dialog appears
 * is driven by the secure DEFAULT_INPUT_METHOD setting.
 */
package com.fast.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    @Test
    public void pickingALayoutSavesItAndPassesTheSizeOn() throws Exception {
        // The size is stored before the screen opens, and the later layout pick is expected to
        // pass this 3 on to app().keyboardSize unchanged.
        prefs().setValue(Constants.KEYBOARD_SIZE_KEY, 3);
        KeyboardTypeActivity screen = openFromHome(5);
        RecyclerView layouts = screen.findViewById(R.id.rvKeyboardType);
        assertEquals("Ad", adText(screen.findViewById(R.id.framelayoutAds)));

        cell(layouts, 1).findViewById(R.id.KeyboardTypeCardView).performClick();
        // Cell 1 is the second layout, and it is expected to be saved as "nepali" under
        // "keyboard_type".
        assertEquals("nepali", prefs().getStringValue("keyboard_type", null));
        assertEquals(3, app().keyboardSize);
        // Only the picked cell shows the applied icon, and cell 0 keeps the apply icon.
        assertEquals(R.drawable.resource_applied_icon, image(cell(layouts, 1), R.id.imgBtnKeyboardType));
        assertEquals(R.drawable.resource_apply_icon, image(cell(layouts, 0), R.id.imgBtnKeyboardType));
        // When the screen is opened from home, a pick starts nothing and the screen stays open,
        // unlike the first-run case below.
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theFirstLayoutPickMovesOnToHome() throws Exception {
        // With "back" set to false, a layout tap is expected to start HomeActivity and finish this
        // screen.
        Activity screen = LaunchApp.start(new Intent(app(), KeyboardTypeActivity.class).putExtra("back", false));
        cell(screen.findViewById(R.id.rvKeyboardType), 0).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickingAThemeSavesItOnce() throws Exception {
        RecyclerView themes = openFromHome(0).findViewById(R.id.rvThemes);
        // Position 4 of the theme grid is an ad cell, not a theme.
        assertEquals("Ad", adText(cell(themes, 4)));
        cell(themes, 5).performClick();
        assertEquals(5, prefs().getIntValue(Constants.THEME_KEY, 0));
        assertEquals(R.drawable.theme_5, prefs().getIntValue(Constants.SELECTED_THEME, 0));
        // The online id is expected to be one lower than the tapped position: 4 against 5.
        assertEquals(4, prefs().getIntValue(Constants.ONLINE_THEME_ID, -1));
        assertEquals(R.drawable.theme_5, app().selectedTheme);
        assertEquals("Orange Theme Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.resource_applied_icon, image(cell(themes, 5), R.id.imgBtnFont));
        assertEquals(R.drawable.resource_apply_icon, image(cell(themes, 0), R.id.imgBtnFont));

        // A second tap on the already selected theme must not show another toast, so the count
        // stays at 1.
        cell(themes, 5).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aTapShowsTheEnableDialogOnlyWhileAnotherKeyboardIsSelected() throws Exception {
        // Each pair holds a home tile index and the grid on the screen it opens: themes, fonts and
        // key size.
        int[][] tilesAndGrids = {{0, R.id.rvThemes}, {1, R.id.rvFonts}, {4, R.id.keyboard_size_recycler}};
        // The dialog list keeps growing across loop turns within this test, so shown is a running
        // total: after the nth screen it should be n.
        int shown = 0;
        for (int[] tile : tilesAndGrids) {
            RecyclerView grid = openFromHome(tile[0]).findViewById(tile[1]);
            // While this app's input method is the default, a tap applies the item without any
            // dialog.
            setDefaultInputMethod("com.fast.keyboard/.Ime");
            cell(grid, 1).performClick();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());

            // Any other default input method must bring up the enable dialog, and its Enable
            // button opens the system input method settings.
            setDefaultInputMethod("com.other.ime/.Ime");
            cell(grid, 2).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            assertTrue(dialog instanceof CustomEnableDialogClass && dialog.isShowing());
            dialog.findViewById(R.id.btnEnable).performClick();
            assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
        }
    }

    /**
     * Sets the secure default input method id, which is the setting these tests vary to decide
     * whether the enable dialog appears.
     */
    private static void setDefaultInputMethod(String id) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void aPickedPhotoIsSavedAndShownAndACancelledPickChangesNothing() throws Exception {
        Activity screen = openFromHome(2);
        screen.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled result carries no data and must leave CUSTOM_PHOTO_KEY unset.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(prefs().getStringValue(Constants.CUSTOM_PHOTO_KEY, null));

        // The URI points at a drawable bundled in the app, so it resolves locally and the photo
        // view can get a drawable from it.
        Uri photo = Uri.parse("android.resource://com.fast.keyboard/" + R.drawable.theme_1);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), prefs().getStringValue(Constants.CUSTOM_PHOTO_KEY, null));
        assertNotNull(((ImageView) screen.findViewById(R.id.imgPhoto)).getDrawable());
    }

    @Test
    public void recognisedSpeechLandsInTheTextField() throws Exception {
        Activity screen = openFromHome(3);
        screen.findViewById(R.id.btnSpeak).performClick();
        Intent speech = nextStarted();
        // The request is expected to ask for free-form recognition, and the first entry of the
        // result list should land in txtVoice.
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        shadowOf(screen).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("hello keyboard"))));
        assertEquals("hello keyboard", ((EditText) screen.findViewById(R.id.txtVoice)).getText().toString());

        // With activity checks on and no recogniser registered, the next start fails, and the
        // screen is expected to report this with a toast.
        shadowOf(app()).checkActivities(true);
        screen.findViewById(R.id.btnSpeak).performClick();
        assertEquals("No speech recogniser is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRowsOpenTheInputMethodSettingsAndPicker() throws Exception {
        Activity screen = openFromHome(6);
        // The enable row opens the system input method settings, while the change row shows the
        // picker, read back through imm().pickerShown.
        screen.findViewById(R.id.rowEnableKeyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
        screen.findViewById(R.id.rowChangeKeyboard).performClick();
        assertTrue(imm().pickerShown);
    }
}
