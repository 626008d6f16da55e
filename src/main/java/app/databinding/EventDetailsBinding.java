/*
 * Binds the event details screen: twenty-three view ids, covering labels, input fields, a terms
 * checkbox and two action texts, map to slots 1 to 23, and slot 0 is the ScrollView root. The
 * private constructor reorders the slots into EventDetailsBindingBase's parameter list and leaves
 * the root out of it. As in the sibling bindings, mDirtyFlags alone decides whether a rebind is
 * pending: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to 0
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class EventDetailsBinding extends EventDetailsBindingBase {
    /**
     * Keys are layout ids, values are array slots; the array size 24 and the casts below both
     * depend on these numbers.
     */
    public static final SparseIntArray sEventViewIds = new SparseIntArray();
    /**
     * The initializer value is replaced by 1 before the constructor finishes, because
     * invalidateAll runs as its last step.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvStatus, 1);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvEventName, 2);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.hostLayout, 3);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvHost, 4);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.contactLayout, 5);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvContact, 6);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.companyLayout, 7);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvCompany, 8);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.addressLayout, 9);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvAddress, 10);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.venueLayout, 11);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvVenue, 12);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.startLayout, 13);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvStartDate, 14);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.endLayout, 15);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvEndDate, 16);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.remarkLayout, 17);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.tvRemark, 18);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.etName, 19);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.etContactNo, 20);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.chkTerms, 21);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.btnAttendingEvent, 22);
        sEventViewIds.put(com.jalletia.woodsquare.R.id.btnDecline, 23);
    }

    public EventDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 equals the twenty-three table entries plus slot 0; the largest value in sEventViewIds
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 24, null, sEventViewIds));
        }
    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order, not table order: addressLayout (slot 9) leads,
        // then btnAttendingEvent (22), btnDecline (23) and chkTerms (21), and venueLayout (slot
        // 11) comes last. Each cast must match the view class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root,0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.CheckBox) bindings[21]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
        );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The root view carries this binding under the data-binding tag key, which is how it can
        // later be recovered from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after the views are in place, so the rebind it requests has every field set.
        invalidateAll();
    }
    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // whether any bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value is enough for hasPendingBindings; 1 is the only value this class
            // writes besides 0.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    

    /**
     * Reports success for every variableId and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is registered, since localFieldCount is 0, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
