// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial load callback.
package j1;

import W0.m_2;

public abstract class b_2 {
    /** The ad failed to load. */
    public void a(m_2 loadAdError) {
    }

    /** The ad loaded. */
    public void b(a_2 ad) {
    }
}
