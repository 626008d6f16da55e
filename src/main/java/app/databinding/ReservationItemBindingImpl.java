/*
 * Builds a ReservationItemBinding from an inflated row by mapping five text view ids to array
 * slots, then passing the views, reordered, to the parent constructor. The root LinearLayout has
 * its tag cleared and then keeps this binding as a tag. The binding exposes no variables, so
 * rebinding only toggles mDirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class ReservationItemBindingImpl extends ReservationItemBinding {

    /**
     * Slots follow the order of this table, tvRefNo at 1 through tvVehicleProfile at 5, not the
     * parent's field order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvRefNo, 1);
        sViewsWithIds.put(R.id.tvStartFrom, 2);
        sViewsWithIds.put(R.id.tvEndDate, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvVehicleProfile, 5);
    }

    public long mDirtyFlags = -1L;

    public ReservationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private ReservationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order. endDateView gets bindings[3]
        // (tvEndDate), refNoView gets bindings[1], startFromView gets bindings[2], statusView gets
        // bindings[4] and vehicleProfileView gets bindings[5].
        super(bindingComponent, root,
                0,
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
