/*
 * Declares the abstract base for a form layout: it hands the root and field count to
 * ViewDataBinding and keeps final references to two text inputs, two BetterSpinner dropdowns, two
 * cards, an input wrapper and a title text. Subclasses pass the looked-up views in the parameter
 * order given here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class FormBinding extends ViewDataBinding {
  public FormBinding(Object bindingComponent, View root, int localFieldCount,
      CardView titleCard, LinearLayout actionLayout, NestedScrollView formScroll,
      TextInputEditText nameInput, TextInputEditText countInput, BetterSpinner categorySpinner,
      BetterSpinner statusSpinner, CardView formCard, RelativeLayout inputWrapper, TextView titleText,
      TextView statusText) {
    // localFieldCount tells the base class how many observable fields this binding may track.
    super(bindingComponent, root, localFieldCount);
    this.nameInput = nameInput;
    this.countInput = countInput;
    this.categorySpinner = categorySpinner;
    this.statusSpinner = statusSpinner;
    this.formCard = formCard;
    this.titleCard = titleCard;
    this.inputWrapper = inputWrapper;
    this.titleText = titleText;
  }

  /**
   * These fields are final and set once in the constructor, so each refers to the same view for
   * the binding's life.
   */
  public final TextInputEditText nameInput;

  public final TextInputEditText countInput;

  public final BetterSpinner categorySpinner;

  public final BetterSpinner statusSpinner;

  public final CardView formCard;

  public final CardView titleCard;

  public final RelativeLayout inputWrapper;

  public final TextView titleText;
}
