/*
 * Maps a layout with a RelativeLayout root, an ImageView and three TextViews onto
 * UserDetailBindingBase. mapBindings fills five slots through the id table, and the private
 * constructor casts them and stores this binding on the root. The dirty flag only records that a
 * rebind is pending, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class UserDetailBinding extends UserDetailBindingBase {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.imgDetail, 1);
sViewsWithIds.put(R.id.tvStatus, 2);
sViewsWithIds.put(R.id.tvName, 3);
sViewsWithIds.put(R.id.tvEmail, 4);
}

    public UserDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters imgDetail, tvEmail, tvName, tvStatus, so the slots go
        // 1, 4, 3, 2. The three TextView slots share a type, so a swap would compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
        // Once this is 0, hasPendingBindings reports false.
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
