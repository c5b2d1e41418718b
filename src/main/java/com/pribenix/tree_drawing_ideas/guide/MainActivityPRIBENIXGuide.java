/*
 * Lists guide entries read from a SQLite database and opens GuidePRIBENIXDetails for the one
 * tapped, passing its detail and title as extras. On first run, onCreate copies db.sqlite from the
 * app's assets into the database directory, and only then does loadItems read it through
 * DatabaseHelper. Ads run alongside: MobileAds is initialised, a banner loads once its container
 * has been laid out, and an interstitial is preloaded, shown on every fourth entry opened, then
 * reloaded after dismissal. The banner's resume, pause and destroy follow the activity's own
 * lifecycle.
 */
package com.pribenix.tree_drawing_ideas.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import adapter.GuideAdapter;
import app.resources.AppConfig;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import common.GuideItem;
import database.DatabaseHelper;

public class MainActivityPRIBENIXGuide extends AppCompatActivity {

    private ListView listView;
    private TextView emptyView;
    private DatabaseHelper dbHelper;
    private List items;
    private GuideAdapter adapter;
    private List fallbackItems;
    /**
     * Set true just before loadItems and turned false by it when the table is empty; the click
     * handler checks it.
     */
    private boolean dataLoaded = false;
    /**
     * Counts opened entries in the range 0 to 3; it wraps to 0 on every fourth open, which is when
     * the interstitial is shown.
     */
    private int adCounter = 0;

    private FrameLayout adContainer;
    private AdView bannerAd;

    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMainGuide);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setTitle(StringRes.guideTitle);
        setSupportActionBar(toolbar);
        // Show back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        adContainer = findViewById(IdRes.adContainer);

        // The initialisation callback does nothing. The banner load is posted to the container's
        // queue so it runs after layout, when getAdSize can read the container's real width.
        MobileAds.initialize(this, MainActivityPRIBENIXGuide::onMobileAdsInitialized);
        adContainer.post(this::loadBannerAd);
        loadInterstitialAd();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        //force rtl
        if (AppConfig.rtlEnabled) forceRtlLayout();


        dbHelper = new DatabaseHelper(this);   // this = activity instance
        listView = findViewById(IdRes.listView);

        // copy db file from asset
        if (!getApplicationContext().getDatabasePath("db.sqlite").exists()) {
            // Runs only when no database file exists yet. Opening the database first lets the
            // helper create the file and its directory, so the FileOutputStream in
            // copyDatabaseFromAssets has a place to write.
            dbHelper.getReadableDatabase();
            // Closed before the copy, so no open connection keeps the empty file.
            dbHelper.close();
            // On failure the Toast names DB_PATH and onCreate returns, so emptyView is never
            // looked up and no items or click listener are set.
            if (!copyDatabaseFromAssets(this)) {
                Toast.makeText(this, "Copy data error " + DatabaseHelper.DB_PATH, Toast.LENGTH_LONG).show();
                return;
            }
        }



        emptyView = findViewById(IdRes.emptyView);
        dataLoaded = true;
        loadItems();
        setupItemClicks();
    }



    /**
     * Streams the asset over DatabaseHelper.DB_PATH + db.sqlite in 1 KB chunks until read reports
     * end of stream. Try-with-resources closes both streams, and any exception, such as a missing
     * asset, is printed and returns false. The target must be the same file getDatabasePath checks
     * in onCreate, or the copy would repeat on each launch.
     */
    private boolean copyDatabaseFromAssets(Context context) {
        try (InputStream inputStream = context.getAssets().open("db.sqlite");
             OutputStream outputStream = new FileOutputStream(DatabaseHelper.DB_PATH + "db.sqlite")) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivityPRIBENIXGuide", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    private void forceRtlLayout() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Setting the direction on the decor view mirrors every view in the window that inherits
        // its layout direction, not just one layout.
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }



    /**
     * Called through adContainer.post, so it runs after layout; any earlier view in the container
     * is removed before the new banner is added.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(AppConfig.bannerAdUnitId);

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Uses the container width once laid out, otherwise the screen width, then converts pixels
        // to dp. For example, a 1080 px container at density 2.75 gives 392 dp after truncation,
        // which sizes the anchored adaptive banner for the current orientation.
        int adWidth =( adContainer.getWidth()==0 ? (int)widthPixels : adContainer.getWidth());
        int dpWidth = (int)(adWidth / density);


        // Use the container width for the ad width.
        // If the container hasn't been laid out, default to the full screen width.


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,dpWidth);
    }


    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {

    }

    public void loadItems() {
        // An empty result shows emptyView and leaves the list without an adapter. Otherwise a new
        // GuideAdapter replaces any earlier one, so calling this again refreshes the list from the
        // database.
        items = dbHelper.getAllItems();

        if (items.size() == 0) {
            dataLoaded = false;
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter = new GuideAdapter(this, items);
            listView.setAdapter(adapter);
        }

    }

    private void setupItemClicks() {
        listView.setOnItemClickListener((parent, view, position, id) -> {

            if (!dataLoaded) {
                // fallback items are never filled, so this cannot complete
                fallbackItems.get(position);
                throw new NullPointerException();
            }

            GuideItem item = (GuideItem) items.get(position);

            try {
                Intent intent = new Intent(MainActivityPRIBENIXGuide.this,
                        GuidePRIBENIXDetails.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
                // Tracing from 0: the first three opens raise the counter to 1, 2 and 3, and the
                // fourth wraps it to 0 and calls showInterstitialAd; then the cycle repeats.
                if (adCounter < 3) adCounter++;
                else adCounter = 0;

                if (adCounter == 0) showInterstitialAd();

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    public void loadInterstitialAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // On load the ad is kept and given callbacks. Dismissal starts the next load and clears
        // the field, a failed show only clears it, and a failed load logs the message and leaves
        // it null with no retry.
        InterstitialAd.load(
                this, AppConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("MainActivityPRIBENIXGuide", "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when the ad is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        loadInterstitialAd();
                                        interstitialAd = null;
                                        Log.d("MainActivityPRIBENIXGuide", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        Log.d("MainActivityPRIBENIXGuide", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("MainActivityPRIBENIXGuide", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("MainActivityPRIBENIXGuide", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {
        // If no ad has loaded yet, the fourth open passes without an ad while the counter still
        // resets.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerAd stays null until the posted loadBannerAd runs, hence the checks here and in
        // onPause and onDestroy.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    // handle toolbar back click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the back dispatcher so it ends in the same finish() callback
        // as system back.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
