/*
 * Binds a layout that holds only a RecyclerView under a LinearLayout root. mapBindings fills a
 * two-slot array, and the private constructor passes the list and a variant of 0 to
 * RecyclerBaseBinding. The binding then registers on the root and requests its first rebind, which
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class RecyclerListBinding2 extends RecyclerBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 1);
    }

    /**
     * Starts fully set; invalidateAll makes it 1 and executeBindings makes it 0.
     */
    public long mDirtyFlags = -1L;

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: recyclerView at 1 and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only bindings[1] is kept by the parent, as its recyclerView field.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root so it can be found from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set; no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
