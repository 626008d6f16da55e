/*
 * Keeps public final references to a CardView, an ImageView and a TextView. NamedPhotoCardBinding
 * finds these views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NamedPhotoCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imgPhoto;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * NamedPhotoCardBinding passes its root, bindings[0], as cardView, so this field holds the
     * layout's root view.
     */
    public NamedPhotoCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imgPhoto
        , android.widget.TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imgPhoto = imgPhoto;
        this.tvName = tvName;
    }

}
