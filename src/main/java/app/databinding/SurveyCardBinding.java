/*
 * Binds a survey card layout to BaseTwoViewBinding. mapBindings fills a 3-slot array: the root
 * CardView at slot 0, tvSurvey at 1 and tvExpiryDate at 2. The private constructor passes all
 * three to the base. mDirtyFlags, under the instance lock, tracks pending work: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class SurveyCardBinding extends app.databinding.BaseTwoViewBinding  {

    /**
     * Slot 0 is left for the root card, so the two ids fill 1 and 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSurvey, 1);
        sViewsWithIds.put(R.id.tvExpiryDate, 2);
    }

    public SurveyCardBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SurveyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView at slot 0 goes first, then tvExpiryDate (2) before tvSurvey (1),
        // following the base's parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // The keyed tag is separate from the plain tag cleared just above;
        // DataBindingUtil.getBinding reads it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initialisers have run, so this leaves the flag at 1 with a bind scheduled.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // true for every variableId; nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never asks for a rebind.
        return false;
    }
}
