/*
 * Binds a row made of a CheckBox and a TextView inside a RelativeLayout root. It finds both views
 * by id and passes them to CheckBoxTextBaseBinding. No variables or observed fields exist, so the
 * binding only tracks a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class SelectableItemBindingImpl extends CheckBoxTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.chkSelect, 2);
    }

    /**
     * The -1 start value never survives construction, because invalidateAll resets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: tvName and chkSelect plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CheckBox (slot 2) comes before the TextView (slot 1) in the base constructor's
        // order, followed by one more int argument, 0.
        super(bindingComponent, root,
                0,
                (CheckBox) bindings[2],
                (TextView) bindings[1],
                0);

        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that also guards the writes, since Java does not guarantee that a
        // 64-bit long write is atomic.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
