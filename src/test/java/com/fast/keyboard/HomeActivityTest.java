/*
 * Drives the home screen as the launcher opens it, through LaunchApp.launch, and checks its tile
 * grid, its banner and three tile actions: the keyboard picker button, Rate Us and Share. Each
 * test reaches a tile by its adapter position, so the tile order asserted in the first test is
 * what the indices 7 and 8 in the other tests rely on.
 */
package com.fast.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    @Test
    public void launcherOpensHomeWithTheNineTilesInTheSwitchOrder() throws Exception {
        HomeActivity home = LaunchApp.launch();
        RecyclerView tiles = home.findViewById(R.id.home_recycler);
        String[] names = new String[tiles.getAdapter().getItemCount()];
        int[] icons = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) cell(tiles, i).findViewById(R.id.item_text)).getText().toString();
            icons[i] = image(cell(tiles, i), R.id.item_image_keyboard_resize);
        }
        // The order matters: index 7 is Rate Us and index 8 is Share, the positions the other two
        // tests click.
        assertEquals(Arrays.asList("Themes", "Fonts", "Custom Photo", "Voice to Text", "Key Size",
                "Keyboard Layout", "Settings", "Rate Us", "Share"), Arrays.asList(names));
        assertEquals(R.drawable.ic_home_theme, icons[0]);
        assertEquals(R.drawable.ic_home_share, icons[8]);
        // NativeAdView.render returns a TextView reading "Ad", so this text shows that the native
        // ad loaded and was placed in the banner.
        assertEquals("Ad", adText(home.findViewById(R.id.banner_container)));

        // The keyboard-change button is expected to open the system input method picker.
        home.findViewById(R.id.imgKeyboardChange).performClick();
        assertTrue(imm().pickerShown);
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() throws Exception {
        RecyclerView tiles = LaunchApp.launch().findViewById(R.id.home_recycler);
        cell(tiles, 7).performClick();
        // With no activity checks yet, the market URI is the first thing started.
        assertEquals("market://details?id=com.fast.keyboard", nextStarted().getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.fast.keyboard";
        // A resolver is registered only for the web URL. Once activity checks are on, the market
        // intent cannot be resolved, so the second click must fall back to the web page.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(app()).checkActivities(true);
        cell(tiles, 7).performClick();
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        cell(LaunchApp.launch().findViewById(R.id.home_recycler), 8).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Only the ending of the shared
        // text is checked, not any wording before the link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fast.keyboard"));
    }
}
