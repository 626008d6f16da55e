/*
 * Binds a list screen by finding a CardView and a RecyclerView by id and handing them to
 * ContainerBaseBinding. No variables or observable fields are declared. As a result,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;


public class FilterListBindingImpl extends ContainerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnFilterCardView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public FilterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the two mapped ids plus index 0 for the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private FilterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (CardView) bindings[1],
                (RecyclerView) bindings[2]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the library's dataBinding id, so it can be looked
        // up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind; it is kept after the field assignments
        // so the rebind never runs on a half-built object.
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
        // Cleared under the same lock that invalidateAll uses. Java does not guarantee that a
        // non-volatile 64-bit long write is atomic, and a concurrent invalidation must not be
        // lost.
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
