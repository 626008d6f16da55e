/*
 * Holds typed references to one layout's views: sixteen TextViews plus two LinearLayouts and a
 * NestedScrollView. The protected constructor forwards component, root and local field count to
 * ViewDataBinding and then fills each public final field once. It shares most names with
 * AirconExtensionDetailBinding but has no btnEdit, tvExtensionPeriod or tvUnit, and adds tvDate,
 * tvReason, tvRemark and tvVenue.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding for BookingDetailBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (BookingDetailBinding passes them in that order).
 */
public abstract class BookingDetailBaseBinding extends ViewDataBinding {
  /**
   * btnCancel is typed TextView, so only TextView methods are available on it without a cast.
   */
  public final TextView btnCancel;

  public final LinearLayout cancelledDataLayout;

  public final NestedScrollView chooseDateLayout;

  public final LinearLayout submittedDataLayout;

  public final TextView tvCancelledBy;

  public final TextView tvCancelledDate;

  public final TextView tvDate;

  public final TextView tvReason;

  public final TextView tvRefNo;

  public final TextView tvRemark;

  public final TextView tvStatus;

  public final TextView tvSubmittedBy;

  public final TextView tvSubmittedDate;

  public final TextView tvTextCancelledBy;

  public final TextView tvTextCancelledDate;

  public final TextView tvTextRemarks;

  public final TextView tvTextSubmittedBy;

  public final TextView tvTextSubmittedDate;

  public final TextView tvVenue;

  /**
   * Nineteen positional arguments; all but three are TextViews, so a swapped pair among them
   * compiles and silently stores the wrong view.
   */
  protected BookingDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      LinearLayout cancelledDataLayout,
      NestedScrollView chooseDateLayout,
      LinearLayout submittedDataLayout,
      TextView tvCancelledBy,
      TextView tvCancelledDate,
      TextView tvDate,
      TextView tvReason,
      TextView tvRefNo,
      TextView tvRemark,
      TextView tvStatus,
      TextView tvSubmittedBy,
      TextView tvSubmittedDate,
      TextView tvTextCancelledBy,
      TextView tvTextCancelledDate,
      TextView tvTextRemarks,
      TextView tvTextSubmittedBy,
      TextView tvTextSubmittedDate,
      TextView tvVenue) {
    // Runs first, as Java requires, so ViewDataBinding holds the root before any field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is null-checked: each is stored as given, and every final field gets exactly one
    // assignment.
    this.btnCancel = btnCancel;
    this.cancelledDataLayout = cancelledDataLayout;
    this.chooseDateLayout = chooseDateLayout;
    this.submittedDataLayout = submittedDataLayout;
    this.tvCancelledBy = tvCancelledBy;
    this.tvCancelledDate = tvCancelledDate;
    this.tvDate = tvDate;
    this.tvReason = tvReason;
    this.tvRefNo = tvRefNo;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvSubmittedBy = tvSubmittedBy;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTextCancelledBy = tvTextCancelledBy;
    this.tvTextCancelledDate = tvTextCancelledDate;
    this.tvTextRemarks = tvTextRemarks;
    this.tvTextSubmittedBy = tvTextSubmittedBy;
    this.tvTextSubmittedDate = tvTextSubmittedDate;
    this.tvVenue = tvVenue;
  }
}
