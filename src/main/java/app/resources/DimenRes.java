/*
 * Holds three reassignable int resource ids, which a static block assigns when the class loads.
 */
package app.resources;

public abstract class DimenRes {
    public static int icFavoriteOff;
    public static int icFavoriteOn;
    public static int dimenThird;

    static {
        icFavoriteOff = 2131165364;
        icFavoriteOn = 2131165365;
        dimenThird = 2131165380;
    }
}
