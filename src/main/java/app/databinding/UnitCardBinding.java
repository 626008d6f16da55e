/*
 * Finds four views inside a LinearLayout root and passes them to UnitCardBase, which keeps the
 * ImageView and two TextViews as fields. viewIds supplies the slot numbers, mapBindings fills a
 * 5-slot array, and the private constructor casts each slot by position. dirtyFlags, under the
 * instance lock, marks a pending rebind that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class UnitCardBinding extends UnitCardBase  {

    /**
     * For example, R.id.imgPhoto gets slot 2, which the constructor reads as the ImageView
     * argument.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.btnCardView, 1);
        viewIds.put(R.id.imgPhoto, 2);
        viewIds.put(R.id.tvUnit, 3);
        viewIds.put(R.id.tvBuilding, 4);
    }



    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public UnitCardBinding(DataBindingComponent __bindingComponent,View root) {
        // Five slots: four ids plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 5, null, viewIds));
    }
    private UnitCardBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Slot 4 (R.id.tvBuilding) is passed before slot 3 (R.id.tvUnit), so the base stores the
        // tvBuilding view as tvHeader and the tvUnit view as tvUnit. Slot 1, the CardView, is
        // passed first.
        super(__bindingComponent,root, 0

                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Slot 0 is the outer LinearLayout, and only its tag is cleared.
        android.widget.LinearLayout view1 = (android.widget.LinearLayout) bindings[0];
        view1.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks a pending rebind until executeBindings resets it to 0.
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
