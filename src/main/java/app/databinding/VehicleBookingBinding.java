/*
 * Maps a layout with a LinearLayout root and four TextViews onto ScannerListBinding. The id table
 * places the four views in slots 1 to 4, and mapBindings fills a five-slot array from the inflated
 * tree. The private constructor hands the slots on and tags the root with this binding. The dirty
 * flag only tracks a pending rebind, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class VehicleBookingBinding extends ScannerListBinding {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.tvRefNo, 1);
sViewsWithIds.put(R.id.tvStartFrom, 2);
sViewsWithIds.put(R.id.tvTill, 3);
sViewsWithIds.put(R.id.tvVehicleProfile, 4);
}

    public VehicleBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private VehicleBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass in ascending order, from tvRefNo (1) to tvVehicleProfile (4). All four are
        // TextViews, so only this order decides which superclass position each view takes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
        // Reports any variable as set while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
