package app.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback of the list adapters: a click on an item (with the item and its position or action
 * code) and loading an image into a view. The other names are the forms some adapters call;
 * they reach onItemClick / loadImage unless overridden.
 */
public interface ItemActionListener {

    default void onItemClick(View view, Object item, int position) {
    }

    default void loadImage(ImageView view, String url) {
    }

    default void onItemAction(View view, Object item, int action) {
        onItemClick(view, item, action);
    }

    default void onItemSelected(View view, Object item, int position) {
        onItemClick(view, item, position);
    }

    default void onItemClicked(RecyclerView.ViewHolder holder, Object item, int position) {
        onItemClick(holder.itemView, item, position);
    }

    default void onLoadImage(ImageView view, String url) {
        loadImage(view, url);
    }

    default void onBindImage(ImageView view, String url) {
        loadImage(view, url);
    }

    default void onImageBound(ImageView view, String url) {
        loadImage(view, url);
    }
}
