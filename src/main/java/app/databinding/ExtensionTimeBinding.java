/*
 * Binds a row of three text views (a reference number, an extension time and a unit) under a
 * linear root into SummaryBindingBase. The constructor maps them by id, clears the root tag,
 * registers itself on the root and marks itself dirty. executeBindings only resets the flags and
 * sets no text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class ExtensionTimeBinding extends SummaryBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRefNo, 1);
        sViewsWithIds.put(R.id.tvExtensionTime, 2);
        sViewsWithIds.put(R.id.tvUnit, 3);
    }

    public ExtensionTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the linear root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ExtensionTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The extension time (slot 2) is passed before the reference number (slot 1), followed by
        // the unit (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets a single bit, so hasPendingBindings stays true until executeBindings clears it.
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
