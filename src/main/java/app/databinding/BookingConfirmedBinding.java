/*
 * Binds the booking-confirmed layout. mapBindings fills a 19-slot array using the 18 ids in
 * sViewsWithIds. The private constructor then passes those 18 views in the order
 * BookingConfirmedBaseBinding's constructor declares them, not in slot order. No variables are
 * bound; the only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public class BookingConfirmedBinding extends BookingConfirmedBaseBinding {
  /**
   * Eighteen ids take slots 1 to 18, so mapBindings gets a length of 19, with slot 0 left for the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bookingConfirmedLayout, 1);
    sViewsWithIds.put(R.id.tvClose, 2);
    sViewsWithIds.put(R.id.tvNote, 3);
    sViewsWithIds.put(R.id.tvVenueInfo, 4);
    sViewsWithIds.put(R.id.tvNoteValue, 5);
    sViewsWithIds.put(R.id.tvDateInfo, 6);
    sViewsWithIds.put(R.id.tvRefNo, 7);
    sViewsWithIds.put(R.id.newFacilityBookingLayout, 8);
    sViewsWithIds.put(R.id.container, 9);
    sViewsWithIds.put(R.id.lblTower, 10);
    sViewsWithIds.put(R.id.spinnerTower, 11);
    sViewsWithIds.put(R.id.facilityLayout, 12);
    sViewsWithIds.put(R.id.spinnerFacility, 13);
    sViewsWithIds.put(R.id.tvFacilityNote, 14);
    sViewsWithIds.put(R.id.tvSelectDate, 15);
    sViewsWithIds.put(R.id.etRemark, 16);
    sViewsWithIds.put(R.id.chkTerms, 17);
    sViewsWithIds.put(R.id.tvConfirm, 18);
  }

  public BookingConfirmedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  // bindings[0] is the root view, the other slots follow sViewsWithIds
  private BookingConfirmedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not the slot numbers: slot 17, a CheckBox,
    // comes second and slot 9, a LinearLayout, third. Moving a cast to another position either
    // throws ClassCastException or, among the many TextView slots, still compiles while handing a
    // different view to that parameter.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (CheckBox) bindings[17],
        (LinearLayout) bindings[9], (TextInputEditText) bindings[16], (LinearLayout) bindings[12],
        (TextView) bindings[10], (NestedScrollView) bindings[8], (BetterSpinner) bindings[13],
        (BetterSpinner) bindings[11], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[6],
        (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7],
        (TextView) bindings[15], (TextView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Runs after the FrameLayout root's tag is cleared, so that the root then carries this
    // binding.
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

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use. Any non-zero
   * value counts as pending, including the all-ones initial value.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Handles no variable id: the value is dropped and true is returned for every id.
   */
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
