/*
 * Binds the defect report detail screen to the DealsBinding base class. The screen is a
 * RelativeLayout root holding a scroll area, two RecyclerViews and text views with ids tvAccept,
 * tvReject and tvDelete. The public constructor has mapBindings fill a 17-slot array using the id
 * table. The private one casts and reorders those slots for the base constructor, then attaches
 * the binding to the root. With no variables or observed fields, the rebind cycle is reduced to
 * raising and clearing a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;

public class DefectReportDetailBinding extends DealsBinding {

    /**
     * Sixteen ids are mapped to slots 1 to 16. Slot 0 is the root, so mapBindings is asked for 17
     * slots.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.detailDefectReportLayout, 1);
        sparseIds.put(R.id.faultReportDetailLayout, 2);
        sparseIds.put(R.id.tvDefectTitle, 3);
        sparseIds.put(R.id.tvReportID, 4);
        sparseIds.put(R.id.tvStatus, 5);
        sparseIds.put(R.id.tvCategory, 6);
        sparseIds.put(R.id.tvDescription, 7);
        sparseIds.put(R.id.recyclerView, 8);
        sparseIds.put(R.id.tvAdditionalComments, 9);
        sparseIds.put(R.id.etAdditionalComments, 10);
        sparseIds.put(R.id.tvAdditionalPhotos, 11);
        sparseIds.put(R.id.rvAdditionalPhoto, 12);
        sparseIds.put(R.id.buttonLayout, 13);
        sparseIds.put(R.id.tvAccept, 14);
        sparseIds.put(R.id.tvReject, 15);
        sparseIds.put(R.id.tvDelete, 16);
    }

    public DefectReportDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sparseIds));
    }

    private DefectReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both RecyclerView slots are passed in the base order: recyclerView from slot 8 before
        // rvAdditionalPhoto from slot 12. Swapping them would hand each list the other's view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (NestedScrollView) bindings[1],
                (TextView) bindings[10], (LinearLayout) bindings[2], (RecyclerView) bindings[8],
                (RecyclerView) bindings[12], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to the library's scheduling instead of running it
        // inline.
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
        // Returns false for every id, since no variable case exists.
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
