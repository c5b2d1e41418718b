/*
 * Holds two reassignable int resource ids, which a static block assigns when the class loads.
 */
package app.resources;

public abstract class RawRes {
    public static int menuFullscreen;
    public static int menuMain;

    static {
        menuFullscreen = 2131558400;
        menuMain = 2131558401;
    }
}
