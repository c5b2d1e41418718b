// Stand-in for the Google Mobile Ads SDK (not served here): native ad options and their builder.
package com.google.android.gms.ads.nativead;

import W0.x_2;

public class NativeAdOptions {
    public static class Builder {
        public Builder setVideoOptions(x_2 videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
