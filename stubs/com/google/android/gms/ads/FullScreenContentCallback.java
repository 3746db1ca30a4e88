/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback, which is not served here: what a
 * full-screen ad tells the app; each step does nothing unless the app overrides it.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
