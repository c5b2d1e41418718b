// Stand-in for the Google Mobile Ads SDK (not served here): a native ad's assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    /**
     * The SDK's NativeAd is abstract and is only made by a loader; this stub is constructed
     * directly.
     */
    public NativeAd(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
    }

    /** Destroys the ad. */
    public void destroy() {
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
