/*
 * Lets the user pick a keyboard key size from a two-column grid of four or five options, built in
 * onCreate and handed to KeyboardKeySizeAdapter. onCreate registers a tap handler with the
 * application that shows the enable dialog while this keyboard is not the selected input method,
 * and onDestroy removes it. A native ad is loaded into framelayoutAds when an ad id is configured,
 * openHideKeyboard toggles the soft keyboard, and leaving through back or finish asks for the
 * shared interstitial to be shown.
 */
package com.fast.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.fast.keyboard.adapter.KeyboardKeySizeAdapter;
import com.fast.keyboard.facebook.FacebookAdsInterstitialAd;
import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;
import com.fast.keyboard.utils.ResizingIDAndImages;

import java.util.ArrayList;

public class KeyboardKeySizeActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    KeyboardKeySizeAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    private int flag = 0;
    /**
     * Assigned in onCreate, but openHideKeyboard fetches its own local instance instead of using
     * this field.
     */
    private InputMethodManager imm = null;
    private ImageView showHideImage;
    /**
     * Starts at -1 so the first tap in openHideKeyboard makes it 0 and takes the even branch.
     */
    private int keyboardCount = -1;
    private OnItemRecyclerViewClick onItemRecyclerViewClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_size);

        showHideImage = findViewById(R.id.showHideKeyboard);

        // Any exception here, such as the application context not being a MyApplication, is
        // swallowed so the size grid below is still built.
        try {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            MyApplication myApplication = (MyApplication) getApplicationContext();
            // Shows the enable dialog for any tapped item while this keyboard is not the selected
            // input method, until onDestroy removes it.
            onItemRecyclerViewClick = new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int pos) {
                    if (!Constants.isKeyboardSelected(KeyboardKeySizeActivity.this)) {
                        new CustomEnableDialogClass(KeyboardKeySizeActivity.this).show();
                    }
                }
            };
            myApplication.setOnItemRecyclerViewClick(onItemRecyclerViewClick);

        } catch (Exception ignored) {
        }
        mRecyclerView = findViewById(R.id.keyboard_size_recycler);
        ArrayList<ResizingIDAndImages> list = new ArrayList<>();
        // Each option carries a label, a numeric id from 1 to 5 in size order, and an icon.
        list.add(new ResizingIDAndImages(getString(R.string.size_default), 1, R.drawable.ic_default_size));
        list.add(new ResizingIDAndImages(getString(R.string.size_small), 2, R.drawable.ic_small));
        list.add(new ResizingIDAndImages(getString(R.string.size_medium), 3, R.drawable.ic_medium));
        list.add(new ResizingIDAndImages(getString(R.string.size_large), 4, R.drawable.ic_large));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // The largest option is added only when both screen dimensions exceed 500 pixels: a
        // 480x800 screen gets four options, a 720x1280 screen gets five.
        if (width > 500 && height > 500) {
            list.add(new ResizingIDAndImages(getString(R.string.size_largest), 5, R.drawable.ic_largest));
        }
        mAdapter = new KeyboardKeySizeAdapter(KeyboardKeySizeActivity.this, list);
        // Two columns, built with the application context.
        mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        // The ad request is made after the grid is set up, so the grid does not wait on it.
        loadNativeadsFacebook();

    }

    /**
     * Removes the same handler instance registered in onCreate; the application context is cast
     * again because it was only held locally there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication) getApplicationContext()).removeOnItemRecyclerViewClick(onItemRecyclerViewClick);
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finish(), which also requests the interstitial.
        finish();
    }

    @Override
    public void finish() {
        // The interstitial is requested after super.finish(), on the default instance HomeActivity
        // started loading.
        super.finish();
        FacebookAdsInterstitialAd.getDefaultInstance(this).showInterstitial();
    }

    private void loadNativeadsFacebook() {
        // With no native id configured, no ad is requested and the container stays empty.
        if (Constants.getAdIds(this).getFb_native_id() != null) {

            // Instantiate a NativeAd object.
            final NativeAd nativeAd = new NativeAd(this, Constants.getAdIds(this).getFb_native_id());

            // Set a listener to get notified on changes or when the user interact with the ad.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");
                    // Render the Native Ad Template
                    View adView = NativeAdView.render(KeyboardKeySizeActivity.this, nativeAd);
                    // The container is looked up when the ad arrives rather than in onCreate; the
                    // 500 height is in raw pixels.
                    FrameLayout adContainerView = findViewById(R.id.framelayoutAds);
                    adContainerView.addView(adView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 500));

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("FBAudienceNetwork", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("FBAudienceNetwork", "Native ad impression logged!");
                }
            });

            // Initiate a request to load an ad.
            nativeAd.loadAd();

        }

    }

    /**
     * Same parity scheme as elsewhere: tap 1 makes keyboardCount 0 and sends a hide-style toggle
     * with the hide icon, tap 2 makes it 1 and sends a show-style toggle with the show icon. The
     * icon follows tap count, not the real keyboard state.
     */
    public void openHideKeyboard(View view) {

        keyboardCount++;

        // This local shadows the imm field set in onCreate.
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
}
