/*
 * Binds a ConstraintLayout root to the SwipeListBinding superclass, passing it seven views: the
 * root itself, a FrameLayout, a LinearLayout, a RecyclerView inside a SwipeRefreshLayout and two
 * TextViews. Views are found by slot through the static viewIds table and cast in the private
 * constructor. dirtyFlags is the only mutable state, guarded by the instance lock. invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.woodsquare.R;


public class MainListBinding2 extends SwipeListBinding  {

    /**
     * For example, R.id.swipeRefreshLayout is slot 3, and slot 3 is cast to SwipeRefreshLayout in
     * the constructor. A layout that gives that id to another class would make the cast fail.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.mainLayout, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.swipeRefreshLayout, 3);
        viewIds.put(R.id.recyclerView, 4);
        viewIds.put(R.id.tvNoRecord, 5);
        viewIds.put(R.id.container_fragment, 6);
    }


    /**
     * -1L until the constructor's invalidateAll sets 0x1, then 0 after each executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public MainListBinding2(DataBindingComponent __bindingComponent,View root) {
        // Seven slots: six from viewIds plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 7, null, viewIds));
    }
    private MainListBinding2(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Slot 0, the ConstraintLayout, is passed as the first argument and is also tag-cleared
        // below. Slot 6 (R.id.container_fragment) follows as a FrameLayout.
        super(__bindingComponent,root, 0

                , (ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // The same slot-0 view is cast again only to clear its tag.
        ConstraintLayout view1 = (ConstraintLayout) bindings[0];
        view1.setTag(null);

        // Lets DataBindingUtil.getBinding return this object for the root view.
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
        // Clears the flags only; no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
