/*
 * Binds the article detail card layout to CardBaseBinding. The public constructor has
 * ViewDataBinding.mapBindings fill an 11-slot array from the inflated tree, using the id table
 * below. The private constructor then casts those slots and passes them to the base class. The
 * binding declares no variables or observed fields, so setVariable and onFieldChange always report
 * false. executeBindings only clears the dirty flag that invalidateAll and the constructor raise,
 * and hasPendingBindings reads that flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

public class ArticleDetailBinding extends CardBaseBinding {

    /**
     * Keys are view ids and values are slots in the array mapBindings fills. Slot 0 is absent from
     * the table and holds the root NestedScrollView, which is why the array size is 11.
     */
    public static final SparseIntArray sparseIds;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.header_image, 1);
        sparseIds.put(R.id.tvCategory, 2);
        sparseIds.put(R.id.tvTitle, 3);
        sparseIds.put(R.id.tvSubDescription, 4);
        sparseIds.put(R.id.tvTime, 5);
        sparseIds.put(R.id.tvFav, 6);
        sparseIds.put(R.id.imgShare, 7);
        sparseIds.put(R.id.tvDescription, 8);
        sparseIds.put(R.id.btnApplyFilter, 9);
        sparseIds.put(R.id.tvButton, 10);
    }

    public ArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sparseIds));
    }

    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 (btnApplyFilter) comes first and slot 3 (tvTitle) comes last.
        super(bindingComponent, root, 0, (CardView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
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
