/*
 * Binds a LinearLayout-rooted list item holding one ImageView and one TextView, which are found by
 * id and handed to ImageTextBaseBinding. dirtyFlags is the only mutable state. invalidateAll marks
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. No
 * variables or observable fields feed into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public class CategoryItemBinding extends ImageTextBaseBinding   {

    /**
     * Three slots in all: the root at 0, the image at 1 and the text at 2, which is why
     * mapBindings is called with 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static  {
        viewIds.put(com.jalletia.woodsquare.R.id.imgCateogry, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCategory, 2);
    }

    public long dirtyFlags = -1L;

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (android.widget.ImageView) bindings[1],
                (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidateAll runs last, after the tags are set, so the binding is left marked dirty
        // with a rebind already requested once every view is in place.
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
