/*
 * Wraps an inflated booking-item layout. The public constructor has mapBindings gather the
 * layout's views into an 11-slot array, and the private constructor passes them to FormBaseBinding
 * in that class's parameter order. The only state is mDirtyFlags, read and written under the
 * instance lock. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class BookingItemBinding extends app.databinding.FormBaseBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root card, so
     * the ten ids fill slots 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fitLayout, 1);
        sViewsWithIds.put(R.id.bookStatusLayout, 2);
        sViewsWithIds.put(R.id.chkToBook, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.timeLayout, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tvMonthYear, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
    }

    public BookingItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 must stay one above the highest slot in sViewsWithIds (tvStatus at 10), so that
        // every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBaseBinding's parameter order, not slot order. Slot 2,
        // bookStatusLayout, comes first, then the root CardView from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.headerCard.setTag(null);
        // Keyed tag that DataBindingUtil.getBinding reads to return this binding from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initialisers have already run by now, so this replaces the all-ones start value
        // with 1 and schedules the first bind.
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
        // Shares its lock with executeBindings and invalidateAll, so a reset on one thread cannot
        // interleave with this read on another.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
