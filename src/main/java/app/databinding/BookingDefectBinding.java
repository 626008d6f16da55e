/*
 * Connects the defect-booking layout to BookingDefectBaseBinding. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root view and collect the tracked views into an 18-slot
 * array, and the private constructor casts each slot and passes it up. The layout has no variables
 * or expressions, so the binding cycle only tracks a dirty flag. invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public class BookingDefectBinding extends BookingDefectBaseBinding {

    /**
     * Maps each view id to its slot in the mapBindings array. Slots 1 to 17 are listed here, and
     * slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookingConfirmedLayout, 1);
        sViewsWithIds.put(R.id.tvClose, 2);
        sViewsWithIds.put(R.id.tvNote, 3);
        sViewsWithIds.put(R.id.tvDateInfo, 4);
        sViewsWithIds.put(R.id.tvRefNo, 5);
        sViewsWithIds.put(R.id.step2DefectReportingLayout, 6);
        sViewsWithIds.put(R.id.recyclerViewDraftReport, 7);
        sViewsWithIds.put(R.id.defectItemFormLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tvAddMore, 10);
        sViewsWithIds.put(R.id.tvDone, 11);
        sViewsWithIds.put(R.id.step1DefectReportingLayout, 12);
        sViewsWithIds.put(R.id.tvNext, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.spinnerTower, 15);
        sViewsWithIds.put(R.id.unitLayout, 16);
        sViewsWithIds.put(R.id.spinnerUnit, 17);
    }

    /**
     * A nonzero value means a rebind is due. The -1 start value is replaced by 0x1 when the
     * constructor ends with invalidateAll.
     */
    public long mDirtyFlags = -1;

    public BookingDefectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BookingDefectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the id names alphabetically, not slot order. For example, slot 12
        // (step1DefectReportingLayout) becomes defectFormLayout, slot 6
        // (step2DefectReportingLayout) becomes step2FormLayout and slot 8 (defectItemFormLayout)
        // becomes draftLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (LinearLayout) bindings[14], (LinearLayout) bindings[8], (RecyclerView) bindings[9],
                (RecyclerView) bindings[7], (BetterSpinner) bindings[15], (BetterSpinner) bindings[17], (RelativeLayout) bindings[12],
                (LinearLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[5], (LinearLayout) bindings[16]);
        final FrameLayout bookingDefectTopRoot = (FrameLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then tags the root with this binding so
        // DataBindingUtil.getBinding can return it later.
        bookingDefectTopRoot.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored here, and the method answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
