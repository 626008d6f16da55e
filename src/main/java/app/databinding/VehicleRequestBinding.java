/*
 * Binds a FrameLayout-rooted layout with a NestedScrollView, a LinearLayout and seven TextViews
 * found by their ids. mapBindings fills ten slots in one walk. The private constructor passes them
 * in ContentBaseBinding's parameter order, clears the root's tag and registers the binding on the
 * root. Finally it schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class VehicleRequestBinding extends ContentBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.submittedDataLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.tvRate, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.tvVehicleProfile1, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.vehicleInfoLayout, 4);
    viewIds.put(com.jalletia.woodsquare.R.id.tvVehiclePlateNo, 5);
    viewIds.put(com.jalletia.woodsquare.R.id.tvVehicleIUNumber, 6);
    viewIds.put(com.jalletia.woodsquare.R.id.tvStartDate, 7);
    viewIds.put(com.jalletia.woodsquare.R.id.tvEndDate, 8);
    viewIds.put(com.jalletia.woodsquare.R.id.tvCancelRequest, 9);
  }

  public long dirtyFlags = -1;

  public VehicleRequestBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 and nine ids at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private VehicleRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: slot 1 (submittedDataLayout) is the NestedScrollView, then texts 9 (tvCancelRequest),
    // 8 (tvEndDate), 2 (tvRate), 7 (tvStartDate), 6 (tvVehicleIUNumber), 5 (tvVehiclePlateNo) and
    // 3 (tvVehicleProfile1), and last slot 4 (vehicleInfoLayout) as the LinearLayout.
    super(bindingComponent, root, 0, (NestedScrollView) bindings[1], (TextView) bindings[9],
        (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6],
        (TextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }


  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
