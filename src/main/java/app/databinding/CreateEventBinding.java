/*
 * Binds an inflated create-event form to VehicleFormBase. mapBindings walks the view tree from
 * root and fills a 20-slot array: the root NestedScrollView goes at slot 0 and each id in
 * sViewsWithIds at its mapped slot. The private constructor then hands slots 1 to 19 to the base
 * class. Changes go through mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings resets it to zero, and hasPendingBindings checks it, each under the instance
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class CreateEventBinding extends app.databinding.VehicleFormBase  {

    /**
     * Slot numbers run 1 to 19 in this table. They must match the indexes cast in the private
     * constructor, or a view would be cast to the wrong type.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.edEventName, 2);
        sViewsWithIds.put(R.id.tvTextStartDate, 3);
        sViewsWithIds.put(R.id.startDateCardView, 4);
        sViewsWithIds.put(R.id.tvStartDate, 5);
        sViewsWithIds.put(R.id.tvTextEndDate, 6);
        sViewsWithIds.put(R.id.endDateCardView, 7);
        sViewsWithIds.put(R.id.tvEndDate, 8);
        sViewsWithIds.put(R.id.tvTextStartTime, 9);
        sViewsWithIds.put(R.id.startTimeCardView, 10);
        sViewsWithIds.put(R.id.tvStarTime, 11);
        sViewsWithIds.put(R.id.tvTextEndTime, 12);
        sViewsWithIds.put(R.id.endTimeCardView, 13);
        sViewsWithIds.put(R.id.tvEndTime, 14);
        sViewsWithIds.put(R.id.spinnerVenue, 15);
        sViewsWithIds.put(R.id.etHostName, 16);
        sViewsWithIds.put(R.id.etContactNo, 17);
        sViewsWithIds.put(R.id.edRemark, 18);
        sViewsWithIds.put(R.id.tvCreate, 19);
    }

    public CreateEventBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 20 covers slot 0 for the root plus the nineteen mapped ids. Adding an id to
        // the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private CreateEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is VehicleFormBase's, so the slots go out of sequence: container (1),
        // edEventName (2), edRemark (18), endDateCardView (7). Two views of the same type swapped
        // here would still compile but bind the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance. The keyed tag is separate
        // from the plain tag cleared just above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1, so hasPendingBindings answers true until the scheduled
        // executeBindings runs.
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
            // One bit is enough because nothing else is tracked; any non-zero value counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; ViewDataBinding schedules the pass that ends in
        // executeBindings.
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId without storing the value, so calls here change nothing on
        // screen.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so no observable reports here and
        // false never triggers a rebind.
        return false;
    }
}
