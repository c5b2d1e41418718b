/*
 * Exercises the main grid and the fullscreen viewer under Robolectric: the saved column count, the
 * image list passed to the viewer, the counters that trigger interstitials, the favourite toggle,
 * wallpaper targets, sharing through a file provider, and closing a viewer opened without a list.
 * Effects are observed through SharedPreferences, log messages and Robolectric shadows as well as
 * the views.
 */
package com.pribenix.tree_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.resources.Option;

@RunWith(RobolectricTestRunner.class)
public class GridViewerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
     * cells visible after setup can be tapped.
     */
    private void tapCell(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(DrawableRes.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Builds the viewer with the same two extras a grid tap sends, a three-item ArrayList of
     * Option and a start index, without going through the grid.
     */
    private FullscreenImage viewer(int position) {
        ArrayList<Option> images = new ArrayList<>(Arrays.asList(new Option("tree1.png"), new Option("tree2.jpg"), new Option("tree3.png")));
        Intent intent = new Intent(context, FullscreenImage.class).putExtra("imageList", images).putExtra("position", position);
        return Robolectric.buildActivity(FullscreenImage.class, intent).setup().get();
    }

    @Test
    public void gridListsTheAssetPicturesInTheSavedColumnCount() {
        SharedPreferences settings = context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before setup reads it.
        settings.edit().putInt("grid_columns", 2).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = controller.get().findViewById(DrawableRes.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        tapCell(controller.get(), 0);
        List<Option> listed = (List<Option>) shadowOf(controller.get()).getNextStartedActivity().getSerializableExtra("imageList");
        // Robolectric also lists the framework's nested assets ("images/...") under the root; Android does not.
        List<String> labels = listed.stream().map(Option::getLabel).filter(label -> !label.contains("/")).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("tree1.png", "tree2.jpg", "tree3.png", "tree4.jpg"), labels);
        // The unfiltered list must match the grid's item count, showing the viewer gets exactly
        // the grid's list.
        assertEquals(listed.size(), grid.getAdapter().getItemCount());

        // A new value followed by pause and resume shows the span count is reread on resume, not
        // only at creation.
        settings.edit().putInt("grid_columns", 4).commit();
        controller.pause().resume();
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensTheViewerThereAndEveryFifthOpenShowsTheInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences counts = context.getSharedPreferences("OpenImageCountPrefs", Context.MODE_PRIVATE);

        tapCell(activity, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenImage.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("position", -1));
        // Three more taps bring the stored counter to 4 opens with no ad; the fifth tap shows the
        // interstitial and resets the counter to 0.
        for (int i = 0; i < 3; i++) {
            tapCell(activity, 0);
        }
        assertEquals(4, counts.getInt("OpenImageCount", -1));
        assertEquals(0, App.logged("TAG", "The ad was shown."));

        tapCell(activity, 0);
        assertEquals(1, App.logged("TAG", "The ad was shown."));
        assertEquals(0, counts.getInt("OpenImageCount", -1));
    }

    @Test
    public void pagerSwipesWithCounterShowsInterstitialAfterPageChangesAndUpCloses() {
        FullscreenImage activity = viewer(1);
        ViewPager2 pager = activity.findViewById(DrawableRes.viewPager);
        TextView counter = activity.findViewById(DrawableRes.counterText);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter.getText().toString());

        // Alternating between pages 2 and 1 six times ends on page 1 with no ad; the next change,
        // to page 0, is the one that shows the interstitial.
        for (int i = 0; i < 6; i++) {
            pager.setCurrentItem(i % 2 == 0 ? 2 : 1, false);
        }
        assertEquals("2/3", counter.getText().toString());
        assertEquals(0, App.logged("TAG", "The ad was shown."));
        pager.setCurrentItem(0, false);
        assertEquals("1/3", counter.getText().toString());
        assertEquals(1, App.logged("TAG", "The ad was shown."));

        // android.R.id.home is the toolbar's up button, which must finish the viewer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouriteButtonTogglesTheLabelAndTheIcon() {
        FullscreenImage activity = viewer(1);
        ImageButton favorite = activity.findViewById(DrawableRes.favoriteButton);
        SharedPreferences favorites = context.getSharedPreferences("Favorites", Context.MODE_PRIVATE);
        // getCreatedFromResId tells which drawable resource the button shows, so the icon state is
        // checked without comparing bitmaps.
        assertEquals(DimenRes.icFavoriteOff, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        favorite.performClick();
        assertTrue(favorites.getBoolean("tree2.jpg", false));
        assertEquals(DimenRes.icFavoriteOn, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        favorite.performClick();
        // Unmarking removes the key entirely instead of storing false.
        assertFalse(favorites.contains("tree2.jpg"));
        assertEquals(DimenRes.icFavoriteOff, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wallpaperGoesToTheChosenScreenOnly() throws Exception {
        FullscreenImage activity = viewer(0);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(context));

        // The dialog's positive button must set only the home screen wallpaper and the negative
        // button only the lock screen; idleUntil waits because the bitmap arrives asynchronously.
        activity.findViewById(DrawableRes.wallpaperButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        // The menu action opens the same screen-choice dialog as the button.
        shadowOf(activity).clickMenuItem(DrawableRes.actionSetWallpaper);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void shareWritesThePngAndOffersItThroughTheProvider() throws Exception {
        FullscreenImage activity = viewer(0);
        activity.findViewById(DrawableRes.shareButton).performClick();
        // The chooser is started only after the image is written, so the test polls for it.
        App.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI under the app's provider authority, and the cached PNG
        // behind it must be non-empty.
        assertTrue(stream.toString().startsWith("content://com.pribenix.tree_drawing_ideas.provider/"));
        assertTrue(new File(context.getCacheDir(), "shared_images/shared_images.png").length() > 0);
    }

    @Test
    public void viewerWithoutAListCloses() {
        // Started with no extras, the viewer must finish itself rather than show an empty pager.
        FullscreenImage activity = Robolectric.buildActivity(FullscreenImage.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
