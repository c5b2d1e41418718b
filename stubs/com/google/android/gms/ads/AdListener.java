// Stand-in for the Google Mobile Ads SDK (not served here): an ad load listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
