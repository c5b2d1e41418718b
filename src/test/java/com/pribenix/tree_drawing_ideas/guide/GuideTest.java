/*
 * Tests the guide list activity and its detail screen against the bundled database file db.sqlite,
 * which holds three entries. Helpers build the list activity through its full setup and click a
 * row, returning the intent the click started. The tests cover the copied database, the
 * empty-table case, ad pacing on row opens, right-to-left layout and how the detail screen fills
 * its native ad views.
 */
package com.pribenix.tree_drawing_ideas.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pribenix.tree_drawing_ideas.App;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.resources.AppConfig;
import app.resources.IdRes;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * The test application context, used to locate and prepare the database file on disk.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * AppConfig.rtlEnabled is static, so a value set by one test could carry into later tests
     * unless it is reset here.
     */
    @After
    public void shipRtlOff() {
        AppConfig.rtlEnabled = false;
    }

    /**
     * Runs the guide activity through create, start and resume, and returns it.
     */
    private MainActivityPRIBENIXGuide guide() {
        return Robolectric.buildActivity(MainActivityPRIBENIXGuide.class).setup().get();
    }

    /**
     * Returns the next intent started after the click; it is null if the click started nothing.
     */
    private Intent open(MainActivityPRIBENIXGuide guide, int position) {
        ListView list = guide.findViewById(IdRes.listView);
        shadowOf(list).performItemClick(position);
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void firstOpenCopiesTheDatabaseAndListsItsTitlesInOrder() {
        MainActivityPRIBENIXGuide guide = guide();
        assertTrue(context.getDatabasePath("db.sqlite").exists());
        ListView list = guide.findViewById(IdRes.listView);
        assertEquals(3, list.getAdapter().getCount());
        String[] titles = {"Pencil sketch of a pine", "Leafy oak crown", "Palm on the beach"};
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row).getText().toString());
        }
        // With rows present, the empty view stays hidden.
        assertEquals(View.GONE, guide.findViewById(IdRes.emptyView).getVisibility());
        // Without the RTL setting, the layout is left to right.
        assertEquals(View.LAYOUT_DIRECTION_LTR, guide.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void everyFourthOpenedEntryShowsTheInterstitial() {
        MainActivityPRIBENIXGuide guide = guide();
        // The intent names the detail activity and carries the entry's title and its HTML detail
        // as extras.
        Intent detail = open(guide, 1);
        assertEquals(GuidePRIBENIXDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("Leafy oak crown", detail.getStringExtra("title"));
        assertTrue(detail.getStringExtra("detail").contains("<i>cloud</i>"));
        open(guide, 0);
        open(guide, 2);
        // After three opens, no interstitial has been shown yet.
        assertEquals(0, App.logged("MainActivityPRIBENIXGuide", "The ad was shown."));
        open(guide, 0);
        // The fourth open is the first to show the interstitial.
        assertEquals(1, App.logged("MainActivityPRIBENIXGuide", "The ad was shown."));
    }

    @Test
    public void emptyTableShowsTheEmptyView() {
        // The databases directory may not exist yet in a fresh test app, and SQLite cannot create
        // a file in a missing folder.
        context.getDatabasePath("db.sqlite").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db.sqlite"), null);
        // A guide table with no rows is created before the activity starts; the activity is then
        // expected to show the empty view.
        db.execSQL("CREATE TABLE guide (id INTEGER PRIMARY KEY, title TEXT, detail TEXT)");
        db.close();

        MainActivityPRIBENIXGuide guide = guide();
        assertEquals(View.VISIBLE, guide.findViewById(IdRes.emptyView).getVisibility());
    }

    @Test
    public void rtlSettingLaysTheGuideOutRightToLeft() {
        AppConfig.rtlEnabled = true;
        assertEquals(View.LAYOUT_DIRECTION_RTL, guide().getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void detailShowsTitleHtmlAndNativeAdAndCloses() throws Exception {
        Intent intent = open(guide(), 0);
        GuidePRIBENIXDetails detail = Robolectric.buildActivity(GuidePRIBENIXDetails.class, intent).setup().get();
        assertEquals("Pencil sketch of a pine", detail.getTitle().toString());
        WebView web = detail.findViewById(IdRes.detailWebView);
        // The detail HTML is handed to the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<b>downward</b>"));

        FrameLayout container = detail.findViewById(IdRes.nativeAdContainer);
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        // The stub loader supplies headline, body, call to action and icon, so every asset view is
        // filled and visible.
        assertTrue(((TextView) ad.getHeadlineView()).getText().length() > 0);
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.VISIBLE, ad.getIconView().getVisibility());

        // showNativeAd is not public, so reflection is used to feed it an ad with only a headline.
        Method show = GuidePRIBENIXDetails.class.getDeclaredMethod("showNativeAd", NativeAd.class);
        show.setAccessible(true);
        show.invoke(detail, new NativeAd("Headline", null, null, null));
        // Child 0 is read again, because the view shown after the second call may be a new one.
        ad = (NativeAdView) container.getChildAt(0);
        // Missing body and call to action stay INVISIBLE, keeping their space, while a missing
        // icon is GONE.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());

        // The home (up) item closes the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
