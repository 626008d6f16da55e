/*
 * Creates a VehicleProfileFormBinding from an inflated layout. It maps nine view ids to slots 1 to
 * 9 of a ten-element array, with the root FrameLayout at slot 0. It then passes the views to the
 * parent constructor in that constructor's parameter order. The root's tag is cleared and this
 * binding is stored on it instead. With no variables or observed fields, rebinding comes down to
 * mDirtyFlags: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class VehicleProfileFormBindingImpl extends VehicleProfileFormBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slot numbers; the order here decides which array index each view takes.
        sViewsWithIds.put(R.id.chooseDateLayout, 1);
        sViewsWithIds.put(R.id.rbGroupVehicleType, 2);
        sViewsWithIds.put(R.id.rbCar, 3);
        sViewsWithIds.put(R.id.rbMotorcycle, 4);
        sViewsWithIds.put(R.id.etVehicleProfileName, 5);
        sViewsWithIds.put(R.id.tvVehicle, 6);
        sViewsWithIds.put(R.id.etVehicle1PlateNo, 7);
        sViewsWithIds.put(R.id.etVehicle1IUNo, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }

    public long mDirtyFlags = -1L;

    public VehicleProfileFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: nine ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private VehicleProfileFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSave is slot 9 but the first view argument. The edit texts go in as slots 8, 7 and 5
        // to match etVehicle1IUNo, etVehicle1PlateNo and etVehicleProfileName. The radio buttons
        // go in as 3 and 4, around the group at 2.
        super(bindingComponent, root,
                0,
                (TextView) bindings[9],
                (NestedScrollView) bindings[1],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[5],
                (RadioButton) bindings[3],
                (RadioGroup) bindings[2],
                (RadioButton) bindings[4],
                (TextView) bindings[6]);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind. It runs only after all fields are assigned,
        // so the rebind sees a fully built binding.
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
        // Accepts any id without storing a value, so callers always see true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that a field change needs no rebind; no fields are
        // observed here.
        return false;
    }
}
