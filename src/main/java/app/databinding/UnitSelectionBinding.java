/*
 * Binds a RelativeLayout-rooted layout whose one looked-up child, id chkSelectedUnitCondo, is
 * passed to the base class as a CheckBox. Construction maps the views in one walk and clears the
 * root's tag. It then tags the root with this binding and marks it dirty so one rebind is
 * scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class UnitSelectionBinding extends CheckboxBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.chkSelectedUnitCondo, 1);
  }

  public long dirtyFlags = -1;

  public UnitSelectionBinding(DataBindingComponent bindingComponent, View root) {
    // Size 2: slot 0 for the root and slot 1 for the CheckBox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private UnitSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);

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
    // With zero local fields nothing is observed, and returning false tells the base class that no
    // field change needs a rebind.
    return false;
  }
}
