package app.resources;

/**
 * The ids are ascending but not contiguous (gaps after Fifth, Sixth, Seventh and so on), so do not
 * compute a layout id by adding an offset to another.
 */
public abstract class LayoutRes {
    public static int layoutFirst;
    public static int layoutSecond;
    public static int layoutThird;
    public static int layoutFourth;
    public static int layoutFifth;
    public static int layoutSixth;
    public static int layoutSeventh;
    public static int layoutEighth;
    public static int layoutNinth;
    public static int layoutTenth;
    public static int layoutEleventh;

    static {
        // The first five ids are consecutive, from 2131427356 up to 2131427360.
        layoutFirst = 2131427356;
        layoutSecond = 2131427357;
        layoutThird = 2131427358;
        layoutFourth = 2131427359;
        layoutFifth = 2131427360;
        layoutSixth = 2131427380;
        layoutSeventh = 2131427382;
        layoutEighth = 2131427384;
        layoutNinth = 2131427387;
        layoutTenth = 2131427389;
        layoutEleventh = 2131427390;
    }
}
