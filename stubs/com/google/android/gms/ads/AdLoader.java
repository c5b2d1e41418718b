// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader and its builder.
// A load hands the listener a native ad with headline, body, call to action and a solid icon.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Loads a native ad. */
    public void loadAd(AdRequest request) {
        FullScreenAd.answer(builder.adUnitId,
                () -> builder.listener.onNativeAdLoaded(new NativeAd("Tree drawing course", "Learn to draw trees step by step.",
                        "Install", new ColorDrawable(Color.rgb(46, 125, 50)))),
                error -> {
                    if (builder.adListener != null) {
                        builder.adListener.onAdFailedToLoad(error);
                    }
                });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener listener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that gets each native ad. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Sets the native ad options. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** Sets the listener told of failures. */
        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** Builds the loader. */
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
