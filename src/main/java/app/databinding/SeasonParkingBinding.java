/*
 * Binds the form declared by SeasonParkingBaseBinding to a layout with a FrameLayout root. The
 * public constructor has mapBindings walk the view tree and collect 22 id-mapped views plus the
 * root into a 23-slot array. The private constructor casts each slot to its expected class and
 * hands the views to the base constructor in its parameter order. It then tags the root and
 * requests a pass. The other methods only track whether that pass is pending, because
 * executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class SeasonParkingBinding extends app.databinding.SeasonParkingBaseBinding  {

    /**
     * These slot numbers decide which array entry each constructor argument reads, so changing a
     * number means changing the matching cast below. Slot 0 is the root, so the 22 ids occupy 1 to
     * 22.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.submittedDataLayout, 1);
        _viewsWithIds_.put(R.id.tvRate, 2);
        _viewsWithIds_.put(R.id.spinnerVehicleProfile, 3);
        _viewsWithIds_.put(R.id.vehicleInfoLayout, 4);
        _viewsWithIds_.put(R.id.tvVehiclePlateNo, 5);
        _viewsWithIds_.put(R.id.tvVehicleIUNumber, 6);
        _viewsWithIds_.put(R.id.quarterPeriodLayout, 7);
        _viewsWithIds_.put(R.id.spinnerQuarterlySeasonParkingPeriod, 8);
        _viewsWithIds_.put(R.id.startAndEndMonthLayout, 9);
        _viewsWithIds_.put(R.id.spinnerStartMonth, 10);
        _viewsWithIds_.put(R.id.spinnerEndMonth, 11);
        _viewsWithIds_.put(R.id.chkTerms, 12);
        _viewsWithIds_.put(R.id.tvSubmit, 13);
        _viewsWithIds_.put(R.id.successfullySubmittedLayout, 14);
        _viewsWithIds_.put(R.id.tvVehicleProfile, 15);
        _viewsWithIds_.put(R.id.quarterlyPeriodResultLayout, 16);
        _viewsWithIds_.put(R.id.tvPeriod, 17);
        _viewsWithIds_.put(R.id.startAndEndMonthResultLayout, 18);
        _viewsWithIds_.put(R.id.tvStartDate, 19);
        _viewsWithIds_.put(R.id.tvEndDate, 20);
        _viewsWithIds_.put(R.id.tvReferenceNo, 21);
        _viewsWithIds_.put(R.id.tvClose, 22);
    }

    public SeasonParkingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs room for slot 22, so the size is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private SeasonParkingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the second argument, quarterPeriodLayout, reads bindings[7], the slot
        // mapped from R.id.quarterPeriodLayout. The thirteenth, tvEndDate, reads bindings[20].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[11]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[8]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[10]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until the
        // first pass runs.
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
    public void executeBindings(){
        // Clearing under the same monitor as invalidateAll keeps the 64-bit flag write whole
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
