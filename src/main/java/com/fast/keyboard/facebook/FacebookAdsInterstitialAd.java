/*
 * Holds one process-wide Audience Network interstitial, built from the application context.
 * loadInterstitial creates and loads a fresh ad when an interstitial placement id is configured,
 * and its listener starts the next load once a shown ad is dismissed. showInterstitial displays
 * the current ad only if it has finished loading; otherwise it does nothing.
 */
package com.fast.keyboard.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fast.keyboard.utils.Constants;

/**
 * The app's one interstitial: loaded on the home screen, shown when the font or key size screen
 * is left, and loaded again once it is dismissed.
 */
public class FacebookAdsInterstitialAd {

    private static FacebookAdsInterstitialAd instance;
    private final Context mContext;
    private InterstitialAd interstitialAd;

    private FacebookAdsInterstitialAd(Context context) {
        mContext = context;
    }

    public static FacebookAdsInterstitialAd getDefaultInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the singleton does not hold the activity
            // that first asked for it.
            instance = new FacebookAdsInterstitialAd(context.getApplicationContext());
        }
        return instance;
    }

    public void loadInterstitial() {
        String id = Constants.getAdIds(mContext).getFb_interstitial_id();
        // AdClass turns an empty placement string into null, so with no id configured the load is
        // skipped and interstitialAd is left unchanged.
        if (id == null) {
            return;
        }
        interstitialAd = new InterstitialAd(mContext, id);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading here means a new ad is normally ready by the next showInterstitial
                // call.
                loadInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
