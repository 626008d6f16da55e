/*
 * Concrete binding for the category card layout. The public constructor has
 * ViewDataBinding.mapBindings collect the views listed in viewIds into an eight-slot array. The
 * private constructor casts each slot to the view type its parent expects. After the card's tag is
 * cleared and the binding is attached to the root, invalidateAll marks it dirty and requests a
 * rebind. executeBindings then only clears the flag, because nothing here is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class CategoryCardBinding2 extends CategoryCardBaseBinding2 {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 7 are filled from here and
     * slot 0 holds the card.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.imageLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.imgPhoto, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCategoryTitle, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvName, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.imgShare, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.imgFav, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.tvDescription, 7);
    }

    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * nonzero means a rebind is still pending.
     */
    public long mDirtyFlags = -1L;

    public CategoryCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the highest slot in viewIds (7) plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private CategoryCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: imgFav is
        // slot 6 but the third view passed.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        // Clears the card's layout tag, which is no longer needed once mapBindings has placed the
        // card in slot 0.
        this.categoryCard.setTag(null);
        // Lets the binding be looked up again from its root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to run executeBindings later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
