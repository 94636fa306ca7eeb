/*
 * Lets the user choose between two keyboard layouts, given to KeyboardTypeAdapter with the keys
 * nepali_default and nepali. The launching intent's back extra decides between a first-run mode
 * with no back button, which stores intial as true, and a normal mode, which toggles the soft
 * keyboard open and stores intial as false. The lifecycle callbacks keep the KEYBOARD_ADS
 * preference true from onStart and onResume until onStop or onDestroy sets it false, and a native
 * ad fills framelayoutAds when an ad id is configured.
 */
package com.fast.keyboard;

import android.content.Context;
import android.os.Bundle;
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
import com.fast.keyboard.adapter.KeyboardTypeAdapter;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.KeyboardTypeModel;
import com.fast.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class KeyboardTypeActivity extends AppCompatActivity {

    /**
     * Defaults to true, so an intent with no extras shows the back button.
     */
    private boolean shouldGoBack = true;
    private InputMethodManager imm = null;

    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_type);
        frameLayout=findViewById(R.id.framelayoutAds);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ImageView backButton = findViewById(R.id.back_btn_keyboard_type);
        // Bundle.getBoolean returns false when the key is absent, so an intent carrying other
        // extras but no back flag also hides the back button.
        if (getIntent().getExtras() != null)
            shouldGoBack = getIntent().getExtras().getBoolean("back");

        if (!shouldGoBack)
            backButton.setVisibility(View.GONE);
        if (!shouldGoBack) {
            // The key is spelled intial; anything reading this preference must use the same
            // spelling.
            PreferenceUtils.getInstance(this).setValue("intial", true);

        } else {
            // In normal mode the soft keyboard is toggled with a SHOW_FORCED show request.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            PreferenceUtils.getInstance(this).setValue("intial", false);
        }
        RecyclerView rvKeyboardTypes = findViewById(R.id.rvKeyboardType);

        ArrayList<KeyboardTypeModel> keyTypesList = new ArrayList<>();
        // Arguments are the preview drawable, the visible name and the string key the adapter gets
        // for each layout.
        keyTypesList.add(new KeyboardTypeModel(R.drawable.keyboard_type_default, getString(R.string.Layout1), "nepali_default"));
        keyTypesList.add(new KeyboardTypeModel(R.drawable.keyboard_type_nepali, getString(R.string.Layout2), "nepali"));

        KeyboardTypeAdapter adapter = new KeyboardTypeAdapter(KeyboardTypeActivity.this, keyTypesList);

        rvKeyboardTypes.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        rvKeyboardTypes.setAdapter(adapter);
        // The button is GONE in first-run mode, so this listener only fires in normal mode;
        // onBackPressed is not overridden here, so the default back behaviour applies.
        findViewById(R.id.back_btn_keyboard_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loadNativeadsFacebook();
    }
    private void loadNativeadsFacebook(){

        if(Constants.getAdIds(this).getFb_native_id()!=null)
        {

            // Instantiate a NativeAd object.
            final NativeAd nativeAd = new NativeAd(this,  Constants.getAdIds(this).getFb_native_id());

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
                    View adView = NativeAdView.render(KeyboardTypeActivity.this, nativeAd);


                    // frameLayout was looked up in onCreate; the 500 height is in raw pixels and
                    // the width fills the container.
                    frameLayout.addView(adView,new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,500));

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
     * Set in both onStart and onResume, so the flag is true again whenever the activity returns to
     * the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS, true);
    }

    @Override
    protected void onStop() {
        // Cleared as soon as the activity stops; onDestroy clears it once more.
        super.onStop();
            PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS, false);
    }
}
