// Stand-in for the Google Mobile Ads SDK (not served here): an app-open ad.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    /** Loads an app-open ad. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        answer(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    /** Sets the full-screen content callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The app-open ad load callback. */
    public abstract static class AppOpenAdLoadCallback {
        /** The ad failed to load. */
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        /** The ad loaded. */
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
