/*
 * Maps the five id-tagged views of a list layout: a RelativeLayout, a CardView, a SearchView, a
 * RecyclerView and a TextView. It passes them, along with the root, to SearchBaseBinding. The
 * binding declares no variables or observed fields. mDirtyFlags alone records whether a rebind is
 * pending; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;


public class SearchListBindingImpl extends SearchBaseBinding {

    /**
     * Each id's value is its slot; the five ids fill slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.btnFilterCardView, 2);
        sViewsWithIds.put(R.id.searchview, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvNoRecord, 5);
    }

    public long mDirtyFlags = -1L;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: five ids plus the root at index 0. The null argument means no included layouts
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. The card (slot 2) comes first, then the
        // RecyclerView (4), the layout (1), the SearchView (3) and the TextView (5).
        super(bindingComponent, root,
                0,
                (CardView) bindings[2],
                (RecyclerView) bindings[4],
                (RelativeLayout) bindings[1],
                (SearchView) bindings[3],
                (TextView) bindings[5]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Tags the root with this binding under the library's dataBinding id, so it can be
        // retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind after the flag is set; executeBindings then resets the flag to 0.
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
