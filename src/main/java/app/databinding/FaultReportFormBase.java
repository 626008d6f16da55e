/*
 * Abstract holder for a form's views. The constructor takes nineteen arguments and keeps eleven of
 * the views in public final fields. Callers read these fields directly once a subclass has found
 * the views in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FaultReportFormBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final TextInputEditText etContentDetail;

  @NonNull
  public final AppCompatEditText etContentHeader;

  @NonNull
  public final AppCompatEditText etMainTitle;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final ImageView imgFaultReport;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters are matched by position, and many share a type. For example, tvCamera, tvEndDate,
   * tvStartDate and tvSubmit are all TextView, so a caller that swaps two of them still compiles
   * but fills the wrong fields.
   */
  public FaultReportFormBase(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout cameraLayout, CheckBox chkTerms, LinearLayout container,
      TextInputEditText etContentDetail, AppCompatEditText etContentHeader,
      AppCompatEditText etMainTitle, LinearLayout galleryLayout, ImageView imgFaultReport,
      LinearLayout tcLayout, TextView tvCamera, TextView tvEndDate, TextView tvStartDate,
      TextView tvSubmit, TextView tvTextEndDate, TextView tvTextEndTime,
      TextView tvTextStartDate) {
    // Passes the component, root view and count of observed fields up to ViewDataBinding.
    // FaultReportFormBinding passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLayout = cameraLayout;
    this.chkTerms = chkTerms;
    this.etContentDetail = etContentDetail;
    this.etContentHeader = etContentHeader;
    this.etMainTitle = etMainTitle;
    this.galleryLayout = galleryLayout;
    this.imgFaultReport = imgFaultReport;
    this.tvCamera = tvCamera;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
  }
}
