/*
 * Binds a layout whose outer view is a LinearLayout to the ImageTextBinding superclass, passing it
 * one ImageView and one TextView that mapBindings finds by slot. dirtyFlags tracks pending rebinds
 * under the instance lock, but executeBindings only clears it, so no view is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class CategoryBinding extends ImageTextBinding  {

    /**
     * R.id.imgCateogry is slot 1 and R.id.tvCategory is slot 2. The constructor reads those slots
     * as ImageView and TextView, so the table and the casts must change together.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.imgCateogry, 1);
        viewIds.put(R.id.tvCategory, 2);
    }



    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public CategoryBinding(DataBindingComponent __bindingComponent,View root) {
        // Three slots: the two ids above plus slot 0, which the constructor treats as the outer
        // LinearLayout.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 3, null, viewIds));
    }
    private CategoryBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        super(__bindingComponent,root, 0

                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is not passed to the superclass; only its tag is cleared.
        android.widget.LinearLayout view1 = (android.widget.LinearLayout) bindings[0];
        view1.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single dirty bit, and the rebind that requestRebind schedules sets it
            // back to 0.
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
}
