package app.resources;

/**
 * The ids are ascending but not contiguous (gaps after activityMainGuide, activitySettings,
 * itemGridImage and so on), so do not compute a layout id by adding an offset to another.
 */
public abstract class LayoutRes {
    public static int activityFavorites;
    public static int activityFullscreenImage;
    public static int activityGuideDetails;
    public static int activityMain;
    public static int activityMainGuide;
    public static int activitySettings;
    public static int itemGridImage;
    public static int itemPagerImage;
    public static int nativeAdView;
    public static int layoutTenth;
    public static int layoutEleventh;

    static {
        // The first five ids are consecutive, from 2131427356 up to 2131427360.
        activityFavorites = 2131427356;
        activityFullscreenImage = 2131427357;
        activityGuideDetails = 2131427358;
        activityMain = 2131427359;
        activityMainGuide = 2131427360;
        activitySettings = 2131427380;
        itemGridImage = 2131427382;
        itemPagerImage = 2131427384;
        nativeAdView = 2131427387;
        layoutTenth = 2131427389;
        layoutEleventh = 2131427390;
    }
}
