/*
 * Binds a vehicle row of three text views under a linear root into VehicleInfoBinding. The
 * constructor maps them by id, clears the root tag, registers itself on the root and marks itself
 * dirty. executeBindings only resets the flags, so no text is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class VehicleInfoItemBinding extends VehicleInfoBinding  {

    /**
     * Slots follow the order the ids are put: vehicle 1, plate number 2, IU number 3; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVehicle, 1);
        sViewsWithIds.put(R.id.tvVehiclePlateNo, 2);
        sViewsWithIds.put(R.id.tvVehicleIUNumber, 3);
    }

    public VehicleInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VehicleInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slots 1, 3, 2, so the IU number (slot 3) reaches tvVehicleIUNumber and the
        // plate number (slot 2) reaches tvVehiclePlateNo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Runs last, so the all-ones value from the field initializer is replaced by 0x1 once
        // construction is otherwise complete.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
