/*
 * Binds a layout of five text views (title, reference number, status, start date and end date) to
 * FiveTextViewsBinding. mapBindings first fills a six-slot array from the LinearLayout root. The
 * binding has no variables, so setVariable and onFieldChange reject every id, and executeBindings
 * only resets the dirty flag.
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

public class ReferenceStatusBinding extends FiveTextViewsBinding {

    /**
     * tvTitle is slot 1 through tvEndDate at slot 5, following the table's order.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tvTitle, 1);
        sparseIds.put(R.id.tvRefNo, 2);
        sparseIds.put(R.id.tvStatus, 3);
        sparseIds.put(R.id.tvStartDate, 4);
        sparseIds.put(R.id.tvEndDate, 5);
    }

    public ReferenceStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIds));
    }

    private ReferenceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the slots out of slot order: 5 (tvEndDate), 2 (tvRefNo), 4
        // (tvStartDate), 3 (tvStatus), 1 (tvTitle). All five are TextViews, so any mix-up compiles
        // silently.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[1]);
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
        // Reached only when the flag is zero, that is, after executeBindings has run and before
        // any new invalidateAll.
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
