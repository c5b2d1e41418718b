// Stand-in for the Google Mobile Ads SDK (not served here): an ad request and its builder.
package W0;

public class g_2 {
    public static class a_2 {
        /** Builds the request. */
        public g_2 g() {
            return new g_2();
        }
    }
}
