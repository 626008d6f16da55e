/*
 * Keeps typed references to twenty-two views of one layout, among them four CardViews, a
 * CoordinatorLayout, a NestedScrollView and eleven TextViews. The protected constructor passes
 * component, root and local field count to ViewDataBinding. It then stores each view once in a
 * public final field, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.jalletia.woodsquare.customview.CustomAspectImageView;

/**
 * The abstract binding for ProductDetailBinding2's layout: one field for each view with an id, in the
 * order the generated constructor takes them (ProductDetailBinding2 passes them in that order).
 */
public abstract class FragmentPromotionDetailBinding extends ViewDataBinding {
  /**
   * The btn-prefixed fields and closeCardView are CardViews, not Buttons, so only CardView methods
   * are reachable through them without a cast.
   */
  public final CardView btnLocateShop;

  public final CardView btnPromotionLayout;

  public final CardView btnRedeemLayout;

  public final CardView closeCardView;

  public final LinearLayout favLayout;

  public final ImageView imgFav;

  /**
   * imgProduct is the app's own CustomAspectImageView type, while imgFav and imgShare are plain
   * ImageViews; only this slot rejects a plain ImageView at compile time.
   */
  public final CustomAspectImageView imgProduct;

  public final ImageView imgShare;

  /**
   * mainLayout here is a CoordinatorLayout, whereas the field of the same name in EventBaseBinding
   * and EventDetailBindingBase is a LinearLayout, so code cannot treat the two as one type.
   */
  public final CoordinatorLayout mainLayout;

  public final NestedScrollView nestedScrollViewLayout;

  public final RelativeLayout tcLayout;

  public final TextView tvCategory;

  public final TextView tvDescription;

  public final TextView tvFav;

  public final TextView tvLocateShop;

  public final TextView tvPromo;

  public final TextView tvPromotionTime;

  public final TextView tvRedeem;

  public final TextView tvTag;

  public final TextView tvTerms;

  public final TextView tvTitle;

  public final TextView tvViewTC;

  /**
   * Twenty-two arguments in alphabetical order; the eleven TextViews form one run from tvCategory
   * to tvViewTC, where a swapped pair compiles and binds the wrong views.
   */
  protected FragmentPromotionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnLocateShop,
      CardView btnPromotionLayout,
      CardView btnRedeemLayout,
      CardView closeCardView,
      LinearLayout favLayout,
      ImageView imgFav,
      CustomAspectImageView imgProduct,
      ImageView imgShare,
      CoordinatorLayout mainLayout,
      NestedScrollView nestedScrollViewLayout,
      RelativeLayout tcLayout,
      TextView tvCategory,
      TextView tvDescription,
      TextView tvFav,
      TextView tvLocateShop,
      TextView tvPromo,
      TextView tvPromotionTime,
      TextView tvRedeem,
      TextView tvTag,
      TextView tvTerms,
      TextView tvTitle,
      TextView tvViewTC) {
    // Must run before the assignments, as Java requires; no argument is null-checked afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocateShop = btnLocateShop;
    this.btnPromotionLayout = btnPromotionLayout;
    this.btnRedeemLayout = btnRedeemLayout;
    this.closeCardView = closeCardView;
    this.favLayout = favLayout;
    this.imgFav = imgFav;
    this.imgProduct = imgProduct;
    this.imgShare = imgShare;
    this.mainLayout = mainLayout;
    this.nestedScrollViewLayout = nestedScrollViewLayout;
    this.tcLayout = tcLayout;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvFav = tvFav;
    this.tvLocateShop = tvLocateShop;
    this.tvPromo = tvPromo;
    this.tvPromotionTime = tvPromotionTime;
    this.tvRedeem = tvRedeem;
    this.tvTag = tvTag;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvViewTC = tvViewTC;
  }
}
