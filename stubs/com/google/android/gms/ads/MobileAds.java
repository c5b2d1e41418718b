// Stand-in for the Google Mobile Ads SDK (not served here): its entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The SDK version. */
    public static String getVersion() {
        return "stand-in";
    }

    /** Initializes the SDK and tells the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "initialize");
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Sets the request configuration. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
