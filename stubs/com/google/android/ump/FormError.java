// Stand-in for the consent SDK (User Messaging Platform, not served here): a consent form error.
package com.google.android.ump;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int getErrorCode() {
        return code;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
