/*
 * Binds a layout with a FrameLayout at slot 0 to the ScrollableListBinding superclass, passing it
 * a NestedScrollView, a RecyclerView and two TextViews. Each view is found only by its slot
 * number, so the static viewIds table and the casts in the private constructor must stay in step.
 * Rebind state is the dirtyFlags field, which invalidateAll sets and executeBindings clears under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;


public class ChooseDateBinding extends ScrollableListBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.chooseDateLayout, 1);
        viewIds.put(R.id.recyclerView, 2);
        viewIds.put(R.id.tvConfirmTimeSlots, 3);
        viewIds.put(R.id.tvCancel, 4);
    }



    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ChooseDateBinding(DataBindingComponent __bindingComponent,View root) {
        // Five slots: the four ids in viewIds plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 5, null, viewIds));
    }
    private ChooseDateBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Argument order is not slot order. Slot 4 (R.id.tvCancel) is passed before slot 3
        // (R.id.tvConfirmTimeSlots), and swapping them would still compile but hand each TextView
        // to the other's parameter.
        super(__bindingComponent,root, 0

                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Slot 0 is the outer FrameLayout; it is only tag-cleared, not passed to the superclass.
        android.widget.FrameLayout view1 = (android.widget.FrameLayout) bindings[0];
        view1.setTag(null);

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
        // Clears all bits so hasPendingBindings returns false, and no view state changes.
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
