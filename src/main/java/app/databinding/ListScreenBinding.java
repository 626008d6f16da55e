/*
 * Binds a layout to ListScreenBindingBase: a ConstraintLayout root, a scroll view, a title
 * TextView, a RecyclerView and a FrameLayout container. mapBindings fills five slots. The private
 * constructor passes the root first, so the ConstraintLayout overload of the base constructor is
 * chosen, and only that root is kept, in boundView. The dirty flag tracks a pending rebind that
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class ListScreenBinding extends ListScreenBindingBase {

public static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.scrollView, 1);
sViewsWithIds.put(R.id.tvTitle, 2);
sViewsWithIds.put(R.id.recyclerView, 3);
sViewsWithIds.put(R.id.container_fragment, 4);
}

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root)
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ConstraintLayout as the first view argument selects the base overload that keeps it as
        // boundView, because the ImageView overload does not accept these argument types.
        // boundView is declared Object, so the cast after this call is needed to reach setTag.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) boundView).setTag(null);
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
        return false;
    }
}
