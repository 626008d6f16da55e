/*
 * Binds a profile card layout with a FrameLayout root and fourteen looked-up children: five
 * LinearLayouts, a RelativeLayout, a FrameLayout, an AppCompatImageView and six TextViews.
 * mapBindings fills fifteen slots in one walk, and the private constructor casts them into
 * MenuItemBaseBinding's argument order. Then the root's tag is cleared and replaced by this
 * binding under the dataBinding key. With no variables or observable fields, executeBindings only
 * resets the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class ProfileCardBinding extends MenuItemBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
    viewIds.put(com.jalletia.woodsquare.R.id.tvRequestReplacementCard, 2);
    viewIds.put(com.jalletia.woodsquare.R.id.container, 3);
    viewIds.put(com.jalletia.woodsquare.R.id.imgProfile, 4);
    viewIds.put(com.jalletia.woodsquare.R.id.tvName, 5);
    viewIds.put(com.jalletia.woodsquare.R.id.tvCompany, 6);
    viewIds.put(com.jalletia.woodsquare.R.id.callMobileLayout, 7);
    viewIds.put(com.jalletia.woodsquare.R.id.tvPhone, 8);
    viewIds.put(com.jalletia.woodsquare.R.id.emailLayout, 9);
    viewIds.put(com.jalletia.woodsquare.R.id.tvEmail, 10);
    viewIds.put(com.jalletia.woodsquare.R.id.linkedInLayout, 11);
    viewIds.put(com.jalletia.woodsquare.R.id.tvLinkedin, 12);
    viewIds.put(com.jalletia.woodsquare.R.id.hobbyAutoLableLayout, 13);
    viewIds.put(com.jalletia.woodsquare.R.id.container_fragment, 14);
  }

  public long dirtyFlags = -1;

  public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
    // The size must exceed every index in viewIds: the highest is 14, plus slot 0 for the root,
    // which gives 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
  }

  // bindings[0] is the root view; the other indices follow viewIds.
  private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: layouts in slots 7, 3, 14, 9 and 13, the image
    // in 4, layout 11, the RelativeLayout in 1, then texts 6, 10, 12, 5, 8 and 2. Adding a view
    // means a new viewIds entry, a larger mapBindings size and a matching argument here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[3],
        (FrameLayout) bindings[14], (LinearLayout) bindings[9], (LinearLayout) bindings[13],
        (AppCompatImageView) bindings[4], (LinearLayout) bindings[11], (RelativeLayout) bindings[1],
        (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[5],
        (TextView) bindings[8], (TextView) bindings[2]);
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
