/*
 * Holds app-wide settings in static, non-final fields that any code can reassign: ad unit ids for
 * five formats, contact details, a publisher id and a layout direction flag, all filled in by a
 * static block when the class loads.
 */
package app.resources;

public abstract class AppConfig {
    /**
     * The static block never assigns this field, so it stays false until some caller sets it.
     */
    public static boolean enabled;

    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String rewardedAdUnitId;
    public static String nativeAdUnitId;
    public static String appOpenAdUnitId;

    public static String contactEmail;
    public static String privacyPolicyUrl;

    public static String publisherId;

    /**
     * Lays the guide screen out right to left when true.
     */
    public static boolean rtlEnabled;

    static {
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";

        contactEmail = "contact@example.com";
        privacyPolicyUrl = "https://blog.example/privacy-policy.html";

        publisherId = "pub:SampleDeveloper";

        rtlEnabled = false;
    }
}
