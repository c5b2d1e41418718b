/*
 * Runs the settings screen: it shows the installed version, keeps a grid column count in shared
 * preferences, and wires four rows to share, store, feedback email and privacy policy actions.
 * onCreate sets up every view and listener. The seek bar takes its start value from settings_prefs
 * and writes back only when a drag ends. Each row's click method forwards to one private helper
 * that builds an Intent and starts it. Both the toolbar up arrow and system back end in finish().
 */
package com.pribenix.tree_drawing_ideas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import app.resources.AppConfig;
import app.resources.IdRes;
import app.resources.LayoutRes;

public class SettingsActivity extends AppCompatActivity {

    TextView versionText;
    LinearLayout shareLayout;
    LinearLayout rateLayout;
    LinearLayout feedbackLayout;
    LinearLayout policyLayout;

    private SeekBar seekBar;
    TextView columnsText;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activitySettings);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setTitle("Settings");
        setSupportActionBar(toolbar);

        // Show back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        versionText = findViewById(IdRes.versionText);
        String versionName = "";

        // Reads the version name from this app's own package entry; if the lookup throws, the
        // exception is only printed and versionText keeps the text the layout gave it.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionText.setText("Ver. " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        shareLayout = findViewById(IdRes.shareLayout);
        rateLayout = findViewById(IdRes.rateLayout);
        feedbackLayout = findViewById(IdRes.feedbackLayout);
        policyLayout = findViewById(IdRes.policyLayout);


        shareLayout.setOnClickListener(this::onShareClicked);
        rateLayout.setOnClickListener(this::onRateClicked);
        feedbackLayout.setOnClickListener(this::onFeedbackClicked);
        policyLayout.setOnClickListener(this::onPolicyClicked);


        seekBar = findViewById(IdRes.columnsSeekBar);
        columnsText = findViewById(IdRes.columnsText);

        // The column count lives under grid_columns in the private settings_prefs file and
        // defaults to 3 when nothing is saved. The seek bar and label are set from it before the
        // listener is attached, so this initial setProgress does not reach onProgressChanged.
        prefs = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
        int savedColumns = prefs.getInt("grid_columns", 3);
        seekBar.setProgress(savedColumns);
        columnsText.setText(savedColumns+"");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is shown as 1, so the label never reads zero; dragging to the left
                // end shows 1.
                int columns = Math.max(1, progress);
                columnsText.setText(columns+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only when the finger lifts writes one value per drag instead of one per
                // step. The same clamp means a drag ending at 0 stores 1, and apply() writes in
                // the background.
                int columns = Math.max(1, seekBar.getProgress());
                prefs.edit().putInt("grid_columns", columns) .apply();
            }
        });


        // Back just closes the screen; nothing is left to save because each column change is
        // stored when its drag ends.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

    }

    private void onShareClicked(View view) {
        shareApp();
    }

    private void onRateClicked(View view) {
        openStoreListing();
    }

    private void onFeedbackClicked(View view) {
        sendFeedbackEmail();
    }

    private void onPolicyClicked(View view) {
        openPolicyPage();
    }

    // handle toolbar back click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is sent through the back dispatcher so it reaches the callback registered
        // in onCreate and finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL,  new String[]{AppConfig.contactEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
        emailIntent.setType("text/plain");



        // Among the activities that accept this plain-text send, the loop keeps the last one whose
        // package ends in .gm or whose class name contains gmail, and the intent is pinned to it.
        // With no match the intent stays implicit and the system picks the handler.
        ResolveInfo resolveInfo = null;
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(emailIntent, 0);

        for (ResolveInfo info : resInfos) {
            String packageName = info.activityInfo.packageName;
            if (packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                resolveInfo = info;
            }
        }

        if (resolveInfo != null) {
            emailIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        }

        startActivity(emailIntent);


    }

    private void openStoreListing() {
        try {
            // If no installed app handles the market: scheme, the exception is swallowed and the
            // tap does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=" + AppConfig.publisherId)));
        } catch (ActivityNotFoundException e) {
        }
    }

    private void openPolicyPage() {
        try {
            // Opens AppConfig.privacyPolicyUrl in whatever app handles the URI; a missing handler
            // is ignored the same way.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppConfig.privacyPolicyUrl)));
        } catch (ActivityNotFoundException e) {
        }
    }

    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message carries a store link built from this app's package name, and createChooser
        // lets the user pick the target app each time.
        String shareMessage = "Hey my friend(s) check out this amazing application \n" +
                " https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(share, "Share via"));
    }
}
