/*
 * Binds the main container layout: a parent view, a coordinator container, a frame container and a
 * progress-bar layout. It maps their ids to slots and passes them to CoordinatorBaseBinding, with
 * the root RelativeLayout in slot 0. dirtyFlags, guarded by the instance lock, holds whether a
 * rebind is pending. The constructor starts it with every bit set, then invalidateAll sets it to
 * 0x1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class MainContainerBinding extends CoordinatorBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.parent_view, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.frame_container, 3);
        viewIdMap.put(R.id.progressBarLayout, 4);
    }

    public MainContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private MainContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows CoordinatorBaseBinding, not the slots: container (2), frame_container
        // (3), parent_view (1), then progressBarLayout (4). Any cast that does not match the
        // view's real type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                );
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // reader on another thread sees a complete long value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
