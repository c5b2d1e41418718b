// Stand-in for the Google Mobile Ads SDK (not served here): an ad load listener.
package W0;

public abstract class d_2 {
    /** The ad failed to load. */
    public void e(m_2 error) {
    }
}
