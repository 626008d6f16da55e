/*
 * Gives callers typed references to the views of one layout. The subclass hands every view to the
 * protected constructor, which passes the component, root and local field count up to
 * ViewDataBinding. It then keeps each view in a public final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding for ExtensionDetailBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (ExtensionDetailBinding passes them in that order).
 */
public abstract class AirconExtensionDetailBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnEdit;

  public final LinearLayout cancelledDataLayout;

  public final NestedScrollView chooseDateLayout;

  public final LinearLayout submittedDataLayout;

  public final TextView tvCancelledBy;

  public final TextView tvCancelledDate;

  public final TextView tvExtensionPeriod;

  public final TextView tvRefNo;

  public final TextView tvStatus;

  public final TextView tvSubmittedBy;

  public final TextView tvSubmittedDate;

  public final TextView tvTextCancelledBy;

  public final TextView tvTextSubmittedBy;

  public final TextView tvUnit;

  /**
   * Arguments bind by position alone; twelve of the fifteen are TextViews, so two of them passed
   * in swapped order still compile but land under each other's names.
   */
  protected AirconExtensionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnEdit,
      LinearLayout cancelledDataLayout,
      NestedScrollView chooseDateLayout,
      LinearLayout submittedDataLayout,
      TextView tvCancelledBy,
      TextView tvCancelledDate,
      TextView tvExtensionPeriod,
      TextView tvRefNo,
      TextView tvStatus,
      TextView tvSubmittedBy,
      TextView tvSubmittedDate,
      TextView tvTextCancelledBy,
      TextView tvTextSubmittedBy,
      TextView tvUnit) {
    // Java requires this call first; ViewDataBinding sizes its table of observed local fields from
    // _localFieldCount, so the count must match what the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must get exactly one assignment here or the class fails to compile; a null
    // argument is stored as null.
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.cancelledDataLayout = cancelledDataLayout;
    this.chooseDateLayout = chooseDateLayout;
    this.submittedDataLayout = submittedDataLayout;
    this.tvCancelledBy = tvCancelledBy;
    this.tvCancelledDate = tvCancelledDate;
    this.tvExtensionPeriod = tvExtensionPeriod;
    this.tvRefNo = tvRefNo;
    this.tvStatus = tvStatus;
    this.tvSubmittedBy = tvSubmittedBy;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTextCancelledBy = tvTextCancelledBy;
    this.tvTextSubmittedBy = tvTextSubmittedBy;
    this.tvUnit = tvUnit;
  }
}
