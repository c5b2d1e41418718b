/*
 * Checks the settings screen through the intents its rows start (share, rate, privacy policy and
 * feedback mail), the column seek bar's effect on the main grid, and both ways to close. The tap
 * helper clicks a row and returns the next started activity, or null when nothing was started.
 */
package com.pribenix.tree_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.resources.AppConfig;
import app.resources.DrawableRes;
import app.resources.IdRes;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Intent tap(SettingsActivity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShareRateMailAndOpenThePolicy() {
        SettingsActivity activity = settings();
        assertEquals("Ver. 1.0", ((TextView) activity.findViewById(IdRes.versionText)).getText().toString());

        Intent chooser = tap(activity, IdRes.shareLayout);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pribenix.tree_drawing_ideas"));

        // Rate searches the store by AppConfig.publisherId instead of opening the app's own
        // details page.
        assertEquals("market://search?q=" + AppConfig.publisherId, tap(activity, IdRes.rateLayout).getDataString());
        assertEquals(AppConfig.privacyPolicyUrl, tap(activity, IdRes.policyLayout).getDataString());

        Intent mail = tap(activity, IdRes.feedbackLayout);
        assertEquals(AppConfig.contactEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getPackageName(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no mail app registered the feedback intent names no component, leaving the system
        // to pick a handler.
        assertNull(mail.getComponent());
    }

    @Test
    public void feedbackPicksAGmailLikeApp() {
        SettingsActivity activity = settings();
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Registering one activity for plain-text ACTION_SEND lets the feedback row find it and
        // aim its intent at that activity's class.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, gmail);

        assertEquals("com.google.android.gm.ComposeActivityGmail", tap(activity, IdRes.feedbackLayout).getComponent().getClassName());
    }

    @Test
    public void withNoHandlerRateAndPolicyDoNothing() {
        SettingsActivity activity = settings();
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // device; both rows must absorb that and start nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(tap(activity, IdRes.rateLayout));
        assertNull(tap(activity, IdRes.policyLayout));
    }

    @Test
    public void releasedSeekBarSavesAtLeastOneColumnForTheGrid() {
        // The main activity is created first so it can be resumed after the setting changes and
        // its grid checked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity activity = settings();
        SeekBar seekBar = activity.findViewById(IdRes.columnsSeekBar);
        TextView columns = activity.findViewById(IdRes.columnsText);
        assertEquals("3", columns.getText().toString());

        // Progress 0 is saved as 1 column, so the grid never gets a span count below 1, which
        // GridLayoutManager rejects. Only onStopTrackingTouch is fired, so the value is saved on
        // release.
        seekBar.setProgress(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("1", columns.getText().toString());
        assertEquals(1, activity.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).getInt("grid_columns", -1));

        main.pause().resume();
        RecyclerView grid = main.get().findViewById(DrawableRes.recyclerView);
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void upAndBackClose() {
        SettingsActivity up = settings();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        SettingsActivity back = settings();
        // Back goes through the OnBackPressedDispatcher, whose handling must end in finish.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
