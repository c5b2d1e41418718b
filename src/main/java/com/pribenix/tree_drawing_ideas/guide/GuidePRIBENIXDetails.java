package com.pribenix.tree_drawing_ideas.guide;

import W0.d_2;
import W0.f_2;
import W0.g_2;
import W0.m_2;
import W0.x_2;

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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.AppConfig;
import app.resources.IdRes;
import app.resources.LayoutRes;
import common.GuideWebViewClient;

/**
 * Shows one guide entry from the intent extras "title" and "detail", rendering the detail as HTML
 * in a WebView next to a native ad.
 */
public class GuidePRIBENIXDetails extends AppCompatActivity {
    private NativeAd nativeAd;
    WebView detailWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityGuideDetails);

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Load native ad
        loadNativeAd();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        detailWebView = (WebView) findViewById(IdRes.detailWebView);
        detailWebView.getSettings().setJavaScriptEnabled(true);
        // Together with the viewport meta tag below, these fit the page to the screen width.
        detailWebView.getSettings().setLoadWithOverviewMode(true);
        detailWebView.getSettings().setUseWideViewPort(true);
        detailWebView.setWebViewClient(new GuideWebViewClient());
        // The detail is inserted as raw HTML between the wrapper tags. A missing extra becomes the
        // text "null" through string concatenation.
        String html = "<html><head>" +
                "<meta name='viewport' content='width=device-width, user-scalable=no' >" +
                "<style>body {line-height:150%; text-align:left; font-size:16px}</style>" +
                "<style>img {max-width: 100%; width:auto; height: auto;}</style>"+
                "</head><body style='padding:6px 8px 60px 8px; color:#3C3C3C'>"+
                 getIntent().getStringExtra("detail") +
                "</body></html>";
        // With a null base URL, relative image or link paths in the detail have nothing to resolve
        // against.
        detailWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    private void loadNativeAd() {

        f_2.a_2 builder = new f_2.a_2(this, AppConfig.nativeAdUnitId);
        builder.b(this::showNativeAd);

        x_2 options = new x_2.a_2()
                .b(false)
                .a();

        builder.d(new NativeAdOptions.Builder()
                .setVideoOptions(options)
                .build());

        builder.c(new d_2() {

            @Override
            public void e(m_2 error) {
                Log.e("AdLoader", "Failed to load native ad: " + error.c());
            }
        }).a().a(new g_2.a_2().g());
    }

    /**
     * Every delivered ad either replaces the stored one, which is passed to a() first, or is
     * passed to a() at once if the activity is going away. A recreated activity loads its own ad
     * in onCreate.
     */
    private void showNativeAd(NativeAd nativeAd) {

        // Prevent crash if activity is recreated or finishing
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            // Safe cleanup instead
            nativeAd.a();
            return;
        }
        // clean old ad
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
        this.nativeAd = nativeAd;


        FrameLayout adContainer = (FrameLayout) findViewById(IdRes.nativeAdContainer);
        // Inflated without a parent and attached below, after the container is emptied, so only
        // one ad view is ever shown.
        NativeAdView adView =(NativeAdView) getLayoutInflater()
                .inflate(LayoutRes.nativeAdView, null);

        populateNativeAdView(nativeAd, adView);

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Asset views are registered first and setNativeAd is called last, so the ad is linked only
     * after every asset view is known.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // reference views
        adView.setHeadlineView(adView.findViewById(IdRes.adHeadline));
        adView.setBodyView(adView.findViewById(IdRes.adBody));
        adView.setCallToActionView(adView.findViewById(IdRes.adCallToAction));
        adView.setIconView(adView.findViewById(IdRes.adIcon));

        // Headline
        if (nativeAd.d() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        }

        // Body
        if (nativeAd.b() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        } else {
            // INVISIBLE keeps the body's space so the layout does not shift. The icon uses GONE
            // below and collapses instead.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }

        // CTA
        if (nativeAd.c() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        } else {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }

        // Icon (optional, can be null)
        if (nativeAd.e() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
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
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the last shown ad. Ads arriving after this are handled by the isDestroyed check
        // in showNativeAd.
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
