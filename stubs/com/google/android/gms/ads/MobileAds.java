// Stand-in for the Google Mobile Ads SDK (not served here): its entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import W0.t_2;

public class MobileAds {
    /** The SDK version. */
    public static String a() {
        return "stand-in";
    }

    /** Initializes the SDK and tells the listener. */
    public static void b(Context context, c1.c_2 listener) {
        Log.d("MobileAds", "initialize");
        listener.a(new c1.b_2());
    }

    /** Sets the request configuration. */
    public static void c(t_2 configuration) {
    }
}
