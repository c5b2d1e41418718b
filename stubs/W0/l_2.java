// Stand-in for the Google Mobile Ads SDK (not served here): callbacks of a full-screen ad.
package W0;

public abstract class l_2 {
    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(b_2 adError) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
