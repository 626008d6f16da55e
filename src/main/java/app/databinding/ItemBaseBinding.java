/*
 * Abstract base for a list item with one image and two text views, stored as public final fields
 * after localFieldCount goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * The image comes first, then subtitle before title. Both texts are TextViews, so a swapped
     * pair compiles but shows each text in the other view.
     */
    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
                             , android.widget.ImageView imageView
                             , android.widget.TextView subtitleView
                             , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
