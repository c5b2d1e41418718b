// Stand-in for the Google Mobile Ads SDK (not served here): what interstitial and app-open ads
// share. A load answers on the main thread a moment later, as a network answer would come; an
// empty unit id fails. Showing reports the ad shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    protected FullScreenContentCallback callback;

    protected static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    /** Shows the ad. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
