/*
 * Binds a product detail screen: product image, category, title, logo, unit, location, mobile,
 * website, description and a map image. A static table maps ids to slots 1 to 10. The public
 * constructor maps the inflated root into 11 slots, and the private one passes them to
 * CardBaseBinding. dirtyFlags tracks a pending rebind: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;


public class ProductDetailBinding extends CardBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgProduct, 1);
        viewIdMap.put(R.id.tvCategory, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.imgLogo, 4);
        viewIdMap.put(R.id.tvUnit, 5);
        viewIdMap.put(R.id.tvLocation, 6);
        viewIdMap.put(R.id.tvMobile, 7);
        viewIdMap.put(R.id.tvWebsite, 8);
        viewIdMap.put(R.id.tvDescription, 9);
        viewIdMap.put(R.id.imgMap, 10);
    }

    public ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor by index.
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CardBaseBinding takes the three ImageViews first: logo (4), map (10), product (1). Seven
        // TextViews follow: category 2, description 9, location 6, mobile 7, title 3, unit 5 and
        // website 8.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                );
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
        // No observable fields are registered and the field count is 0, so a change notification
        // never asks for a rebind.
        return false;
    }
}
