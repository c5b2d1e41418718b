// Stand-in for the Google Mobile Ads SDK (not served here): an ad error.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error code. */
    public int getCode() {
        return code;
    }

    /** The error domain. */
    public String getDomain() {
        return domain;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
