/*
 * Binds an extension-detail layout to AirconExtensionDetailBinding. mapBindings fills a 16-slot
 * array: the root FrameLayout at slot 0 and the fifteen ids of sViewsWithIds at slots 1 to 15. The
 * private constructor passes slots 1 to 15 to the parent and clears only the root's plain tag.
 * Pending work is tracked in mDirtyFlags under the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class ExtensionDetailBinding extends app.databinding.AirconExtensionDetailBinding  {

    /**
     * btnCancel at slot 15 is the highest entry, which fixes the array size of 16 used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chooseDateLayout, 1);
        sViewsWithIds.put(R.id.tvRefNo, 2);
        sViewsWithIds.put(R.id.tvUnit, 3);
        sViewsWithIds.put(R.id.tvExtensionPeriod, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.submittedDataLayout, 6);
        sViewsWithIds.put(R.id.tvSubmittedDate, 7);
        sViewsWithIds.put(R.id.tvTextSubmittedBy, 8);
        sViewsWithIds.put(R.id.tvSubmittedBy, 9);
        sViewsWithIds.put(R.id.cancelledDataLayout, 10);
        sViewsWithIds.put(R.id.tvCancelledDate, 11);
        sViewsWithIds.put(R.id.tvTextCancelledBy, 12);
        sViewsWithIds.put(R.id.tvCancelledBy, 13);
        sViewsWithIds.put(R.id.btnEdit, 14);
        sViewsWithIds.put(R.id.btnCancel, 15);
    }

    public ExtensionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: one for the root FrameLayout plus fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ExtensionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order runs btnCancel (15), btnEdit (14), cancelledDataLayout (10), then
        // chooseDateLayout (1), which is cast to NestedScrollView. Changing its view type in the
        // layout would make this cast fail at runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initialisers have run by this point, so mDirtyFlags ends at 1 and a bind is
        // queued.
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
        // Called once the lock is released; ViewDataBinding schedules the pass that ends in
        // executeBindings.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // true for every variableId; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor registered 0 local fields.
        return false;
    }
}
