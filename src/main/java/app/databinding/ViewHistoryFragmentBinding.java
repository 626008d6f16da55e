/*
 * Binds a history list screen rooted at a ConstraintLayout. It locates eight id-tagged views,
 * among them a SwipeRefreshLayout, NestedScrollView, CardView, RecyclerView and fragment
 * container, and passes them with the root to RefreshListBaseBinding. dirtyFlags is the only
 * mutable state: invalidateAll sets it and schedules executeBindings, which clears it.
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


public class ViewHistoryFragmentBinding extends RefreshListBaseBinding   {

    /**
     * The eight ids take slots 1 to 8, leaving slot 0 for the root and giving the 9 slots passed
     * to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.nestedScrollViewContent, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.viewHistoryCardView, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.tvViewHistory, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.tvNoRecord, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.container_fragment, 8);
    }

    public long dirtyFlags = -1L;

    public ViewHistoryFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ViewHistoryFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: root 0, container 8, main layout 1,
        // scroll view 3, list 6, refresh layout 2, the two texts 7 and 5, and the card 4.
        super(bindingComponent, root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.FrameLayout) bindings[8],
                (android.widget.LinearLayout) bindings[1],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (androidx.cardview.widget.CardView) bindings[4]
        );
        // rootLayout is set by the superclass from the arguments above, so this line can only run
        // after the super call has returned.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
