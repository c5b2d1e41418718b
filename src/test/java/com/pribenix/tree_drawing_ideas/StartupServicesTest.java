/*
 * Tests MainActivity's startup work under Robolectric by launching it repeatedly within one test,
 * so state kept between launches (consent, launch count, rating choice) shapes the later launches.
 * The main looper is idled after launches so that tasks posted by the stub consent and ad SDKs get
 * delivered before anything is asserted. The log counts come from App.logged, which takes a tag
 * and a message.
 */
package com.pribenix.tree_drawing_ideas;

import static com.pribenix.tree_drawing_ideas.App.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupServicesTest {

    @Test
    public void consentFromAnEarlierLaunchStartsAdsInOnCreateAndTheCallbackNotAgain() {
        // The first launch only sets up state from an earlier launch; its own log lines are wiped
        // below.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stub consent update and ad loads are posted to the main looper, so they run only
        // when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the log makes the counts below cover the second launch alone.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // One start in onCreate as written, one from initMobileAds although both consent paths call it.
        assertEquals(2, logged("MobileAds", "initialize"));
        assertEquals(1, logged("ContentValues", "onAdLoaded"));
    }

    @Test
    public void reviewAndUpdateChecksFailQuietlyWithoutAPlayStore() {
        // Play Store review and update checks have nothing to talk to here; the test expects no
        // activity to be started and the activity not to be finishing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateDialogFromTheThirdLaunchUntilRate() {
        // Launches one and two must show no rate dialog.
        for (int launch = 1; launch <= 2; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Pressing the positive button should start a store intent for this app's package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.pribenix.tree_drawing_ideas", shadowOf(third).getNextStartedActivity().getDataString());

        // Reset drops the third launch's dialog, so the null check below reflects only the fourth
        // launch, which after a rating shows none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
