/*
 * Binds a category card. A static table maps six view ids to slots 1 to 6, mapBindings fills a
 * seven-slot array from the root view, and the private constructor casts the slots into
 * LayoutBindingBase's parameter order. A dirty-flag word records pending work: construction leaves
 * it set through invalidateAll, and executeBindings clears it without updating any view. No layout
 * variables or observable fields take part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class CategoryCardBinding3 extends LayoutBindingBase {
    /**
     * Slot 0 never appears in this table; it holds the card root that the constructor casts to
     * CardView, which is why the array is sized 7.
     */
    public static final SparseIntArray sCategoryViewIds = new SparseIntArray();
    /**
     * The -1 from this initializer lasts only until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.imageLayout, 1);
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.imgPhoto, 2);
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.tvCategoryTitle, 3);
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.tvDescription, 4);
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.imgShare, 5);
        sCategoryViewIds.put(com.jalletia.woodsquare.R.id.imgFav, 6);
    }

    public CategoryCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must stay one above the largest slot number in sCategoryViewIds, or a mapped
        // index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 7, null, sCategoryViewIds));
        }
    private CategoryCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order; for example, slot 6 (imgFav)
        // is passed before slot 2 (imgPhoto). A changed view type in the layout makes the matching
        // cast throw ClassCastException.
        super(bindingComponent, root,0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        ((androidx.cardview.widget.CardView) boundView).setTag(null);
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
        // requestRebind asks for executeBindings to run later instead of calling it here, so the
        // flag stays at 1 until that pass.
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the constructor passes a local field count of 0, so nothing is
     * observed that could request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
