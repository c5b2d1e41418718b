package app.resources;

/**
 * Holds resource ids as plain ints; lookups fail if these drift from the generated ones.
 */
public abstract class DimenRes {
    public static int dimenFirst;
    public static int dimenSecond;
    public static int dimenThird;

    static {
        dimenFirst = 2131165364;
        dimenSecond = 2131165365;
        dimenThird = 2131165380;
    }
}
