/*
 * Follows one app session through a cold start, a backgrounding, a second activity and a return to
 * the first, and checks from logged messages when the app open ad loads, shows and is dismissed.
 * The androidx startup provider is set up by hand first, so app-level initialisers run as they
 * would at launch.
 */
package com.pribenix.tree_drawing_ideas;

import static com.pribenix.tree_drawing_ideas.App.logged;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Alone in its class, so its JVM's process lifecycle and consent state are its own. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * Stopping the activity and idling the main looper for a second lets delayed lifecycle
     * callbacks run, so the next started activity counts as a new foregrounding.
     */
    private static void background(ActivityController<?> controller) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adsAreRequestedOnceConsentIsGatheredAndTheAppOpenAdShownOnTheNextForegrounding() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.pribenix.tree_drawing_ideas.androidx-startup");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Consent is answered after the first foregrounding, so only the screen's own ads start.
        assertEquals(1, logged("AppOpenAdManager", "The app open ad is not ready yet."));
        assertEquals(1, logged("MobileAds", "initialize"));
        assertEquals(1, logged("ContentValues", "onAdLoaded"));
        assertEquals(0, logged("AppOpenAdManager", "onAdLoaded."));
        background(main);

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("AppOpenAdManager", "onAdLoaded."));
        assertEquals(0, logged("AppOpenAdManager", "onAdShowedFullScreenContent."));
        background(settings);

        // Returning to the first activity is the foregrounding that shows the loaded ad; the
        // second onAdLoaded means a new ad is loaded once the first is dismissed.
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("AppOpenAdManager", "onAdShowedFullScreenContent."));
        assertEquals(1, logged("AppOpenAdManager", "onAdDismissedFullScreenContent."));
        assertEquals(2, logged("AppOpenAdManager", "onAdLoaded."));
    }
}
