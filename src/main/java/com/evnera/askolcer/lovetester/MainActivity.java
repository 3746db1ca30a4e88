/*
 * Shows a menu of four test buttons, loads a banner ad 200 ms after creation and keeps one
 * interstitial ad loaded in advance. Each click stores a test number in tur, updates the shared
 * MyApp counter and opens NamesActivity with that number in the "tur" extra. When the counter
 * reads 2 or 5, the click goes through showInterstitialAd instead, and NamesActivity opens only
 * after the ad is dismissed or fails to show. The interstitial is shown only while isRunning is
 * true, the process is in the foreground and an ad has loaded; otherwise navigation happens at
 * once. The lifecycle methods keep isRunning current and pass pause, resume and destroy on to the
 * banner once it exists.
 */
package com.evnera.askolcer.lovetester;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public FitButton loveTestBtn;
    public FitButton domainantBtn;
    public FitButton numerologyBtn;
    public FitButton letterBtn;

    AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Test number 1 to 4 set by the last click and sent as the "tur" extra. It is 0 until the
     * first click.
     */
    int tur = 0;
    Handler handler;
    /**
     * Milliseconds the banner load waits after onCreate before the posted runnable calls loadAd.
     */
    long adDelay = 200;

    /**
     * True from onStart or onResume until onPause or onStop. showInterstitial checks it so the
     * full-screen ad is not shown while the activity is off screen.
     */
    private boolean isRunning;

    /**
     * Deferred banner load, posted in onCreate and removed in onDestroy so that a pending load is
     * dropped once the activity is destroyed.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            loadAd();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loveTestBtn = findViewById(R.id.loveTestBtn);
        domainantBtn = findViewById(R.id.domainantBtn);
        numerologyBtn = findViewById(R.id.numerologyBtn);
        letterBtn = findViewById(R.id.letterBtn);

        loveTestBtn.setOnClickListener(this::onClick);
        domainantBtn.setOnClickListener(this::onClick);
        numerologyBtn.setOnClickListener(this::onClick);
        letterBtn.setOnClickListener(this::onClick);

        // Start loading the interstitial now so one may be ready when the counter reaches 2.
        loadIntersAd();
        // Handler() binds to the calling thread's looper, here the main thread, so loadAd runs on
        // the UI thread.
        handler = new Handler();
        handler.postDelayed(runnable, adDelay);


    }

    /**
     * Replaces the callback set in loadIntersAd with one that also navigates, so NamesActivity
     * opens after the ad closes rather than underneath it. With no ad loaded, this only falls
     * through to showInterstitial, which then navigates directly.
     */
    private void showInterstitialAd(int tur) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();
                    // An ad shows only once: drop it and load the next one for a later milestone.
                    mInterstitialAd = null;
                    loadIntersAd();

                    Intent myIntent = new Intent(MainActivity.this, NamesActivity.class);
                    myIntent.putExtra("tur", tur);
                    MainActivity.this.startActivity(myIntent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clear the ad that could not be shown. Navigation still happens so the click
                    // is not lost.
                    mInterstitialAd = null;

                    Intent myIntent = new Intent(MainActivity.this, NamesActivity.class);
                    myIntent.putExtra("tur", tur);
                    MainActivity.this.startActivity(myIntent);
                }
            });

        }

        showInterstitial();
    }

    private void showInterstitial() {
        // Show the ad if it's ready and the app is visible. Otherwise go straight to the names screen.
        if (isRunning && isAppOnForeground(this) && mInterstitialAd != null) {
            // NamesActivity is started later by the callback installed in showInterstitialAd, not
            // here.
            mInterstitialAd.show(this);
        } else {
            Intent myIntent = new Intent(MainActivity.this, NamesActivity.class);
            myIntent.putExtra("tur", tur);
            MainActivity.this.startActivity(myIntent);
        }
    }

    /**
     * The banner view is looked up here rather than in onCreate, so mAdView stays null until the
     * delayed runnable fires. The lifecycle methods null-check it for that reason.
     */
    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads asynchronously. mInterstitialAd is set only on success and cleared on failure, so a
     * null field means no ad is ready.
     */
    private void loadIntersAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                // showInterstitialAd installs its own callback over this one before showing.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                         }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Scans the running processes for one whose name equals this package and whose importance is
     * foreground. Returns false when the list is null or no entry matches.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunning = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        if (mAdView != null) {
            mAdView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        // Remove the pending load first so the runnable cannot call findViewById and loadAd after
        // destruction. mAdView is still null if the runnable never ran.
        handler.removeCallbacks(runnable);
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // An id other than the four buttons leaves tur at its previous value.
        int id = view.getId();
        if (id == R.id.loveTestBtn) {
            tur = 1;
        } else if (id == R.id.domainantBtn) {
            tur = 2;
        } else if (id == R.id.numerologyBtn) {
            tur = 3;
        } else if (id == R.id.letterBtn) {
            tur = 4;
        }
        // The counter is updated before the check below reads it.
        MyApp.plusCounter();

        // Interstitial is shown only on the 2nd and 5th click.
        if (MyApp.getCounter() == 2 || MyApp.getCounter() == 5) {

            // Whether or not an ad is ready, NamesActivity is launched: from the ad callbacks, or
            // directly in showInterstitial.
            showInterstitialAd(tur);

        } else {
            Intent myIntent = new Intent(MainActivity.this, NamesActivity.class);
            myIntent.putExtra("tur", tur);
            MainActivity.this.startActivity(myIntent);
        }


        
    }

}
