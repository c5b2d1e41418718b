/*
 * Copies view ids from the generated R.id class into static int fields when the class is first
 * initialised, so other code looks ids up through these fields. The fields are not final, so an
 * assignment anywhere would change the id that every later lookup gets.
 */
package app.resources;

import com.pribenix.tree_drawing_ideas.R;

/**
 * View ids taken from the generated R class.
 */
public abstract class IdRes {
    public static int toolbar;
    public static int adContainer;
    public static int imageView;
    public static int versionText;
    public static int shareLayout;
    public static int rateLayout;
    public static int feedbackLayout;
    public static int policyLayout;
    public static int columnsSeekBar;
    public static int columnsText;
    public static int listView;
    public static int emptyView;
    public static int detailWebView;
    public static int nativeAdContainer;
    public static int adHeadline;
    public static int adBody;
    public static int adCallToAction;
    public static int adIcon;

    static {
        // Java runs this static block before any field is first read, so no reader ever sees a
        // field's default zero.
        toolbar = R.id.toolbar;
        adContainer = R.id.adContainer;
        imageView = R.id.imageView;
        versionText = R.id.versionText;
        shareLayout = R.id.shareLayout;
        rateLayout = R.id.rateLayout;
        feedbackLayout = R.id.feedbackLayout;
        policyLayout = R.id.policyLayout;
        columnsSeekBar = R.id.columnsSeekBar;
        columnsText = R.id.columnsText;
        listView = R.id.listView;
        emptyView = R.id.emptyView;
        detailWebView = R.id.detailWebView;
        nativeAdContainer = R.id.nativeAdContainer;
        adHeadline = R.id.adHeadline;
        adBody = R.id.adBody;
        adCallToAction = R.id.adCallToAction;
        adIcon = R.id.adIcon;
    }
}
