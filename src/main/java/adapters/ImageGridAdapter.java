/*
 * Binds a raw list of Option items into the main grid, each cell loading its item's label through
 * ImageHolder. A cell's click handler first bumps the activity's open counter, then starts
 * FullscreenImage with the whole list and the tapped index, so the viewer pages over the same
 * images the grid shows.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.tree_drawing_ideas.FullscreenImage;
import com.pribenix.tree_drawing_ideas.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.resources.LayoutRes;
import app.resources.Option;

/**
 * The main image grid. A tap counts the open and shows the image list full screen at that image.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageHolder> {
    private final MainActivity activity;
    private final List images;

    public ImageGridAdapter(MainActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemGridImage, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.show(((Option) images.get(position)).getLabel());
        holder.itemView.setOnClickListener(view -> {
            activity.countImageOpen();
            Intent intent = new Intent(activity, FullscreenImage.class);
            // Copying into an ArrayList makes the extra Serializable; every Option in it must be
            // serializable too for the intent to carry it.
            intent.putExtra("imageList", new ArrayList<>(images));
            // The index is read when the tap happens, not captured at bind time, so it still
            // matches the cell after items move.
            intent.putExtra("position", holder.getAdapterPosition());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
