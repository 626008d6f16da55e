/*
 * Abstract base for form layouts that keeps four views in public fields: a CardView, a
 * LinearLayout and two Object fields whose runtime type depends on the constructor used. Each of
 * the four overloads takes eleven views in a different type order, so a subclass selects one by
 * the static types of its casts. Each overload routes different parameters to the fields. Code
 * reading panelLayout or optionView must cast to the type its overload stored, as LoginBinding and
 * HistoryListBinding do.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final CardView headerCard;

  public final LinearLayout listLayout;

  /**
   * Holds an ImageView, RelativeLayout or ConstraintLayout, depending on the overload.
   */
  public final Object panelLayout;

  /**
   * Holds a BetterSpinner, ConstraintLayout, CheckBox or FrameLayout, depending on the overload.
   */
  public final Object optionView;

  /**
   * Used by RegisterBinding: listLayout receives the root LinearLayout, panelLayout the slot-1
   * ImageView and optionView the slot-7 spinner.
   */
  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView headerCard,
      LinearLayout listLayout, ImageView panelLayout, BetterSpinner optionView, BetterSpinner optionView2,
      TextView optionView3, TextInputEditText optionView4, TextInputEditText optionView5, TextInputEditText optionView6,
      TextInputEditText optionView7, TextInputEditText optionView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.listLayout = listLayout;
    this.panelLayout = panelLayout;
    this.optionView = optionView;
  }

  /**
   * Used by LoginBinding. The fields are not filled from the same-named parameters: optionView
   * takes the ConstraintLayout passed as panelLayout, which is the layout root, and panelLayout
   * takes the ImageView passed as optionView2.
   */
  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listLayout,
      CardView headerCard, ConstraintLayout panelLayout, FrameLayout optionView, ImageView optionView2,
      RelativeLayout optionView3, TextView optionView4, TextView optionView5, TextView optionView6, TextView optionView7,
      TextView optionView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.headerCard = headerCard;
    this.optionView = panelLayout;
    this.panelLayout = optionView2;
  }

  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout panelLayout,
      CardView headerCard, CheckBox optionView, RelativeLayout optionView2, LinearLayout optionView3,
      TextView optionView4, TextView optionView5, TextView optionView6, TextView optionView7, TextView optionView8,
      TextView optionView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.headerCard = headerCard;
    this.optionView = optionView;
    this.listLayout = optionView3;
  }

  /**
   * Used by HistoryListBinding: panelLayout receives the root ConstraintLayout, optionView the
   * FrameLayout and listLayout the slot-1 LinearLayout.
   */
  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView headerCard,
      ConstraintLayout panelLayout, FrameLayout optionView, LinearLayout optionView2, NestedScrollView optionView3,
      RecyclerView optionView4, SwipeRefreshLayout optionView5, TextView optionView6, TextView optionView7,
      TextView optionView8, CardView optionView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.panelLayout = panelLayout;
    this.optionView = optionView;
    this.listLayout = optionView2;
  }
}
