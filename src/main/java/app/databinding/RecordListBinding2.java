/*
 * Binds a list screen whose root is a SwipeRefreshLayout. It finds a RecyclerView and a TextView
 * by id and hands the three views to BaseTwoViewBinding. dirtyFlags records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


public class RecordListBinding2 extends BaseTwoViewBinding   {

    /**
     * Slot 0 is the SwipeRefreshLayout root, and slots 1 and 2 hold the list and the text,
     * matching the 3 slots requested from mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvNoRecord, 2);
    }

    public long dirtyFlags = -1L;

    public RecordListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RecordListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0],
                (TextView) bindings[2]
        );
        ((View) secondaryView).setTag(null);
        // Storing the binding on the root's dataBinding tag lets a lookup on that view return this
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidateAll runs last, so the first rebind is scheduled only after every view and tag
        // is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
