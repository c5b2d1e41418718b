// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader and its builder.
// A load hands the listener a native ad with headline, body, call to action and a solid icon.
package W0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class f_2 {
    private final a_2 builder;

    f_2(a_2 builder) {
        this.builder = builder;
    }

    /** Loads a native ad. */
    public void a(g_2 request) {
        FullScreenAd.answer(builder.adUnitId,
                () -> builder.listener.a(new NativeAd("Tree drawing course", "Learn to draw trees step by step.",
                        "Install", new ColorDrawable(Color.rgb(46, 125, 50)))),
                error -> {
                    if (builder.adListener != null) {
                        builder.adListener.e(error);
                    }
                });
    }

    public static class a_2 {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener listener;
        d_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that gets each native ad. */
        public a_2 b(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Sets the native ad options. */
        public a_2 d(NativeAdOptions options) {
            return this;
        }

        /** Sets the listener told of failures. */
        public a_2 c(d_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        /** Builds the loader. */
        public f_2 a() {
            return new f_2(this);
        }
    }
}
