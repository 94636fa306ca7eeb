/*
 * Shows the home screen: a three-column grid of icons from Constants.GetThumbnailArray, a button
 * that opens the system input method picker, and an optional native ad. onCreate also starts
 * loading the shared interstitial on the same default instance that the other screens call
 * showInterstitial on from their finish(). The native ad is requested only when an ad id is
 * configured, and loadNativeadsFacebook places it into the banner container once its listener
 * reports it loaded.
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
import com.fast.keyboard.adapter.HomeAdapter;
import com.fast.keyboard.facebook.AudienceNetworkInitializeHelper;
import com.fast.keyboard.facebook.FacebookAdsInterstitialAd;
import com.fast.keyboard.utils.AdClass;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.HomeIcon;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    ImageView imgKeyboardChange;
   private FrameLayout adContainerView;

    AdClass adClass;
    private AdView adView;
    private ArrayList<HomeIcon> list;

    private String TAG = "FACEBOOK";
    /**
     * Kept as a field so the listener's onAdLoaded can render the same instance that loadAd was
     * called on.
     */
    private NativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_home);
        adClass = AdClass.getDefaultInstance(this);
        // Loading starts here so the other activities' finish() can later call showInterstitial on
        // this same default instance.
        FacebookAdsInterstitialAd.getDefaultInstance(this).loadInterstitial();
        adContainerView = findViewById(R.id.banner_container);

        imgKeyboardChange = findViewById(R.id.imgKeyboardChange);
        // Tints the keyboard-switch icon with the accent colour.
        imgKeyboardChange.setColorFilter(getResources().getColor(R.color.colorAccent));
        list = Constants.GetThumbnailArray(this);

        mRecyclerView = findViewById(R.id.home_recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the application context rather than the activity.
        mAdapter = new HomeAdapter(getApplicationContext(), list);
        mRecyclerView.setAdapter(mAdapter);

        imgKeyboardChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Opens the system dialog where the user picks the active keyboard; nothing
                    // happens if the service is unavailable.
                    imm.showInputMethodPicker();
                }
            }
        });

        // A null native id means no native ad is configured, so no request is made and the banner
        // container stays empty.
        if (Constants.getAdIds(this).getFb_native_id() != null) {

           loadNativeadsFacebook();

        }

    }

    private void loadNativeadsFacebook() {
        // The Audience Network SDK is initialized before the NativeAd is created.
        AudienceNetworkInitializeHelper.initialize(this);
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, Constants.getAdIds(this).getFb_native_id());

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the Native Ad Template
                View adView = NativeAdView.render(HomeActivity.this, nativeAd);

                // LayoutParams sizes are raw pixels, so the ad is 500 pixels tall whatever the
                // screen density, and as wide as its container.
                adContainerView.addView(adView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 500));

                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();

    }

}
