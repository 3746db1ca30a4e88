/*
 * Drives the menu activity under Robolectric, built from the package's launch intent, and checks
 * what each click opens and when an interstitial is shown. The @Before step zeroes MyApp's static
 * click counter, so every test numbers its clicks from 1 as a new process would. menu() returns a
 * created and resumed menu, and turOpened pops the next started intent, requires it to target
 * NamesActivity and returns its "tur" extra. Tests replace the menu's ad field with a CountingAd
 * or null to steer which path a click takes.
 */
package com.evnera.askolcer.lovetester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Counts the times the menu shows it, then shows it as the stand-in does. */
    static class CountingAd extends InterstitialAd {
        /**
         * Number of show calls on this object. super.show still runs, so the first call reports
         * showed and then dismissed to the callback, and any later call reports a failure.
         */
        int shown;

        @Override
        public void show(Activity activity) {
            shown++;
            // Without the super call the callback is never told that the ad closed.
            super.show(activity);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newAppLife() throws Exception {
        // MyApp's click counter is static and outlives a test; a new process starts it at 0.
        Field counter = MyApp.class.getDeclaredField("counter");
        // The field is private and static. setAccessible opens it, and the null receiver in setInt
        // stands for the class rather than an instance.
        counter.setAccessible(true);
        counter.setInt(null, 0);
    }

    private ActivityController<MainActivity> menu() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls read two successive
     * starts. A click that started nothing makes next null, and the test fails here. A missing
     * extra reads as 0.
     */
    private static int turOpened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NamesActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("tur", 0);
    }

    @Test
    public void launcherStartsTheMenuUnderMyAppAndLoadsItsAds() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof MyApp);

        MainActivity menu = menu().get();
        assertEquals(app.getString(R.string.asktesti), menu.loveTestBtn.getText().toString());
        assertEquals(app.getString(R.string.dominant), menu.domainantBtn.getText().toString());
        assertEquals(app.getString(R.string.numeroloji), menu.numerologyBtn.getText().toString());
        assertEquals(app.getString(R.string.harfuyumu), menu.letterBtn.getText().toString());
        assertNotNull(menu.mInterstitialAd);
        assertNull(menu.mAdView);
        // Advances the main looper's clock by adDelay milliseconds so that work posted with that
        // delay runs. The banner field is expected to be null before this and set after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(menu.adDelay));
        assertNotNull(menu.mAdView);
    }

    @Test
    public void eachButtonOpensTheNamesScreenTitledWithItsTest() {
        MainActivity menu = menu().get();
        FitButton[] buttons = {menu.loveTestBtn, menu.domainantBtn, menu.numerologyBtn, menu.letterBtn};
        int[] titles = {R.string.asktesti, R.string.dominant, R.string.numeroloji, R.string.harfuyumu};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Peeking leaves the intent queued for turOpened. The same intent then starts the
            // names screen just as the menu would.
            Intent names = shadowOf(menu).peekNextStartedActivity();
            assertEquals(i + 1, turOpened(menu));
            NamesActivity screen = Robolectric.buildActivity(NamesActivity.class, names).setup().get();
            assertEquals(app.getString(titles[i]), screen.loveTestBtn.getText().toString());
        }
    }

    @Test
    public void secondAndFifthClicksShowAFreshInterstitialAndItsClosingOpensTheNamesScreen() {
        MainActivity menu = menu().get();
        CountingAd ad = new CountingAd();
        menu.mInterstitialAd = ad;
        List<Integer> shownOn = new ArrayList<>();
        for (int click = 1; click <= 6; click++) {
            // Identity check: after a click that showed the ad, its dismissal puts a new object in
            // the field, and that change marks the click.
            InterstitialAd before = menu.mInterstitialAd;
            menu.numerologyBtn.performClick();
            assertEquals(3, turOpened(menu));
            // Closing an ad drops it and loads the next one.
            if (menu.mInterstitialAd != before) {
                shownOn.add(click);
            }
        }
        assertEquals(Arrays.asList(2, 5), shownOn);
        // The count is 1 because the ad shown on click 5 is the one loaded after click 2's
        // dismissal, not the CountingAd.
        assertEquals(1, ad.shown);
        assertNotNull(menu.mInterstitialAd);
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheNamesScreen() {
        MainActivity menu = menu().get();
        // The loaded ad is shown once before any click. Both clicks must still open the names
        // screen and leave the menu holding no ad.
        menu.mInterstitialAd.show(menu);
        menu.letterBtn.performClick();
        menu.letterBtn.performClick();
        assertEquals(4, turOpened(menu));
        assertEquals(4, turOpened(menu));
        assertNull(menu.mInterstitialAd);
    }

    @Test
    public void withoutALoadedAdOrWhilePausedTheClickGoesStraightToTheNamesScreen() {
        ActivityController<MainActivity> controller = menu();
        MainActivity menu = controller.get();
        menu.mInterstitialAd = null;
        menu.letterBtn.performClick();
        menu.letterBtn.performClick();
        assertEquals(4, turOpened(menu));
        assertEquals(4, turOpened(menu));

        CountingAd ad = new CountingAd();
        menu.mInterstitialAd = ad;
        // While the menu is paused, clicks 3 to 5 must open the names screen without any call to
        // show.
        controller.pause();
        for (int click = 3; click <= 5; click++) {
            menu.letterBtn.performClick();
            assertEquals(4, turOpened(menu));
        }
        assertEquals(0, ad.shown);
    }
}
