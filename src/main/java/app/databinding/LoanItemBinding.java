/*
 * Binds the loan item layout to LoanItemBaseBinding. The layout is a RelativeLayout root with
 * three CardViews, a photo, a RecyclerView, the successfullySubmittedLayout container and six text
 * views. mapBindings fills a 14-slot array, and the private constructor passes thirteen of its
 * slots plus a trailing constant to the base. No variables or observed fields exist, so
 * executeBindings does nothing beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;

public class LoanItemBinding extends LoanItemBaseBinding {

    /**
     * Thirteen ids occupy slots 1 to 13, and the root takes slot 0, giving the array length of 14.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.loanItemLayout, 1);
        sparseIds.put(R.id.tvCategoryTitle, 2);
        sparseIds.put(R.id.btnCardView, 3);
        sparseIds.put(R.id.imgPhoto, 4);
        sparseIds.put(R.id.tvName, 5);
        sparseIds.put(R.id.tvReferenceNo1, 6);
        sparseIds.put(R.id.recyclerView, 7);
        sparseIds.put(R.id.btnLoanUmbrella, 8);
        sparseIds.put(R.id.tvCardStatus, 9);
        sparseIds.put(R.id.successfullySubmittedLayout, 10);
        sparseIds.put(R.id.closeCardView, 11);
        sparseIds.put(R.id.tvTextThank, 12);
        sparseIds.put(R.id.tvReferenceNo, 13);
    }

    public LoanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sparseIds));
    }

    private LoanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three CardViews go first: btnCardView (slot 3), btnLoanUmbrella (slot 8), then
        // closeCardView (slot 11). Their types match, so a misordering would compile and bind the
        // wrong card.
        super(bindingComponent, root, 0, (CardView) bindings[3], (CardView) bindings[8], (CardView) bindings[11],
                (ImageView) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[7],
                (RelativeLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[12], 1);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets the library return this same instance for the view
        // instead of building a new one.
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
