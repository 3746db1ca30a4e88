/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which is not served here and not rebuilt: load
 * hands the callback a blank ad at once, and show tells the ad's callback that the ad showed and
 * was closed straight away, so the app's own dismissal code runs. An ad shows only once: showing it
 * again tells the callback that it failed to show.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback == null) {
            return;
        }
        if (shown) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
        } else {
            shown = true;
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
