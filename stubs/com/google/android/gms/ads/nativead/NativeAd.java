// Stand-in for the Google Mobile Ads SDK (not served here): a native ad's assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
    }

    /** Destroys the ad. */
    public void a() {
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public Image e() {
        return icon;
    }

    public interface OnNativeAdLoadedListener {
        void a(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
