/*
 * Builds a binding for a header layout. It locates the three id-tagged views and the root in one
 * mapBindings pass and passes the views to BaseTwoViewBinding. The binding declares no variables
 * or observed fields, so its rebind cycle only changes a dirty flag: the constructor marks it
 * dirty and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class ExpandableHeaderBindingImpl extends BaseTwoViewBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
     * needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvHeaderName, 1);
        sViewsWithIds.put(R.id.imgExpand, 2);
        sViewsWithIds.put(R.id.tvSelectAll, 3);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 1. A new
     * binding therefore reports pending work until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ExpandableHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids in sViewsWithIds plus the root. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private ExpandableHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Attaches this binding to the root under the library's dataBinding key, so it can be
        // fetched back from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view field is assigned, so the rebind it requests sees a fully
        // built binding.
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
