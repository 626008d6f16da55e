/*
 * Binds the scanner screen to ScannerListBinding. The screen is a LinearLayout root with a top bar
 * holding a title and a close image, plus a ZXingScannerView from the me.dm7 barcode scanner
 * library. mapBindings fills a five-slot array, the private constructor casts the four id-mapped
 * slots for the base, and the root is tagged with this binding. The scanner view is only handed
 * over: nothing here starts or stops the camera, and rebinding just clears the dirty flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerBinding extends ScannerListBinding {

    /**
     * Four ids occupy slots 1 to 4, and slot 0 is the root, so the array holds five entries.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.topMenuLayout, 1);
        sparseIds.put(R.id.tvTitle, 2);
        sparseIds.put(R.id.imgClose, 3);
        sparseIds.put(R.id.mScannerView, 4);
    }

    public ScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseIds));
    }

    private ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be a ZXingScannerView in the inflated layout, or the cast throws during
        // construction.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ZXingScannerView) bindings[4],
                (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Raises the dirty flag so a first pass is scheduled even though no values are bound.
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
