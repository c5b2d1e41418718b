// Stand-in for the Google Mobile Ads SDK (not served here): the request configuration and its builder.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        /** Builds the configuration. */
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
