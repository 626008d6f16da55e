/*
 * Binds a toolbar layout with fourteen image views, three containers besides the root and five
 * text views to IconGridBinding. The public constructor maps 22 ids plus the RelativeLayout root
 * into a 23-slot array. The private one passes every slot, root included, to the base constructor
 * in its own order. Afterwards the relativeLayout2 field loses its tag and the root view is tagged
 * with this binding. No variables or observed fields exist, so each rebind only clears the dirty
 * flag.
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

public class ToolbarBinding extends IconGridBinding {

    /**
     * Slots 1 to 22 follow this table. The largest, 22 for imgLogo1, plus the root's slot 0 gives
     * the array size 23.
     */
    public static final SparseIntArray sparseIds;
    public long dirtyFlags = -1;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.menuLayout, 1);
        sparseIds.put(R.id.tvTitle1, 2);
        sparseIds.put(R.id.imgLogo, 3);
        sparseIds.put(R.id.imgTopMenu, 4);
        sparseIds.put(R.id.leftLayout, 5);
        sparseIds.put(R.id.imgBack, 6);
        sparseIds.put(R.id.imgMenu, 7);
        sparseIds.put(R.id.rightLayout, 8);
        sparseIds.put(R.id.imgSearch, 9);
        sparseIds.put(R.id.imgClosePage, 10);
        sparseIds.put(R.id.imgQR, 11);
        sparseIds.put(R.id.imgNoti, 12);
        sparseIds.put(R.id.imgTrash, 13);
        sparseIds.put(R.id.tvNext, 14);
        sparseIds.put(R.id.tvSave, 15);
        sparseIds.put(R.id.tvMyPost, 16);
        sparseIds.put(R.id.tvSaveLaunchScreen, 17);
        sparseIds.put(R.id.imgSetting, 18);
        sparseIds.put(R.id.imgAdd, 19);
        sparseIds.put(R.id.imgInfo, 20);
        sparseIds.put(R.id.imgEditProfile, 21);
        sparseIds.put(R.id.imgLogo1, 22);
    }

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sparseIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen ImageView arguments come first, starting with imgAdd from slot 19 and imgBack
        // from slot 6. Since they share one type, a wrong position compiles and silently wires the
        // wrong icon.
        super(bindingComponent, root, 0, (ImageView) bindings[19], (ImageView) bindings[6], (ImageView) bindings[10],
                (ImageView) bindings[21], (ImageView) bindings[20], (ImageView) bindings[3], (ImageView) bindings[22],
                (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[9],
                (ImageView) bindings[18], (ImageView) bindings[4], (ImageView) bindings[13],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[1], (LinearLayout) bindings[8],
                (RelativeLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[2]);
        // Runs after super(...) because Java allows no access to inherited fields before the base
        // constructor returns.
        relativeLayout2.setTag(null);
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
        // No case labels exist, so every variable id reaches default and is rejected.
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
