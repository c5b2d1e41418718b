// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd extends FullScreenAd {
    /** Loads an interstitial ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        answer(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    /** Sets the full-screen content callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
