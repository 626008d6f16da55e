/*
 * Binds a LinearLayout-rooted item layout holding one CheckedTextView with id chkTvTimeSlot.
 * mapBindings fills two slots: the root becomes rootLayout and slot 1 becomes the checked text.
 * Then the root is tagged with this binding and a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class TimeSlotItemBinding extends TimeSlotBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.chkTvTimeSlot, 1);
  }

  public long dirtyFlags = -1;

  public TimeSlotItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private TimeSlotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckedTextView) bindings[1], (LinearLayout) bindings[0]);
    // rootLayout is slot 0, the root itself, so this clears the root's own tag once mapping no
    // longer needs it.
    this.rootLayout.setTag(null);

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
    // Returns true for any variableId without keeping the value, so callers see every variable as
    // accepted and nothing is rebound.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
