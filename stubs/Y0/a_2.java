// Stand-in for the Google Mobile Ads SDK (not served here): an app-open ad.
package Y0;

import android.content.Context;

import W0.FullScreenAd;
import W0.g_2;
import W0.l_2;
import W0.m_2;

public class a_2 extends FullScreenAd {
    /** Loads an app-open ad. */
    public static void c(Context context, String adUnitId, g_2 request, a_3 loadCallback) {
        answer(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** Sets the full-screen content callback. */
    public void d(l_2 callback) {
        this.callback = callback;
    }

    /** The app-open ad load callback. */
    public abstract static class a_3 {
        /** The ad failed to load. */
        public void a(m_2 loadAdError) {
        }

        /** The ad loaded. */
        public void b(a_2 ad) {
        }
    }
}
