/*
 * Binds the product detail screen: nineteen view ids map to slots 1 to 19, mapBindings fills a
 * twenty-slot array, and the private constructor casts each slot into ContentBaseBinding2's
 * parameter order. The RelativeLayout root in slot 0 is not passed up; only its plain tag is
 * cleared. The pending state lives in mDirtyFlags: construction sets it to 1 through
 * invalidateAll, hasPendingBindings reports whether it is nonzero, and executeBindings zeroes it
 * without changing any view. No variables or observable fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class ProductDetailBinding3 extends ContentBaseBinding2 {
    /**
     * The constructor reads slots by these numbers, so changing a value here without changing the
     * matching cast shifts a view into the wrong parameter.
     */
    public static final SparseIntArray sProductViewIds = new SparseIntArray();
    /**
     * Starts at -1 but is set to 1 by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sProductViewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.imgProduct, 2);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvTitle, 3);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvPricePerSession, 4);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.favLayout, 5);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.imgFav, 6);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvFav, 7);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.imgShare, 8);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvDescription, 9);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.timeslotLayout, 10);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 11);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.btnSignUp, 12);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvTag, 13);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvViewTC, 14);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.btnFindOutMore, 15);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.btnViewOnMap, 16);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tcLayout, 17);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.closeCardView, 18);
        sProductViewIds.put(com.jalletia.woodsquare.R.id.tvTerms, 19);
    }

    public ProductDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen mapped ids plus slot 0; every value in sProductViewIds must be below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 20, null, sProductViewIds));
        }
    private ProductDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first four arguments are all CardViews, btnFindOutMore (15), btnSignUp (12),
        // btnViewOnMap (16) and closeCardView (18), so swapping two of them still compiles and
        // casts without error but hands the superclass the wrong view. Slot 2, imgProduct, must be
        // a CustomAspectImageView in the layout, or its cast throws ClassCastException.
        super(bindingComponent, root,0
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.jalletia.woodsquare.customview.CustomAspectImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Links the root view to this binding under the data-binding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view argument has reached the superclass, so the rebind it
        // requests sees a fully built binding.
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
        // The requested pass ends in executeBindings, whose only effect is to reset the flag to 0.
        requestRebind();
    }
    

    /**
     * Returns true whatever variableId is given and keeps no reference to the variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * False in every case; a local field count of 0 means no observable field is ever registered
     * to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
