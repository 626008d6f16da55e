/*
 * Binds a layout whose root is a LinearLayout and whose one looked-up child, id tvApplyFilter, is
 * handed to the base class as a TextView. Construction finds the views in one tree walk, tags the
 * root with this binding and marks it dirty; executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ApplyFilterBinding extends ViewPagerBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.tvApplyFilter, 1);
  }

  /**
   * All bits set (-1) means pending until the first executeBindings; invalidateAll sets it to 1
   * and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;

  public ApplyFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root at slot 0 plus the single id in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private ApplyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);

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
