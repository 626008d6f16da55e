/*
 * Binds a screen with a collapsing app bar, a header image, a note text, two card buttons, a list
 * and a fragment container. A static table assigns each view id a slot. The public constructor
 * fills the slots from the inflated root, and the private one passes them to ContentBaseBinding.
 * dirtyFlags, read and written under the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalletia.woodsquare.R;


public class CollapsingDirectoryBinding extends ContentBaseBinding {
    /**
     * Slots run from 1 to 9, and slot 0 is the root FrameLayout, which is why mapBindings is asked
     * for 10 entries. Adding a view means adding a slot and raising that count.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainLayout, 1);
        viewIdMap.put(R.id.appbar, 2);
        viewIdMap.put(R.id.collapse_toolbar, 3);
        viewIdMap.put(R.id.header_image, 4);
        viewIdMap.put(R.id.tvNote, 5);
        viewIdMap.put(R.id.btnViewDirectoryCardView, 6);
        viewIdMap.put(R.id.btnFilterCardView, 7);
        viewIdMap.put(R.id.recyclerView, 8);
        viewIdMap.put(R.id.container_fragment, 9);
    }

    public CollapsingDirectoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private CollapsingDirectoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Selects the ContentBaseBinding overload whose first parameter is an AppBarLayout. From
        // there the order follows that overload: appbar is slot 2, btnFilterCardView is slot 7,
        // btnViewDirectoryCardView is slot 6, and so on.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CardView) bindings[7]
                , (CardView) bindings[6]
                , (CollapsingToolbarLayout) bindings[3]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[4]
                , (CoordinatorLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[5]
                );
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
