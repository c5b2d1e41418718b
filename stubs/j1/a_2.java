// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad.
package j1;

import android.content.Context;

import W0.FullScreenAd;
import W0.g_2;
import W0.l_2;

public class a_2 extends FullScreenAd {
    /** Loads an interstitial ad. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        answer(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** Sets the full-screen content callback. */
    public void c(l_2 callback) {
        this.callback = callback;
    }
}
