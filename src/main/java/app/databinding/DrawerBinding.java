/*
 * Binds a DrawerLayout screen that includes the fragment_main layout as a nested binding, exposed
 * as toolbar. mapBindings resolves the included binding through sIncludes, and setContainedBinding
 * registers it. After that it is kept in step: invalidateAll invalidates it too,
 * hasPendingBindings also asks it, and executeBindings runs it after clearing the local flags. The
 * remaining views are found by id and handed to DrawerMainBaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


public class DrawerBinding extends DrawerMainBaseBinding   {

    /**
     * Sized 13 to match the bindings array. At view index 0 (the root), the include tagged
     * fragment_main goes into slot 1 and is inflated from R.layout.fragment_main, which is why
     * viewIds starts at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    static  {
        sIncludes.setIncludes(0, 
            new String[] {"fragment_main"},
            new int[] {1},
            new int[] {com.jalletia.woodsquare.R.layout.fragment_main});
    }
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.nav_view, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.titleBarLayout, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.imgCloseDrawer, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.imgLogo, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.bottomLayout, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.logoutLayout, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.tvLogout, 8);
        viewIds.put(com.jalletia.woodsquare.R.id.logInLayout, 9);
        viewIds.put(com.jalletia.woodsquare.R.id.tvLogIn, 10);
        viewIds.put(com.jalletia.woodsquare.R.id.tvVersion, 11);
        viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 12);
    }

    public long dirtyFlags = -1L;

    public DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIds));
    }

    private DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here rather than 0. Slot 1 holds the included binding object,
        // cast to MainNavigationBindingBase, rather than a View.
        super(bindingComponent, root,
                1,
                (android.widget.RelativeLayout) bindings[6],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (MainNavigationBindingBase) bindings[1],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[7],
                (com.google.android.material.navigation.NavigationView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.RelativeLayout) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[11]
        );
        drawerLayout.setTag(null);
        // Registering the include as contained ties it to this binding, so lifecycle owner changes
        // made here reach the nested binding as well.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1; any nonzero value is enough to make hasPendingBindings
            // return true.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar binding is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work, so the nested views refresh in the same pass
        // as this one.
        executeBindingsOn(toolbar);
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
