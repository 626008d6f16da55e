/*
 * Binds a fault report list item of four text views under a LinearLayout root: tvFaultReportRefNo,
 * tvSubject, tvSubmittedDate and tvStatus. mapBindings places them in slots 1 to 4 through
 * viewIds, and the private constructor hands them to TextViewsBaseBinding. The binding then
 * registers on the root and marks itself dirty. No data is bound, so executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FaultReportItemBinding extends TextViewsBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.tvFaultReportRefNo, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvSubject, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvSubmittedDate, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvStatus, 4);
    }

    public long mDirtyFlags = -1L;

    public FaultReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: four ids plus slot 0 for the LinearLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FaultReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slots 1, 4, 2, 3, so tvStatus is passed second; reordering viewIds or
        // this list changes which view each parent parameter receives.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first rebind only resets mDirtyFlags from 1 to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id reports success, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
