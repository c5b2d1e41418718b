// Stand-in for the Google Mobile Ads SDK (not served here): video options and their builder.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Sets whether videos start muted. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
