/*
 * Presents a two-column grid of keyboard fonts and lets the user reset to the default font.
 * onCreate registers a tap handler on the application object, which onDestroy removes, then
 * setRecyclerView fills the shared list through loadFonts, pads it with null cells and hands it to
 * FontsSelectionAdapter. fontsDefaultClick clears the stored font path, asks the application to
 * update keyboard fonts and rebuilds the grid. Leaving through back or finish asks for the shared
 * interstitial ad to be shown.
 */
package com.fast.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.adapter.FontsSelectionAdapter;
import com.fast.keyboard.adapter.ThemeAdapter;
import com.fast.keyboard.facebook.FacebookAdsInterstitialAd;
import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.model.Fonts;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;
import com.fast.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;

import java.util.ArrayList;

public class FontsSelectionActivity extends AppCompatActivity {

    private MyApplication myApplication;
    public static boolean checkFonts = false;
    public InterstitialAd interstitialAd;
    private Boolean isAdLoading = false;
    private RecyclerView recyclerView = null;
    private ProgressBar loadFont = null;
    private int flag = 0;
    /**
     * Shared by loadFonts, setRecyclerView and the adapter; it must be created before
     * setRecyclerView runs, because that method clears and refills it.
     */
    ArrayList<Fonts> list;

    /**
     * Starts at -1 so the first tap in openHideKeyboard makes it 0 and takes the even branch.
     */
    private int keyboardCount = -1;
    private ImageView showHideImage;
    private OnItemRecyclerViewClick onItemRecyclerViewClick;


    private Realm realm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
list=new ArrayList<>();
        setContentView(R.layout.activity_fonts);
        showHideImage = findViewById(R.id.showHideKeyboard);

        // Registers an app-wide click handler that shows the enable dialog on any tap while this
        // keyboard is not selected, until onDestroy removes it. Exceptions are swallowed so the grid
        // still gets built.
        try {
            myApplication = (MyApplication) getApplicationContext();
            onItemRecyclerViewClick = new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int pos) {
                    if (!Constants.isKeyboardSelected(FontsSelectionActivity.this)) {
                        new CustomEnableDialogClass(FontsSelectionActivity.this).show();
                    }
                }
            };
            myApplication.setOnItemRecyclerViewClick(onItemRecyclerViewClick);
        } catch (Exception ignored) {
        }
        findViewById(R.id.back_btn_settings).setOnClickListener(view -> onBackPressed());
        loadFont = findViewById(R.id.loadingFonts);
        recyclerView = findViewById(R.id.rvFonts);
        setRecyclerView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same handler instance that onCreate registered on the application.
        myApplication.removeOnItemRecyclerViewClick(onItemRecyclerViewClick);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setRecyclerView() {
        // Clearing first lets fontsDefaultClick call this again without duplicating the fonts and
        // null cells.
        list.clear();
        loadFonts();
        // Insert a null placeholder at every fifth cell
        for(int i=0;i<=list.size();i++){
            // The (i + 1) != 1 test matters only if ITEMS_PER_AD is 1; it keeps index 0, the
            // Default font, from being displaced by a null.
            if ((i+1) % ThemeAdapter.ITEMS_PER_AD == 0 && (i + 1) != 1) {

                list.add(i, null);
            }
        }
        FontsSelectionAdapter adapter = new FontsSelectionAdapter(this, list);
        // Two spans per row; getSpanSize below returns this span count for the null positions, so
        // each of them takes a whole row.
        GridLayoutManager mGridLayout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayout);
        recyclerView.setAdapter(adapter);
        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Must use the same test as the insertion loop above, or full-width rows would fall on
            // font cells instead of on the nulls.
            @Override
            public int getSpanSize(int position) {
                // Every fifth cell spans the full row
                return ((position + 1) % ThemeAdapter.ITEMS_PER_AD == 0 && (position + 1) != 1) ? mGridLayout.getSpanCount() : 1;
            }
        });

    }

    /**
     * Appends without clearing, so callers must clear list first. The Default entry has an empty
     * file name while every other entry names a .ttf file, each paired with a preview drawable.
     */
    public ArrayList<Fonts> loadFonts() {
        list.add(new Fonts("Default", R.drawable.ic_default_font, ""));
        list.add(new Fonts("Font 1", R.drawable.adlinnaka_preview, "adlinnaka.ttf"));
        list.add(new Fonts("Font 2", R.drawable.chameron_preview, "chameron.ttf"));
        list.add(new Fonts("Font 3", R.drawable.contserrat_preview, "contserrat.ttf"));
        list.add(new Fonts("Font 4", R.drawable.darkgosht_preview, "darkgosht.ttf"));
        list.add(new Fonts("Font 5", R.drawable.inkfree_preview, "inkfree.ttf"));
        list.add(new Fonts("Font 6", R.drawable.king_preview, "king.ttf"));
        list.add(new Fonts("Font 7", R.drawable.morpheus_preview, "morpheus.ttf"));
        list.add(new Fonts("Font 8", R.drawable.qallos_preview, "qallos.ttf"));

        return list;
    }

    public void fontsDefaultClick(View view) {

        // A null font_path marks the default font; the application is then asked to update the
        // keyboard fonts.
        PreferenceUtils.getInstance(this).setValue("font_path", null);
        myApplication.onUpdateKeyboardFonts();
        Toast.makeText(myApplication, getString(R.string.default_font_applied),Toast.LENGTH_SHORT).show();
        setRecyclerView();
    }


    /**
     * Each tap flips parity: first tap 0 (even) shows the hide icon and sends a hide-style toggle,
     * second tap 1 (odd) shows the show icon and sends a show-style toggle. The icon follows tap
     * count, not the real keyboard state.
     */
    public void openHideKeyboard(View view) {

        keyboardCount++;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            if (keyboardCount % 2 == 0) {

                showHideImage.setImageResource(R.drawable.ic_hide);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else {
                showHideImage.setImageResource(R.drawable.ic_show);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


            }
        }

    }

    @Override
    public void finish() {
        // Back presses route here through onBackPressed, so every exit both closes the screen and
        // requests the interstitial, after super.finish().
        super.finish();
        FacebookAdsInterstitialAd.getDefaultInstance(this).showInterstitial();
    }
}
