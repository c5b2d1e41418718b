package app.resources;

/**
 * The ids are ascending but not contiguous (gaps after Fifth, Sixth, Seventh and so on), so do not
 * compute a layout id by adding an offset to another.
 */
public abstract class LayoutRes {
    public static int layoutA;
    public static int layoutB;
    public static int activityGuideDetails;
    public static int layoutC;
    public static int activityMainGuide;
    public static int activitySettings;
    public static int itemGridImage;
    public static int itemPagerImage;
    public static int nativeAdView;
    public static int layoutTenth;
    public static int layoutEleventh;

    static {
        // The first five ids are consecutive, from 2131427356 up to 2131427360.
        layoutA = 2131427356;
        layoutB = 2131427357;
        activityGuideDetails = 2131427358;
        layoutC = 2131427359;
        activityMainGuide = 2131427360;
        activitySettings = 2131427380;
        itemGridImage = 2131427382;
        itemPagerImage = 2131427384;
        nativeAdView = 2131427387;
        layoutTenth = 2131427389;
        layoutEleventh = 2131427390;
    }
}
