/*
 * Binds a photo layout to PhotoBaseBinding. mapBindings fills a 3-slot array: the root
 * RelativeLayout at slot 0, imgPhoto at 1 and imgClose at 2. The private constructor passes the
 * two image views in the base's parameter order. mDirtyFlags, guarded by the instance lock,
 * records whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class PhotoBinding extends app.databinding.PhotoBaseBinding  {

    /**
     * Two ids take slots 1 and 2, and the root keeps slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgPhoto, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
    }

    public PhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes closeImage first, so slot 2 (imgClose) comes before slot 1 (imgPhoto).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.jalletia.woodsquare.customview.CustomAspectImageView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key for DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until executeBindings runs.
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
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variableId and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were registered, so false means no change ever triggers a rebind.
        return false;
    }
}
