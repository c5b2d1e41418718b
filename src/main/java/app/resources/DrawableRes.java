/*
 * Holds int resource ids in static, non-final fields that a static block fills when the class
 * loads. No assignment depends on another, so reordering them changes nothing, and the ids are not
 * contiguous, so no id can be derived from another by adding an offset.
 */
package app.resources;

public abstract class DrawableRes {
    public static int toolbar;
    public static int recyclerView;
    public static int viewPager;
    public static int drawableFourth;
    public static int drawableFifth;
    public static int drawableSixth;
    public static int drawableSeventh;
    public static int drawableEighth;
    public static int drawableNinth;
    public static int drawableTenth;
    public static int drawableEleventh;
    public static int drawableTwelfth;
    public static int actionFavorites;
    public static int actionGuide;
    public static int actionSettings;
    public static int actionShare;
    public static int actionSetWallpaper;
    public static int adContainer;
    public static int favoriteButton;
    public static int wallpaperButton;
    public static int shareButton;
    public static int favoritesRecyclerView;
    public static int counterText;
    public static int drawableTwentyFourth;
    public static int drawableTwentyFifth;
    public static int drawableTwentySixth;
    public static int drawableTwentySeventh;
    public static int drawableTwentyEighth;
    public static int drawableTwentyNinth;
    public static int drawableThirtieth;
    public static int drawableThirtyFirst;
    public static int drawableThirtySecond;
    public static int drawableThirtyThird;
    public static int drawableThirtyFourth;
    public static int drawableThirtyFifth;
    public static int drawableThirtySixth;
    public static int drawableThirtySeventh;
    public static int drawableThirtyEighth;

    static {
        // Field order does not follow id order: every value from toolbar through drawableTwelfth
        // is larger than every value from actionFavorites onward.
        toolbar = 2131230988;
        recyclerView = 2131231012;
        viewPager = 2131231084;
        drawableFourth = 2131231089;
        drawableFifth = 2131231143;
        drawableSixth = 2131231173;
        drawableSeventh = 2131231236;
        drawableEighth = 2131231237;
        drawableNinth = 2131231252;
        drawableTenth = 2131231272;
        drawableEleventh = 2131231275;
        drawableTwelfth = 2131231284;
        // Consecutive action fields are not always consecutive ids: actionFavorites is 2131230734
        // and actionGuide is 2131230736, and no field here holds 2131230735.
        actionFavorites = 2131230734;
        actionGuide = 2131230736;
        actionSettings = 2131230737;
        actionShare = 2131230738;
        actionSetWallpaper = 2131230787;
        adContainer = 2131230788;
        // favoriteButton and wallpaperButton differ by one, but shareButton skips a value
        // (2131230796 to 2131230798).
        favoriteButton = 2131230795;
        wallpaperButton = 2131230796;
        shareButton = 2131230798;
        // favoritesRecyclerView through drawableTwentyFifth form a run of four consecutive ids,
        // 2131230801 to 2131230804; drawableTwentySixth then jumps to 2131230807.
        favoritesRecyclerView = 2131230801;
        counterText = 2131230802;
        drawableTwentyFourth = 2131230803;
        drawableTwentyFifth = 2131230804;
        drawableTwentySixth = 2131230807;
        drawableTwentySeventh = 2131230821;
        drawableTwentyEighth = 2131230846;
        drawableTwentyNinth = 2131230847;
        drawableThirtieth = 2131230848;
        // drawableThirtyFirst to drawableThirtyThird are consecutive, 2131230938 to 2131230940,
        // and the next two ids jump to 2131230951 and 2131230958.
        drawableThirtyFirst = 2131230938;
        drawableThirtySecond = 2131230939;
        drawableThirtyThird = 2131230940;
        drawableThirtyFourth = 2131230951;
        drawableThirtyFifth = 2131230958;
        // The Thirty-sixth to Thirty-eighth ids are consecutive and sit just below the toolbar id.
        drawableThirtySixth = 2131230985;
        drawableThirtySeventh = 2131230986;
        drawableThirtyEighth = 2131230987;
    }
}
