/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only the members that
 * the app calls. An ad loads at once, with no network, and answers on the main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
