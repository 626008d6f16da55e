/*
 * Holds twenty-four view references for one layout as public final fields. They cover container
 * layouts, a CardView, logo and profile images, a RecyclerView, a SwipeRefreshLayout and nine
 * TextViews. A subclass supplies every view through the protected constructor. The constructor
 * forwards the first three values to ViewDataBinding and then stores each view exactly once, and
 * the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The abstract binding for HomeFragmentBinding2's layout: one field for each view with an id, in the
 * order the generated constructor takes them (HomeFragmentBinding2 passes them in that order).
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
  public final LinearLayout accessGroupInfoLayout;

  public final CardView btnCardView;

  public final LinearLayout buttonLayout;

  public final LinearLayout cardLayout;

  /**
   * rootLayout is an ordinary field set from its own argument; nothing here ties it to the _root
   * view given to ViewDataBinding.
   */
  public final ConstraintLayout rootLayout;

  public final FrameLayout containerFragment;

  public final ImageView imgBuildingLogo;

  public final ImageView imgCompanyLogo;

  public final ImageView imgInfoMobileAccessCard;

  public final ImageView imgProfile;

  /**
   * mobileAccessCard and progressLayout are both RelativeLayouts, not card or progress widgets, so
   * code that casts or styles them must treat them as layouts.
   */
  public final RelativeLayout mobileAccessCard;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  /**
   * sss is a TextView, typed and set like the tv fields.
   */
  public final TextView sss;

  public final LinearLayout submainLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvAccessCardStatus;

  public final TextView tvActivateMobileAccessCard;

  public final TextView tvCardStatus;

  public final TextView tvCompanyName;

  public final TextView tvName;

  public final TextView tvPullDownToUpdateCard;

  public final TextView tvStartMobileAccessScanning;

  public final TextView tvUpcomingEvent;

  /**
   * Arguments are positional and many share a type, for example the four LinearLayouts at view
   * positions one, three, four and fifteen. Passing them out of order compiles but binds the wrong
   * views.
   */
  protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessGroupInfoLayout,
      CardView btnCardView,
      LinearLayout buttonLayout,
      LinearLayout cardLayout,
      ConstraintLayout rootLayout,
      FrameLayout containerFragment,
      ImageView imgBuildingLogo,
      ImageView imgCompanyLogo,
      ImageView imgInfoMobileAccessCard,
      ImageView imgProfile,
      RelativeLayout mobileAccessCard,
      RelativeLayout progressLayout,
      RecyclerView recyclerView,
      TextView sss,
      LinearLayout submainLayout,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvAccessCardStatus,
      TextView tvActivateMobileAccessCard,
      TextView tvCardStatus,
      TextView tvCompanyName,
      TextView tvName,
      TextView tvPullDownToUpdateCard,
      TextView tvStartMobileAccessScanning,
      TextView tvUpcomingEvent) {
    // The super call must come first in Java. The fields below are final, so each is assigned
    // exactly once here and nothing else can set them.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessGroupInfoLayout = accessGroupInfoLayout;
    this.btnCardView = btnCardView;
    this.buttonLayout = buttonLayout;
    this.cardLayout = cardLayout;
    this.rootLayout = rootLayout;
    this.containerFragment = containerFragment;
    this.imgBuildingLogo = imgBuildingLogo;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgInfoMobileAccessCard = imgInfoMobileAccessCard;
    this.imgProfile = imgProfile;
    this.mobileAccessCard = mobileAccessCard;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.sss = sss;
    this.submainLayout = submainLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAccessCardStatus = tvAccessCardStatus;
    this.tvActivateMobileAccessCard = tvActivateMobileAccessCard;
    this.tvCardStatus = tvCardStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvPullDownToUpdateCard = tvPullDownToUpdateCard;
    this.tvStartMobileAccessScanning = tvStartMobileAccessScanning;
    this.tvUpcomingEvent = tvUpcomingEvent;
  }
}
