/*
 * Binds a shop list row to ListScreenBindingBase. The public constructor has mapBindings fill a
 * six-slot array from the LinearLayout root, and the private one passes two image views and three
 * text views to the base in its order. The binding has no variables or observed fields, so its
 * dirty flag only tracks whether a rebind is still owed. executeBindings clears that flag without
 * updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class ShopItemBinding extends ListScreenBindingBase {

    /**
     * imgPhoto, tvCategoryTitle, imgCategory, tvName and tvShopName take slots 1 to 5 in that
     * order.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.imgPhoto, 1);
        sparseIds.put(R.id.tvCategoryTitle, 2);
        sparseIds.put(R.id.imgCategory, 3);
        sparseIds.put(R.id.tvName, 4);
        sparseIds.put(R.id.tvShopName, 5);
    }

    public ShopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIds));
    }

    private ShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (imgCategory) precedes slot 1 (imgPhoto), and the texts go 2, 4, 5. The base
        // signature, not the table, fixes this order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Any nonzero bit means pending; only executeBindings sets the flag back to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
