/*
 * Binds an item layout of one image and one text view, found by id, into ImageTextBindingBase
 * without setting any data. The constructor maps the views, clears the root's layout tag,
 * registers itself on the root and marks itself dirty. The library's rebind pass then runs
 * executeBindings, which only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalletia.woodsquare.R;


public class CategoryItemBinding3 extends ImageTextBindingBase  {

    /**
     * Gives each id its slot in the array from mapBindings; slot 0 is the root, so the two ids use
     * slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCateogry, 1);
        sViewsWithIds.put(R.id.tvCategory, 2);
    }

    public CategoryItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 2 is passed through to the base constructor unchanged.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , 2
            );
        ((LinearLayout) bindings[0]).setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Called after registration, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
