/*
 * Binds the main layout to MainBaseBinding. mapBindings fills a 4-slot array: the root
 * ConstraintLayout at slot 0 and mainLayout, recyclerView and container_fragment at slots 1 to 3.
 * The private constructor passes these and a trailing 0 to the base. mDirtyFlags, under the
 * instance lock, tracks pending work: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class MainBinding extends app.databinding.MainBaseBinding  {

    /**
     * container_fragment at slot 3 is the highest entry, so the array needs 4 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.container_fragment, 3);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, taking the count to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 goes first, into rootLayout. The trailing 0 fills the base
        // constructor's final int parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , 0
            );
        // rootLayout is the same view as bindings[0], so this clears the root's plain tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initialiser, so the flag ends at 1 and a bind is queued.
        invalidateAll();
    }

    // clears the dirty flags once bound
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called once the lock is released; ViewDataBinding schedules the pass that calls
        // executeBindings.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // true for any variableId; the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, nothing is observed here.
        return false;
    }
}
