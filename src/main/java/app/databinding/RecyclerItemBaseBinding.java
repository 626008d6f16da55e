/*
 * Keeps public final references to a RecyclerView, an ImageView and two text views for a concrete
 * subclass that finds the views and calls the constructor. ViewDataBinding receives the root
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView imgIcon;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views arrive in this order. tvSubtitle and tvTitle share a type, so a subclass that swaps
     * them still compiles but fills the wrong field.
     */
    public RecyclerItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView imgIcon
        , android.widget.RelativeLayout imgLayout
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
        , TextView tvTypeLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.imgIcon = imgIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
