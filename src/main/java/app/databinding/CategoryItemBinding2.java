/*
 * Maps a layout with a LinearLayout root, an ImageView and a TextView onto the fields of
 * IconTextBaseBinding. mapBindings fills a three-slot array through the id table, and the private
 * constructor casts the slots and tags the root with this binding. The dirty-flag methods only
 * note that a rebind is pending, since executeBindings sets no view values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class CategoryItemBinding2 extends IconTextBaseBinding {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.imgCateogry, 1);
sViewsWithIds.put(R.id.tvCategory, 2);
}

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, R.id.imgCateogry at 1 and R.id.tvCategory at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag set above to 0.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        // The superclass was given zero local fields, so no observable is watched and no change is
        // reported.
        return false;
    }
}
