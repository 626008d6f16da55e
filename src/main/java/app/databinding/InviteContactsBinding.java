/*
 * Binds the contact-invite layout, whose root is a ConstraintLayout, to five looked-up views: a
 * LinearLayout, a no-record text, a RecyclerView and two button views. One mapBindings pass fills
 * six slots. The private constructor passes them to InviteContactsBaseBinding, clears the root's
 * tag, tags the root with this binding and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class InviteContactsBinding extends InviteContactsBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.tvNoRecord, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.recyclerView, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.btnSendInvite, 4);
    viewIds.put(com.jalletia.woodsquare.R.id.btnAddContact, 5);
  }

  public long dirtyFlags = -1;

  public InviteContactsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private InviteContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the mapping: btnAddContact (slot 5) becomes titleText, btnSendInvite (4)
    // subtitleText, the root (0) mainLayout, the view with id mainLayout (1) progressLayout,
    // recyclerView (3) contactList and tvNoRecord (2) emptyText.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4],
        (ConstraintLayout) bindings[0], (LinearLayout) bindings[1], (RecyclerView) bindings[3],
        (TextView) bindings[2]);
    // mainLayout here is the root from slot 0, so this clears the root's own tag.
    this.mainLayout.setTag(null);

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
