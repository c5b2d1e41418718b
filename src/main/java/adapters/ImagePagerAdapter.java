/*
 * Supplies a ViewPager2 with one page per Option in a raw list, inflating LayoutRes.itemPagerImage
 * into an ImageHolder that loads the asset named by the item's label.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.tree_drawing_ideas.FullscreenImage;

import java.util.List;

import app.resources.LayoutRes;
import app.resources.Option;

/**
 * One full-size page per image of the fullscreen viewer.
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImageHolder> {
    private final List images;

    public ImagePagerAdapter(FullscreenImage activity, List images) {
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemPagerImage, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Every element must be an Option, or the cast fails when the page is bound.
        holder.show(((Option) images.get(position)).getLabel());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
