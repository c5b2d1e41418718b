package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.resources.IdRes;

/**
 * A cell or page that shows one picture from the assets, by its file name.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(IdRes.imageView);
    }

    public void show(String label) {
        Glide.with(imageView).load("file:///android_asset/" + label).into(imageView);
    }
}
