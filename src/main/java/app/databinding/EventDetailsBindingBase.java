/*
 * Keeps typed references to twenty-three views of one layout: eight LinearLayouts, twelve
 * TextViews, a CheckBox and two TextInputEditTexts. Compared with EventBaseBinding it has the same
 * ten TextViews and the same address, company, contact, end, host, remark, start and venue
 * layouts, but no mainLayout or subLayout. It adds btnAttendingEvent, btnDecline, chkTerms,
 * etContactNo and etName. The protected constructor forwards component, root and local field count
 * to ViewDataBinding and then fills every public final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The abstract binding for EventDetailsBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (EventDetailsBinding passes them in that order).
 */
public abstract class EventDetailsBindingBase extends ViewDataBinding {
  public final LinearLayout addressLayout;

  /**
   * btnAttendingEvent and btnDecline are TextViews, not Buttons; only TextView methods are
   * reachable through these fields without a cast.
   */
  public final TextView btnAttendingEvent;

  public final TextView btnDecline;

  public final CheckBox chkTerms;

  public final LinearLayout companyLayout;

  public final LinearLayout contactLayout;

  public final LinearLayout endLayout;

  /**
   * etContactNo and etName share the TextInputEditText type and sit next to each other in the
   * constructor, so swapped arguments would compile and store each input under the other's name.
   */
  public final TextInputEditText etContactNo;

  public final TextInputEditText etName;

  public final LinearLayout hostLayout;

  public final LinearLayout remarkLayout;

  public final LinearLayout startLayout;

  public final TextView tvAddress;

  public final TextView tvCompany;

  public final TextView tvContact;

  public final TextView tvEndDate;

  public final TextView tvEventName;

  public final TextView tvHost;

  public final TextView tvRemark;

  public final TextView tvStartDate;

  public final TextView tvStatus;

  public final TextView tvVenue;

  public final LinearLayout venueLayout;

  protected EventDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout,
      TextView btnAttendingEvent,
      TextView btnDecline,
      CheckBox chkTerms,
      LinearLayout companyLayout,
      LinearLayout contactLayout,
      LinearLayout endLayout,
      TextInputEditText etContactNo,
      TextInputEditText etName,
      LinearLayout hostLayout,
      LinearLayout remarkLayout,
      LinearLayout startLayout,
      TextView tvAddress,
      TextView tvCompany,
      TextView tvContact,
      TextView tvEndDate,
      TextView tvEventName,
      TextView tvHost,
      TextView tvRemark,
      TextView tvStartDate,
      TextView tvStatus,
      TextView tvVenue,
      LinearLayout venueLayout) {
    // Must precede the assignments, as Java requires; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is null-checked; each is stored as given.
    this.addressLayout = addressLayout;
    this.btnAttendingEvent = btnAttendingEvent;
    this.btnDecline = btnDecline;
    this.chkTerms = chkTerms;
    this.companyLayout = companyLayout;
    this.contactLayout = contactLayout;
    this.endLayout = endLayout;
    this.etContactNo = etContactNo;
    this.etName = etName;
    this.hostLayout = hostLayout;
    this.remarkLayout = remarkLayout;
    this.startLayout = startLayout;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvEndDate = tvEndDate;
    this.tvEventName = tvEventName;
    this.tvHost = tvHost;
    this.tvRemark = tvRemark;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.tvVenue = tvVenue;
    this.venueLayout = venueLayout;
  }
}
