/*
 * Binds a layout whose root is a RelativeLayout holding a checkbox and a text view. The public
 * constructor has mapBindings collect the views into a three-slot array, and the private
 * constructor casts the slots into the base class. The remaining methods only track whether a
 * rebind pass is pending, since executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.woodsquare.R;

public class CheckboxItemBinding extends app.databinding.CheckBoxTextBaseBinding  {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is reserved for the root, so
     * the two ids take 1 and 2 and mapBindings is asked for 3 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        android.util.SparseIntArray _viewsWithIds_ = sViewsWithIds;
        _viewsWithIds_.put(R.id.checkbox, 1);
        _viewsWithIds_.put(R.id.tvScreen, 2);
    }

    public CheckboxItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CheckboxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , 1
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public void executeBindings(){
        synchronized(this) {
            // This only resets the flag, so hasPendingBindings turns false once the scheduled pass
            // has run.
            mDirtyFlags = 0;
        }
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
