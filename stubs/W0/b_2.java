// Stand-in for the Google Mobile Ads SDK (not served here): an ad error.
package W0;

public class b_2 {
    private final int code;
    private final String message;
    private final String domain;

    public b_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error code. */
    public int a() {
        return code;
    }

    /** The error domain. */
    public String b() {
        return domain;
    }

    /** The error message. */
    public String c() {
        return message;
    }
}
