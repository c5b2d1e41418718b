package app.resources;

/**
 * Single string id; it is static and non-final, so it can be reassigned.
 */
public abstract class StringRes {
    public static int stringFirst;

    static {
        stringFirst = 2131755038;
    }
}
