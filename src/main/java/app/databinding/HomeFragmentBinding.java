/*
 * Binds a FrameLayout-rooted home screen whose eight id-tagged views are gathered once and handed
 * to TabPagerBaseBinding. These include a SwipeRefreshLayout, a NestedScrollView, a ViewPager and
 * a RecyclerView. No variables or observables are bound, so the class only tracks dirtyFlags:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


public class HomeFragmentBinding extends TabPagerBaseBinding   {

    /**
     * The ids map to slots 1 to 8, with slot 0 for the root, which gives the nine slots requested
     * from mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.swipeRefreshLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.scrollView, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTitleFeatured, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.viewPager, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTitleFavourite, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerViewDeals, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.container_fragment, 8);
    }

    public long dirtyFlags = -1L;

    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order: container 8, main layout
        // 3, list 7, scroll view 2, refresh layout 1, the two titles 6 and 4, and the pager 5.
        super(bindingComponent, root,
                0,
                (android.widget.FrameLayout) bindings[8],
                (android.widget.LinearLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.core.widget.NestedScrollView) bindings[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (ViewPager) bindings[5]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on the binding keeps updates to dirtyFlags from interleaving with
        // executeBindings when these methods are called from different threads.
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
