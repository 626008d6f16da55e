/*
 * Binds a vehicle profile layout with a LinearLayout root. Three ids fill slots 1 to 3 of a
 * four-slot array, and the private constructor passes the RecyclerView, the slot-2 TextView and
 * the slot-1 TextView to RecyclerTextBinding in that order. The root's tag is cleared, the binding
 * tags the root, and invalidateAll leaves one pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;

public class VehicleProfileBinding extends RecyclerTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvVehicleProfileName, 1);
    sViewsWithIds.put(R.id.tvEdit, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public VehicleProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private VehicleProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in reverse, 3, 2, 1. Both TextViews share a type, so swapping them would
    // still compile.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
