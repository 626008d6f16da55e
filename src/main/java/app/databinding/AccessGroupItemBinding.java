/*
 * Binds a list row holding a name text, an address text and a checkbox. A static table maps each
 * view id to a slot, the constructor hands those views to CheckableItemBaseBinding, and dirtyFlags
 * records whether a rebind is pending. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class AccessGroupItemBinding extends CheckableItemBaseBinding {
    /**
     * Maps each resource id to a slot in the bindings array. Slot 0 is left for the outer
     * RelativeLayout, so the size passed to mapBindings is the largest slot plus one, here 4.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.tvAddress, 2);
        viewIdMap.put(R.id.chkMoileAccessGroup, 3);
    }

    public AccessGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private AccessGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CheckableItemBaseBinding's parameter order, not slot order: slot 3
        // (chkMoileAccessGroup) becomes checkBox, slot 2 becomes addressView and slot 1 becomes
        // nameView.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
