/*
 * Robolectric tests of the font and key size screens, opened as home tiles 1 and 4. They check
 * that a tap saves the choice, updates MyApplication and moves the applied icon. They also check
 * that the Default font clears font_path and rebuilds the grid with ad gaps, that a larger screen
 * offers one more key size, that the show and hide button toggles the soft keyboard, and that
 * leaving either screen displays the interstitial.
 */
package com.fast.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.utils.Constants;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class FontsAndKeySizeTest extends AppTest {

    @Test
    public void pickingAFontSavesItAndChangesTheKeyboardFont() throws Exception {
        RecyclerView fonts = openFromHome(1).findViewById(R.id.rvFonts);
        // With no font_path stored, the Default font at cell 0 starts as applied.
        assertEquals(R.drawable.resource_applied_icon, image(cell(fonts, 0), R.id.imgBtnFont));

        cell(fonts, 2).performClick();
        assertEquals("chameron.ttf", prefs().getStringValue("font_path", null));
        assertNotSame(Typeface.DEFAULT, app().keyboardTypeface);
        assertEquals(R.drawable.resource_applied_icon, image(cell(fonts, 2), R.id.imgBtnFont));
        assertEquals(R.drawable.resource_apply_icon, image(cell(fonts, 0), R.id.imgBtnFont));
        // Cell 4 is an ad slot, and the check expects the first child of the ad frame to be a
        // TextView reading Ad.
        assertEquals("Ad", adText(cell(fonts, 4)));
    }

    @Test
    public void theDefaultFontClearsThePathAndRebuildsTheGrid() throws Exception {
        FontsSelectionActivity screen = openFromHome(1);
        RecyclerView fonts = screen.findViewById(R.id.rvFonts);
        // Picking another font first makes the Default tap a change from a stored path back to
        // none.
        cell(fonts, 1).performClick();
        cell(fonts, 0).performClick();
        // A null read with a null default shows that the key was removed, not stored as empty.
        assertNull(prefs().getStringValue("font_path", null));
        assertSame(Typeface.DEFAULT, app().keyboardTypeface);
        assertEquals("Default font applied", ShadowToast.getTextOfLatestToast());
        // Eleven entries with nulls at 4 and 9 mean nine fonts, with an ad before the fifth font
        // and another before the ninth.
        assertEquals(11, fonts.getAdapter().getItemCount());
        assertNull(screen.list.get(4));
        assertNull(screen.list.get(9));
        assertEquals(R.drawable.resource_applied_icon, image(cell(fonts, 0), R.id.imgBtnFont));
    }

    @Test
    public void pickingAKeySizeSavesIt() throws Exception {
        KeyboardKeySizeActivity screen = openFromHome(4);
        RecyclerView sizes = screen.findViewById(R.id.keyboard_size_recycler);
        // The default qualifiers give four presets, while the larger-screen test below expects
        // five.
        assertEquals(4, sizes.getAdapter().getItemCount());
        assertEquals("Ad", adText(screen.findViewById(R.id.framelayoutAds)));

        cell(sizes, 2).performClick();
        assertEquals(3, prefs().getIntValue(Constants.KEYBOARD_SIZE_KEY, 1));
        assertEquals(3, app().keyboardSize);
        assertEquals(R.drawable.resource_applied_icon, image(cell(sizes, 2), R.id.imgBtnKeySize));
        assertEquals(R.drawable.resource_apply_icon, image(cell(sizes, 0), R.id.imgBtnKeySize));
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp")
    public void theLargestKeySizeNeedsAScreenOver500PixelsBothWays() throws Exception {
        RecyclerView sizes = openFromHome(4).findViewById(R.id.keyboard_size_recycler);
        assertEquals(5, sizes.getAdapter().getItemCount());
    }

    @Test
    public void showHideTogglesTheSoftKeyboardAndItsIcon() throws Exception {
        // Runs the same checks on both screens, since each has its own showHideKeyboard toggle;
        // the first tap flips from whatever the starting state was.
        for (int tile : new int[]{1, 4}) {
            View toggle = openFromHome(tile).findViewById(R.id.showHideKeyboard);
            boolean shown = imm().isSoftInputVisible();
            toggle.performClick();
            assertEquals(R.drawable.ic_hide, image(toggle, R.id.showHideKeyboard));
            assertEquals(!shown, imm().isSoftInputVisible());
            toggle.performClick();
            assertEquals(R.drawable.ic_show, image(toggle, R.id.showHideKeyboard));
            assertEquals(shown, imm().isSoftInputVisible());
        }
    }

    @Test
    public void leavingTheFontOrKeySizeScreenShowsTheInterstitial() throws Exception {
        Activity fonts = openFromHome(1);
        fonts.findViewById(R.id.back_btn_settings).performClick();
        Activity sizes = LaunchApp.start(new Intent(app(), KeyboardKeySizeActivity.class));
        sizes.findViewById(R.id.back_btn).performClick();
        // Each back press should show the interstitial once, counted through the log line its
        // listener writes when the ad is displayed.
        assertEquals(2, ShadowLog.getLogsForTag("FBAudienceNetwork").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count());
    }
}
