/*
 * Binds a FrameLayout root to the MainListBinding superclass, passing it twenty views that include
 * three ProgressBars, two ImageButtons and a RecyclerView. The static viewIds table gives each
 * resource id a slot, and mapBindings fills a 21-slot array from it. The private constructor then
 * casts every slot by position for the superclass. dirtyFlags, read and written only under the
 * instance lock, records a pending rebind, which executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;


public class ParkingMapBinding extends MainListBinding  {

    /**
     * Slots run from 1 to 20. For example, R.id.btnLocate is slot 18, which the constructor reads
     * second and casts to ImageButton.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.mapFindMyCarLayout, 1);
        viewIds.put(R.id.bottomLayout, 2);
        viewIds.put(R.id.tvResetParking, 3);
        viewIds.put(R.id.tvSaveCarLocation, 4);
        viewIds.put(R.id.webViewLayout, 5);
        viewIds.put(R.id.towerLayout, 6);
        viewIds.put(R.id.progressLayout, 7);
        viewIds.put(R.id.tvParkOn, 8);
        viewIds.put(R.id.progressbarLevel, 9);
        viewIds.put(R.id.unitNoLayout, 10);
        viewIds.put(R.id.tvLotArea, 11);
        viewIds.put(R.id.progressbarLotArea, 12);
        viewIds.put(R.id.btnPMR, 13);
        viewIds.put(R.id.levelRecyclerView, 14);
        viewIds.put(R.id.tvUnableToLoad, 15);
        viewIds.put(R.id.loadingMapLayout, 16);
        viewIds.put(R.id.progressBarLoadingMap, 17);
        viewIds.put(R.id.btnLocate, 18);
        viewIds.put(R.id.noParkYetLayout, 19);
        viewIds.put(R.id.tvHaveParked, 20);
    }



    /**
     * Pending-rebind bits: -1L at start, 0x1 after invalidateAll, and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ParkingMapBinding(DataBindingComponent __bindingComponent,View root) {
        // 21 slots: twenty ids plus slot 0.
        this(__bindingComponent,root, ViewDataBinding.mapBindings(__bindingComponent,root, 21, null, viewIds));
    }
    private ParkingMapBinding(DataBindingComponent __bindingComponent, View root
            , Object[] bindings) {
        // Several arguments share a type, so only their position ties them to the right parameter.
        // Slots 17, 9 and 12 are all ProgressBar, and the six TextViews are slots 20, 11, 8, 3, 4
        // and 15. Slot 5 (R.id.webViewLayout) comes last as a FrameLayout.
        super(__bindingComponent,root, 0

                , (LinearLayout) bindings[2]
                , (ImageButton) bindings[18]
                , (ImageButton) bindings[13]
                , (RecyclerView) bindings[14]
                , (LinearLayout) bindings[16]
                , (RelativeLayout) bindings[1]
                , (NestedScrollView) bindings[19]
                , (ProgressBar) bindings[17]
                , (RelativeLayout) bindings[7]
                , (ProgressBar) bindings[9]
                , (ProgressBar) bindings[12]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
        );
        // Slot 0, also a FrameLayout, is not passed to the superclass; only its tag is cleared.
        android.widget.FrameLayout view1 = (android.widget.FrameLayout) bindings[0];
        view1.setTag(null);

        // Makes the binding retrievable from the root view through the library's dataBinding tag
        // key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step of construction: sets the dirty bit and requests a rebind.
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
        // Reading under the same lock as the writers gives a consistent answer across threads.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Sets the flags back to 0, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
