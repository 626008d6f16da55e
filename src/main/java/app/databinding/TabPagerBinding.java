/*
 * Binds a tab screen: the TabLayout and ViewPager ids map to slots 1 and 2, slot 0 is the
 * CoordinatorLayout root, and the private constructor passes the two views to
 * ContainerBaseBinding's TabLayout overload. mDirtyFlags carries the pending state: invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching the tabs or the pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class TabPagerBinding extends ContainerBaseBinding {
    /**
     * With only two entries, the values 1 and 2 must match the casts in the private constructor
     * exactly.
     */
    public static final SparseIntArray sTabViewIds = new SparseIntArray();
    /**
     * Holds 1, not -1, once construction ends, because invalidateAll runs last in the constructor.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sTabViewIds.put(com.jalletia.woodsquare.R.id.tabLayout, 1);
        sTabViewIds.put(com.jalletia.woodsquare.R.id.view_pager, 2);
    }

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 3, null, sTabViewIds));
        }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing a TabLayout first selects the ContainerBaseBinding overload that stores it in
        // containerView; readers of that field must cast it back to TabLayout.
        super(bindingComponent, root,0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Lets code holding only the root view retrieve this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // whether any bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        // The scheduled pass reaches executeBindings, which sets the flag back to 0 and changes no
        // view.
        requestRebind();
    }
    

    /**
     * Returns true for any variableId; the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false in every case, since no observable field is registered with a local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
