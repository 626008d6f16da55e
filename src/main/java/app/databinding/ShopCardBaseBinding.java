/*
 * Abstract base for a shop card that keeps three images and three text views as public final
 * fields, set in the constructor after localFieldCount is forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView categoryImageView;
    @NonNull
    public final android.widget.ImageView shareImageView;
    @NonNull
    public final android.widget.ImageView shopImageView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Four ImageView parameters sit in a row and only their positions tell them apart. A subclass
     * that swaps two of them compiles but points categoryImageView, shareImageView or
     * shopImageView at the wrong image.
     */
    public ShopCardBaseBinding(Object bindingComponent, View root, int localFieldCount
                                 , androidx.cardview.widget.CardView cardView
                                 , android.widget.ImageView imageView
                                 , android.widget.ImageView categoryImageView
                                 , android.widget.ImageView shareImageView
                                 , android.widget.ImageView shopImageView
                                 , android.widget.RelativeLayout relativeLayout
                                 , android.widget.TextView descriptionView
                                 , android.widget.TextView textView
                                 , android.widget.TextView timeView
                                 , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryImageView = categoryImageView;
        this.shareImageView = shareImageView;
        this.shopImageView = shopImageView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
