package app.resources;

/**
 * The two raw ids are adjacent, 2131558400 and 2131558401.
 */
public abstract class RawRes {
    public static int rawFirst;
    public static int rawSecond;

    static {
        rawFirst = 2131558400;
        rawSecond = 2131558401;
    }
}
