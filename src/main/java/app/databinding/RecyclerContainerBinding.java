/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and a second FrameLayout. The public
 * constructor has mapBindings fill three slots, and the private constructor passes the root, then
 * slot 2, then slot 1 to ContainerListBinding. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class RecyclerContainerBinding extends app.databinding.ContainerListBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        // This makes bindings[1] the RecyclerView and bindings[2] the FrameLayout with id
        // container_fragment. That is why the constructor reads slot 2 before slot 1, following
        // the base parameter order.
        _viewsWithIds_.put(R.id.recyclerView, 1);
        _viewsWithIds_.put(R.id.container_fragment, 2);
    }

    public RecyclerContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecyclerContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag of the view held in firstContainer, through the field that the base class
        // set, before setRootTag attaches this binding to root.
        this.firstContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
