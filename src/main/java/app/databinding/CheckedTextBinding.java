/*
 * Binds a layout whose root is itself the checked text view and hands that view to
 * CheckedItemBinding. Construction clears the view's tag, registers the binding on the root and
 * marks it dirty, so the library's rebind pass calls executeBindings, which only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


public class CheckedTextBinding extends CheckedItemBinding  {

    public CheckedTextBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed and the count is 1, so the array holds just the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CheckedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[0]
            );

        this.checkedText.setTag(null);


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
        // Accepts every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
