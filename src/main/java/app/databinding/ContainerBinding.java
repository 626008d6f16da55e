package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes no view fields, so users must find views from the root themselves.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    // The views and the trailing int are not kept; every variant binds the same way.
    public ContainerBinding(Object _bindingComponent, View root, int localFieldCount, LinearLayout layout, RecyclerView recyclerView, int cartContainer) {
        super(_bindingComponent, root, localFieldCount);
    }


}
