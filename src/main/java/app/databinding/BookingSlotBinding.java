/*
 * Builds the booking slot row binding. mapBindings fills a six-slot array from the inflated
 * LinearLayout, and the private constructor passes the five text views on to
 * BookingSlotBaseBinding, which stores them as public fields. The binding has no variables and
 * rebinds nothing; the dirty flag only records whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class BookingSlotBinding extends BookingSlotBaseBinding {

    /**
     * tvRefNo, tvDate, tvTimeSlot, tvVenue and tvStatus take slots 1 to 5; slot 0 holds the root
     * row.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tvRefNo, 1);
        sparseIds.put(R.id.tvDate, 2);
        sparseIds.put(R.id.tvTimeSlot, 3);
        sparseIds.put(R.id.tvVenue, 4);
        sparseIds.put(R.id.tvStatus, 5);
    }

    public BookingSlotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIds));
    }

    private BookingSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the base constructor: dateView gets slot 2 (tvDate), refNoView slot 1,
        // statusView slot 5, timeSlotView slot 3 and venueView slot 4.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
