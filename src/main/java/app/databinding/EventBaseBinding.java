/*
 * Keeps typed references to twenty views of one layout, ten LinearLayout containers and ten
 * TextViews. The protected constructor passes the component, root and local field count to
 * ViewDataBinding and then fills each public final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding for EventDetailBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (EventDetailBinding passes them in that order).
 */
public abstract class EventBaseBinding extends ViewDataBinding {
  public final LinearLayout addressLayout;

  public final LinearLayout companyLayout;

  public final LinearLayout contactLayout;

  public final LinearLayout endLayout;

  public final LinearLayout hostLayout;

  public final LinearLayout mainLayout;

  public final LinearLayout remarkLayout;

  public final LinearLayout startLayout;

  /**
   * subLayout and mainLayout are both plain LinearLayouts; the type alone does not tell them
   * apart, only their slot in the constructor does.
   */
  public final LinearLayout subLayout;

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

  /**
   * Arguments run alphabetically by name, not by type, so venueLayout comes last after the
   * TextViews; a LinearLayout passed where a TextView is expected fails to compile, but swapping
   * two arguments of the same type does not.
   */
  protected EventBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout,
      LinearLayout companyLayout,
      LinearLayout contactLayout,
      LinearLayout endLayout,
      LinearLayout hostLayout,
      LinearLayout mainLayout,
      LinearLayout remarkLayout,
      LinearLayout startLayout,
      LinearLayout subLayout,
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
    // Must run before the assignments, as Java requires; ViewDataBinding takes _localFieldCount as
    // the number of local fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.companyLayout = companyLayout;
    this.contactLayout = contactLayout;
    this.endLayout = endLayout;
    this.hostLayout = hostLayout;
    this.mainLayout = mainLayout;
    this.remarkLayout = remarkLayout;
    this.startLayout = startLayout;
    this.subLayout = subLayout;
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
