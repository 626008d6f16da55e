/*
 * Connects an email form layout to EmailFormBindingBase. The id table places five views in slots 1
 * to 5, and mapBindings fills a six-slot array from the inflated tree. The private constructor
 * casts each slot in the order the base constructor expects, then tags the root. Dirty flags
 * record only whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class EmailFormBinding extends EmailFormBindingBase {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.imgBack, 1);
sViewsWithIds.put(R.id.container, 2);
sViewsWithIds.put(R.id.etEmail, 3);
sViewsWithIds.put(R.id.tvSubmit, 4);
sViewsWithIds.put(R.id.tvCancel, 5);
}

    public EmailFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes container, etEmail, imgBack, tvCancel and tvSubmit, so the slots go 2, 3,
        // 1, 5, 4. Swapping the two TextView slots would still compile but attach the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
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
            // After this, hasPendingBindings returns false until invalidateAll sets a bit again.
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
