/*
 * Binds a collapsing-toolbar product screen rooted at a ConstraintLayout. It locates the
 * coordinator, app bar, collapsing layout, header image, RecyclerView and fragment container by id
 * and passes them to CollapsingToolbarBinding. That superclass keeps the container, coordinator,
 * list and root as fields. The only state here is dirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;


public class ProductCollapsingBinding extends CollapsingToolbarBinding   {

    /**
     * Six ids fill slots 1 to 6 and slot 0 is the root, so mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.collapsing_toolbar_appbarlayout, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.collapsing_toolbar_layout, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.collapsing_toolbar_image_view, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.container_fragment, 6);
    }

    public long dirtyFlags = -1L;

    public ProductCollapsingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ProductCollapsingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: app bar 2, image 4, collapsing layout 3,
        // root 0, container 6, coordinator 1, list 5.
        super(bindingComponent, root,
                0,
                (com.google.android.material.appbar.AppBarLayout) bindings[2],
                (android.widget.ImageView) bindings[4],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.FrameLayout) bindings[6],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // The root is cleared through the constraintLayout field, which the superclass set from
        // slot 0 just above, so this line must come after the super call.
        constraintLayout.setTag(null);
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
