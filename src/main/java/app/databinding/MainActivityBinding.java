/*
 * Wires the main activity layout to MainNavigationBindingBase; this layout embeds a separate
 * binding for an included top-bar layout. The static block tells mapBindings that the include sits
 * under slot 1 and takes slot 2, so the returned array holds that child binding there. The
 * constructor passes it up with the other views. Every cycle step reaches the child too:
 * invalidateAll also invalidates it, hasPendingBindings also asks it, and executeBindings runs it
 * through executeBindingsOn after clearing this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalletia.woodsquare.R;

public class MainActivityBinding extends MainNavigationBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root in 0, parent_view in 1, the include in 2 and the
        // id-mapped views in 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // the top bar layout is included at binding index 2 inside the view at index 1
        sIncludes.setIncludes(1
            , new String[] {"menu_topbar"}
            , new int[] {2}
            , new int[] {R.layout.menu_topbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 3);
        sViewsWithIds.put(R.id.parent_view, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }

    public long mDirtyFlags = -1;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 2 holds a binding object rather than a view, which
        // is why it is cast to a binding type and not a widget.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[5], (FrameLayout) bindings[6], (IconGridBinding) bindings[2], (BottomNavigationView) bindings[3],
                (ConstraintLayout) bindings[4], (RelativeLayout) bindings[7]);
        final RelativeLayout activityMain = (RelativeLayout) bindings[0];
        activityMain.setTag(null);
        final RelativeLayout parentView = (RelativeLayout) bindings[1];
        parentView.setTag(null);
        // Registers the included binding as contained in this one, so its rebinds are coordinated
        // through this parent binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This uses 0x2 rather than the 0x1 the other bindings here use; any nonzero value
            // still counts as pending.
            mDirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run right after this binding's flag is cleared, in the same call.
        executeBindingsOn(this.toolbarBinding);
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
