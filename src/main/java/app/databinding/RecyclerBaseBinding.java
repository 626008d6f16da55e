/*
 * Abstract base for bindings that expose a single RecyclerView; the constructor stores it and
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, so subclasses reach the list through this field.
     */
    public final RecyclerView recyclerView;

    // the trailing int does not change how the binding is built
    @SuppressWarnings("unused")
    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , int variant
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
