/*
 * Maps a searchable list layout to ScannerListBinding: a search view, a recycler view, an indexed
 * list and a progress frame. mapBindings collects five slots with the LinearLayout root in slot 0.
 * The private constructor passes slots 1 to 4 up in alphabetical order of their ids:
 * indexableLayout (3), progress (4), recyclerView (2), searchview (1). The rebind cycle has
 * nothing to evaluate and only sets and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SearchListBinding extends ScannerListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchview, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.indexableLayout, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    public long mDirtyFlags = -1;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IndexableLayout) bindings[3], (FrameLayout) bindings[4], (RecyclerView) bindings[2], (SearchView) bindings[1]);
        final LinearLayout searchList = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which then tags the root with this binding.
        searchList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock, and requestRebind is called after the lock is
            // released.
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
