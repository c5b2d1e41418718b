// Stand-in for the Google Mobile Ads SDK (not served here): the request configuration and its builder.
package W0;

public class t_2 {
    public static class a_2 {
        /** Builds the configuration. */
        public t_2 a() {
            return new t_2();
        }
    }
}
