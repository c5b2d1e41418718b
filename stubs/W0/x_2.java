// Stand-in for the Google Mobile Ads SDK (not served here): video options and their builder.
package W0;

public class x_2 {
    public static class a_2 {
        /** Sets whether videos start muted. */
        public a_2 b(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public x_2 a() {
            return new x_2();
        }
    }
}
