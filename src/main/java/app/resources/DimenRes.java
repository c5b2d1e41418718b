package app.resources;

/**
 * Holds resource ids as plain ints; lookups fail if these drift from the generated ones.
 */
public abstract class DimenRes {
    public static int dimenA;
    public static int dimenB;
    public static int dimenThird;

    static {
        dimenA = 2131165364;
        dimenB = 2131165365;
        dimenThird = 2131165380;
    }
}
