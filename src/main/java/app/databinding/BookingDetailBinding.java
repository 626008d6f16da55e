/*
 * Wires the booking detail layout to BookingDetailBaseBinding. ViewDataBinding.mapBindings walks
 * the inflated tree and fills a 20-slot array: the root FrameLayout in slot 0 and the 19 id-mapped
 * views in slots 1 to 19. The private constructor casts each slot to its widget type for the base
 * class. No binding variables exist, so setVariable and onFieldChange return false for any id, and
 * executeBindings only resets the dirty flag that invalidateAll and the constructor raise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class BookingDetailBinding extends BookingDetailBaseBinding {

    /**
     * Maps the ids of the views to capture to their array slots. The highest value, 19, plus the
     * root's slot 0 sets the array size to 20.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.chooseDateLayout, 1);
        sparseIds.put(R.id.tvRefNo, 2);
        sparseIds.put(R.id.tvStatus, 3);
        sparseIds.put(R.id.tvVenue, 4);
        sparseIds.put(R.id.tvDate, 5);
        sparseIds.put(R.id.submittedDataLayout, 6);
        sparseIds.put(R.id.tvTextSubmittedDate, 7);
        sparseIds.put(R.id.tvSubmittedDate, 8);
        sparseIds.put(R.id.tvTextSubmittedBy, 9);
        sparseIds.put(R.id.tvSubmittedBy, 10);
        sparseIds.put(R.id.tvTextRemarks, 11);
        sparseIds.put(R.id.tvRemark, 12);
        sparseIds.put(R.id.cancelledDataLayout, 13);
        sparseIds.put(R.id.tvTextCancelledDate, 14);
        sparseIds.put(R.id.tvCancelledDate, 15);
        sparseIds.put(R.id.tvTextCancelledBy, 16);
        sparseIds.put(R.id.tvCancelledBy, 17);
        sparseIds.put(R.id.tvReason, 18);
        sparseIds.put(R.id.btnCancel, 19);
    }

    public BookingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sparseIds));
    }

    private BookingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the inflated layout, or a ClassCastException is
        // thrown here. The order is the base constructor's, so btnCancel in slot 19 goes first and
        // tvVenue in slot 4 goes last.
        super(bindingComponent, root, 0, (TextView) bindings[19], (LinearLayout) bindings[13],
                (NestedScrollView) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[17],
                (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[2],
                (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // view, for example through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules a rebind, which for this binding only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
