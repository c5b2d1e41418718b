/*
 * Checks that marking pictures in the fullscreen viewer changes what the favourites screen lists.
 */
package com.pribenix.tree_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.DrawableRes;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Builds a fresh FavoritesActivity from the intent the favourites menu item starts, so each
     * count reflects what is stored at that moment.
     */
    private int favouritesShown(MainActivity main) {
        shadowOf(main).clickMenuItem(DrawableRes.actionFavorites);
        Intent intent = shadowOf(main).getNextStartedActivity();
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, intent).setup().get();
        RecyclerView grid = favorites.findViewById(DrawableRes.favoritesRecyclerView);
        return grid.getAdapter().getItemCount();
    }

    @Test
    public void favouritesScreenListsWhatTheViewerMarked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(DrawableRes.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        FullscreenImage viewer = Robolectric.buildActivity(FullscreenImage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View favorite = viewer.findViewById(DrawableRes.favoriteButton);
        ViewPager2 pager = viewer.findViewById(DrawableRes.viewPager);

        // Marks the first image, pages to the second and marks it for a count of 2; the next
        // click, still on the second page, unmarks it and the count drops to 1.
        favorite.performClick();
        pager.setCurrentItem(1, false);
        favorite.performClick();
        assertEquals(2, favouritesShown(main));

        favorite.performClick();
        assertEquals(1, favouritesShown(main));
    }
}
