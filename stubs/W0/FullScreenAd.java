// Stand-in for the Google Mobile Ads SDK (not served here): what interstitial and app-open ads
// share. A load answers on the main thread a moment later, as a network answer would come; an
// empty unit id fails. Showing reports the ad shown, then dismissed.
package W0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    protected l_2 callback;

    protected static void answer(String adUnitId, Runnable loaded, Consumer<m_2> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new m_2(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
