// Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
package W0;

import android.content.Context;

public class h_2 {
    final int width;
    final int height;

    h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner size for the given width in dp. */
    public static h_2 a(Context context, int width) {
        return new h_2(width, 50);
    }
}
