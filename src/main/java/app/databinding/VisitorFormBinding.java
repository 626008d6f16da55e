/*
 * Maps a layout with a LinearLayout root, two text inputs and two TextViews onto
 * EditFormBaseBinding. mapBindings fills five slots using the id table, and the private
 * constructor passes them on in superclass order and tags the root with this binding. The
 * remaining methods keep a pending-rebind flag, which executeBindings clears without writing to
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class VisitorFormBinding extends EditFormBaseBinding {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.tvVisitorName, 1);
sViewsWithIds.put(R.id.tvRemoveVisitor, 2);
sViewsWithIds.put(R.id.etName, 3);
sViewsWithIds.put(R.id.etEmail, 4);
}

    public VisitorFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private VisitorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse, 4, 3, 2, 1: etEmail, etName, tvRemoveVisitor, tvVisitorName, which
        // is id-name order. Each pair shares a type, so a swap would compile and attach the wrong
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // Zero local fields were declared, so there is nothing to observe and no change is
        // reported.
        return false;
    }
}
