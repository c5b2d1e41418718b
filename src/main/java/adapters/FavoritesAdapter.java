/*
 * Backs a RecyclerView grid with a raw list of favourite asset file names: each cell is inflated
 * from LayoutRes.itemGridImage into an ImageHolder, which loads the name at its position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.LayoutRes;

/**
 * The favourites grid: one cell per favourite image label.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<ImageHolder> {
    private final List favorites;

    public FavoritesAdapter(List favorites) {
        this.favorites = favorites;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemGridImage, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Each element is cast to String, so the list must hold only labels; anything else fails
        // with ClassCastException when the cell is bound.
        holder.show((String) favorites.get(position));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }
}
