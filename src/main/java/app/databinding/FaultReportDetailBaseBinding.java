/*
 * Keeps typed references to eighteen views of one layout: a RelativeLayout, three LinearLayouts,
 * an ImageView and thirteen TextViews. The protected constructor hands component, root and local
 * field count to ViewDataBinding and then fills each public final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding for FaultReportDetailBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (FaultReportDetailBinding passes them in that order).
 */
public abstract class FaultReportDetailBaseBinding extends ViewDataBinding {
  public final RelativeLayout cancelSuccessLayout;

  public final LinearLayout faultReportDetailLayout;

  /**
   * Only the ImageView itself is held; nothing here loads an image into it.
   */
  public final ImageView imgReportImage;

  public final LinearLayout reviewLayout;

  public final LinearLayout statusLayout;

  public final TextView tvBack;

  public final TextView tvBuilding;

  public final TextView tvClose;

  public final TextView tvDetail;

  public final TextView tvLocation;

  /**
   * Spelled tvReferenceNO with a capital NO, unlike tvRefNo in the other bindings; Java names are
   * case-sensitive, so code shared across these classes cannot use one name for both.
   */
  public final TextView tvReferenceNO;

  public final TextView tvReportID;

  public final TextView tvReview;

  public final TextView tvStatus;

  /**
   * tvStatus and tvStatus1 are both TextViews in adjacent constructor slots, so swapping them
   * compiles and stores each view under the other's name.
   */
  public final TextView tvStatus1;

  public final TextView tvSubject;

  public final TextView tvSubmittedDate;

  public final TextView tvTextThank;

  protected FaultReportDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelSuccessLayout,
      LinearLayout faultReportDetailLayout,
      ImageView imgReportImage,
      LinearLayout reviewLayout,
      LinearLayout statusLayout,
      TextView tvBack,
      TextView tvBuilding,
      TextView tvClose,
      TextView tvDetail,
      TextView tvLocation,
      TextView tvReferenceNO,
      TextView tvReportID,
      TextView tvReview,
      TextView tvStatus,
      TextView tvStatus1,
      TextView tvSubject,
      TextView tvSubmittedDate,
      TextView tvTextThank) {
    // Runs first, as Java requires, before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSuccessLayout = cancelSuccessLayout;
    this.faultReportDetailLayout = faultReportDetailLayout;
    this.imgReportImage = imgReportImage;
    this.reviewLayout = reviewLayout;
    this.statusLayout = statusLayout;
    this.tvBack = tvBack;
    this.tvBuilding = tvBuilding;
    this.tvClose = tvClose;
    this.tvDetail = tvDetail;
    this.tvLocation = tvLocation;
    this.tvReferenceNO = tvReferenceNO;
    this.tvReportID = tvReportID;
    this.tvReview = tvReview;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvSubject = tvSubject;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTextThank = tvTextThank;
  }
}
