/*
 * Launches the app as the launcher does and checks the first screen: the custom Application class,
 * the toolbar title, a banner AdView as the ad container's first child and a grid of loaded
 * pictures. Native graphics and a fixed 360x640 dp xhdpi screen let the window be drawn into a
 * real bitmap, which is saved as a PNG.
 */
package com.pribenix.tree_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pribenix.tree_drawing_ideas.config.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.IntStream;

import app.resources.DrawableRes;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** Starts the app from its launcher and writes the first screen to target/first-screen.png. */
    @Test
    public void launcherOpensTheGridWithToolbarAndBanner() throws Exception {
        MainActivity activity = (MainActivity) App.launch().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        Toolbar toolbar = activity.findViewById(DrawableRes.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        FrameLayout adContainer = activity.findViewById(DrawableRes.adContainer);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);

        RecyclerView grid = activity.findViewById(DrawableRes.recyclerView);
        // Polls until every visible cell has a drawable, so the snapshot shows loaded pictures;
        // the cast expects each grid child to be an ImageView itself.
        App.idleUntil(() -> grid.getChildCount() > 0
                && IntStream.range(0, grid.getChildCount()).allMatch(i -> ((ImageView) grid.getChildAt(i)).getDrawable() != null));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; at xhdpi, 2 px per dp, a full 360x640 dp window
        // is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/first-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
