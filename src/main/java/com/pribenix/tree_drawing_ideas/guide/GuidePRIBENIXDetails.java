/*
 * Shows one guide entry. The title and an HTML fragment arrive as the title and detail intent
 * extras, and the fragment is wrapped in a page with a fixed viewport and styles, then rendered in
 * a WebView. Alongside this the screen requests a native ad; when one arrives, showNativeAd
 * inflates the ad layout, fills it through populateNativeAdView and places it in
 * nativeAdContainer. The nativeAd field holds the ad currently on screen so it can be destroyed
 * when replaced or when the activity ends. Back and the toolbar up arrow both finish the screen.
 */
package com.pribenix.tree_drawing_ideas.guide;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.AppConfig;
import app.resources.IdRes;
import app.resources.LayoutRes;
import common.GuideWebViewClient;

public class GuidePRIBENIXDetails extends AppCompatActivity {
    private NativeAd nativeAd;
    WebView detailWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityGuideDetails);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Load native ad
        loadNativeAd();

        // Back closes this screen; the toolbar up arrow below is routed here too.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        detailWebView = findViewById(IdRes.detailWebView);
        // With JavaScript on, plus a wide viewport and overview mode, content can scale to the
        // view width; page events go to GuideWebViewClient.
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setLoadWithOverviewMode(true);
        detailWebView.getSettings().setUseWideViewPort(true);
        detailWebView.setWebViewClient(new GuideWebViewClient());
        // The detail extra is inserted as-is between the body tags, so it must already be HTML; a
        // missing extra is concatenated as the text null. The max-width rule keeps images within
        // the view width.
        String html = "<html><head>" +
                "<meta name='viewport' content='width=device-width, user-scalable=no' >" +
                "<style>body {line-height:150%; text-align:left; font-size:16px}</style>" +
                "<style>img {max-width: 100%; width:auto; height: auto;}</style>"+
                "</head><body style='padding:6px 8px 60px 8px; color:#3C3C3C'>"+
                 getIntent().getStringExtra("detail") +
                "</body></html>";
        // Loaded with no base URL and UTF-8 encoding, because the page is built in memory rather
        // than fetched.
        detailWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    private void loadNativeAd() {

        // Builds a loader for one native ad. Delivered ads go to showNativeAd, and video starts
        // with sound because setStartMuted is false. A failed load is only logged, leaving the
        // container as the layout defined it.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        builder.forNativeAd(this::showNativeAd);

        VideoOptions options = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(options)
                .build());

        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AdLoader", "Failed to load native ad: " + error.getMessage());
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every delivered ad either replaces the stored one, which is passed to destroy() first, or
     * is passed to destroy() at once if the activity is going away. A recreated activity loads its
     * own ad in onCreate.
     */
    private void showNativeAd(NativeAd nativeAd) {

        // Prevent crash if activity is recreated or finishing
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            // Safe cleanup instead
            nativeAd.destroy();
            return;
        }
        // clean old ad
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        // Keeping this reference is what lets the next delivery and onDestroy release the ad.
        this.nativeAd = nativeAd;


        FrameLayout adContainer = findViewById(IdRes.nativeAdContainer);
        // The ad view is inflated without a parent and swapped in after removeAllViews, so a later
        // ad replaces the earlier view instead of stacking beside it.
        NativeAdView adView =(NativeAdView) getLayoutInflater()
                .inflate(LayoutRes.nativeAdView, null);

        populateNativeAdView(nativeAd, adView);

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // reference views
        adView.setHeadlineView(adView.findViewById(IdRes.adHeadline));
        // Registering each child with the NativeAdView tells the ad SDK which view plays which
        // role for clicks and impressions.
        adView.setBodyView(adView.findViewById(IdRes.adBody));
        adView.setCallToActionView(adView.findViewById(IdRes.adCallToAction));
        adView.setIconView(adView.findViewById(IdRes.adIcon));

        // Headline
        if (nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // Body
        if (nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else {
            // A missing body or call to action is hidden with INVISIBLE, which keeps its space so
            // the layout does not shift; a missing icon uses GONE and gives up its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }

        // CTA
        if (nativeAd.getCallToAction() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }

        // Icon (optional, can be null)
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // IMPORTANT: link ad to view
        adView.setNativeAd(nativeAd);
    }

    // handle toolbar back click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is dispatched as a back press so it runs the finishing callback from
        // onCreate.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad still on screen and drops the reference before the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
