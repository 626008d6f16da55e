/*
 * Collects typed references to one layout's views, including input views: a CheckBox, a
 * TextInputEditText and two BetterSpinner views. The subclass passes every view to the protected
 * constructor, which hands the component, root and local field count to ViewDataBinding before it
 * fills the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

/**
 * The abstract binding for BookingConfirmedBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (BookingConfirmedBinding passes them in that order).
 */
public abstract class BookingConfirmedBaseBinding extends ViewDataBinding {
  public final RelativeLayout bookingConfirmedLayout;

  public final CheckBox chkTerms;

  public final LinearLayout container;

  public final TextInputEditText etRemark;

  public final LinearLayout facilityLayout;

  public final TextView lblTower;

  public final NestedScrollView newFacilityBookingLayout;

  /**
   * BetterSpinner comes from the betterspinner library, not the platform Spinner, so only views of
   * that type fit these two slots; as they sit side by side in the constructor with the same type,
   * the compiler would not catch them being swapped.
   */
  public final BetterSpinner spinnerFacility;

  public final BetterSpinner spinnerTower;

  public final TextView tvClose;

  public final TextView tvConfirm;

  public final TextView tvDateInfo;

  public final TextView tvFacilityNote;

  public final TextView tvNote;

  public final TextView tvNoteValue;

  public final TextView tvRefNo;

  public final TextView tvSelectDate;

  public final TextView tvVenueInfo;

  /**
   * Eighteen positional arguments, ten of them TextViews; the order runs alphabetically by name,
   * not by type, so lblTower sits among the layouts rather than with the other TextViews.
   */
  protected BookingConfirmedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bookingConfirmedLayout,
      CheckBox chkTerms,
      LinearLayout container,
      TextInputEditText etRemark,
      LinearLayout facilityLayout,
      TextView lblTower,
      NestedScrollView newFacilityBookingLayout,
      BetterSpinner spinnerFacility,
      BetterSpinner spinnerTower,
      TextView tvClose,
      TextView tvConfirm,
      TextView tvDateInfo,
      TextView tvFacilityNote,
      TextView tvNote,
      TextView tvNoteValue,
      TextView tvRefNo,
      TextView tvSelectDate,
      TextView tvVenueInfo) {
    // Must precede the assignments, as Java requires; _localFieldCount is handed on unchanged for
    // ViewDataBinding to size its observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingConfirmedLayout = bookingConfirmedLayout;
    this.chkTerms = chkTerms;
    this.container = container;
    this.etRemark = etRemark;
    this.facilityLayout = facilityLayout;
    this.lblTower = lblTower;
    this.newFacilityBookingLayout = newFacilityBookingLayout;
    this.spinnerFacility = spinnerFacility;
    this.spinnerTower = spinnerTower;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvDateInfo = tvDateInfo;
    this.tvFacilityNote = tvFacilityNote;
    this.tvNote = tvNote;
    this.tvNoteValue = tvNoteValue;
    this.tvRefNo = tvRefNo;
    this.tvSelectDate = tvSelectDate;
    this.tvVenueInfo = tvVenueInfo;
  }
}
