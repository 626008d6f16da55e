/*
 * Connects the twelve id-tagged views of a map screen, and its root FrameLayout, to
 * ListScreenBaseBinding after one mapBindings pass fills a 13-slot array. The root is among the
 * views passed to the base constructor, and its tag is cleared through the inherited
 * frameContainer field. The dirty-flag methods follow one cycle: invalidateAll sets the flag to 1
 * and executeBindings clears it. There are no variables or observed fields to react to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;


public class ParkingMapBindingImpl extends ListScreenBaseBinding {

    /**
     * Twelve ids map to slots 1 to 12; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webViewLayout, 1);
        sViewsWithIds.put(R.id.loadingMapLayout, 2);
        sViewsWithIds.put(R.id.progressBarLoadingMap, 3);
        sViewsWithIds.put(R.id.cardParkInfoLayout, 4);
        sViewsWithIds.put(R.id.towerLayout, 5);
        sViewsWithIds.put(R.id.tvTower, 6);
        sViewsWithIds.put(R.id.unitNoLayout, 7);
        sViewsWithIds.put(R.id.tvUnitNo, 8);
        sViewsWithIds.put(R.id.btnPMR, 9);
        sViewsWithIds.put(R.id.levelRecyclerView, 10);
        sViewsWithIds.put(R.id.btnLocate, 11);
        sViewsWithIds.put(R.id.tvUnableToLoad, 12);
    }

    public long mDirtyFlags = -1L;

    public ParkingMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the twelve ids plus the root, which needs no id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds; index 0 is the root view.
    private ParkingMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] appears here as well, so the root FrameLayout is both the binding's root and
        // one of its view fields. The other slots are passed in the base constructor's order, for
        // example slot 11 before slot 9.
        super(bindingComponent, root,
                0,
                (ImageButton) bindings[11],
                (ImageButton) bindings[9],
                (LinearLayout) bindings[4],
                (FrameLayout) bindings[0],
                (RecyclerView) bindings[10],
                (LinearLayout) bindings[2],
                (ProgressBar) bindings[3],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (LinearLayout) bindings[7],
                (FrameLayout) bindings[1]);

        // Clears the tag that mapBindings used to find the view. The binding itself is attached
        // under a separate key on the next line, so the two tags do not collide.
        frameContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step: sets the dirty flag to 1 and asks ViewDataBinding to schedule a rebind, which
        // ends in executeBindings clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a change
        // report never triggers a rebind.
        return false;
    }
}
