/*
 * Binding whose whole layout is a single RecyclerView. It resolves only the root through
 * mapBindings and passes it to RecyclerBaseBinding. It then tags the root and tracks pending
 * rebinds with a dirty flag that a rebind just clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


public class RecyclerListBinding extends RecyclerBaseBinding {

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Both the includes and the id table are null, so only slot 0, the root, is filled; array
        // size 1 matches that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the RecyclerView from slot 0; the trailing 1 is passed through to
        // RecyclerBaseBinding unchanged.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            , 1
            );
        // Clears the plain tag on the list view; the binding is stored under the dataBinding key
        // next.
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only resets the flag.
            mDirtyFlags = 0L;
        }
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
            // The flag is nonzero from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked.
        return false;
    }
}
