/*
 * Holds fourteen view references for one layout as public final fields: four ImageViews, a
 * CoordinatorLayout and nine TextViews. A subclass passes the views to the protected constructor.
 * The constructor hands the first three values to ViewDataBinding and stores each view once, and
 * nothing here changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding for ShopDetailBinding's layout: one field for each view with an id, in the
 * order the generated constructor takes them (ShopDetailBinding passes them in that order).
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  public final ImageView imgLogo;

  public final ImageView imgMap;

  public final ImageView imgOpeningTime;

  public final ImageView imgProduct;

  /**
   * The only field that is neither an ImageView nor a TextView.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final TextView tvCategory;

  public final TextView tvDescription;

  public final TextView tvGetDirection;

  public final TextView tvLocation;

  public final TextView tvMobile;

  public final TextView tvOpenHr;

  public final TextView tvTitle;

  public final TextView tvUnit;

  public final TextView tvWebsite;

  /**
   * Arguments are positional: the ImageViews come in a run of four and the TextViews in a run of
   * nine. Two of the same type passed in swapped order still compile and silently bind the wrong
   * view.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo,
      ImageView imgMap,
      ImageView imgOpeningTime,
      ImageView imgProduct,
      CoordinatorLayout coordinatorLayout,
      TextView tvCategory,
      TextView tvDescription,
      TextView tvGetDirection,
      TextView tvLocation,
      TextView tvMobile,
      TextView tvOpenHr,
      TextView tvTitle,
      TextView tvUnit,
      TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgMap = imgMap;
    this.imgOpeningTime = imgOpeningTime;
    this.imgProduct = imgProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvGetDirection = tvGetDirection;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvOpenHr = tvOpenHr;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWebsite = tvWebsite;
  }
}
