/*
 * Exposes the views of a layout through the FullDetailScreenBinding fields. The id table gives
 * eleven views slots 1 to 11, and mapBindings fills a twelve-slot array from the inflated tree
 * with the root at 0. The private constructor casts each slot for the superclass. The dirty flag
 * only records that a rebind is pending: executeBindings clears it and writes nothing to the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class AirconSubmissionBinding extends FullDetailScreenBinding {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.airconSubmittionLayout, 1);
sViewsWithIds.put(R.id.recyclerView, 2);
sViewsWithIds.put(R.id.tvSelectDate, 3);
sViewsWithIds.put(R.id.viewDeli, 4);
sViewsWithIds.put(R.id.tvTimeSlotsInfo, 5);
sViewsWithIds.put(R.id.tvRate, 6);
sViewsWithIds.put(R.id.chkTerms, 7);
sViewsWithIds.put(R.id.tvSubmit, 8);
sViewsWithIds.put(R.id.successfullySubmittedLayout, 9);
sViewsWithIds.put(R.id.recyclerViewSubmittedAirconExtension, 10);
sViewsWithIds.put(R.id.btnClose, 11);
}

    public AirconSubmissionBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve is the eleven mapped ids plus the root, and null means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private AirconSubmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is id-name order, not slot order.
        // R.id.btnClose sits in slot 11, so bindings[11] is the second view passed. A slot holding
        // another view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has just set every dirty bit; this call narrows the flags to 1 and
        // schedules the first rebind.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
