/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only the members that
 * the app calls. An ad loads at once, with no network, and answers on the main thread.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
