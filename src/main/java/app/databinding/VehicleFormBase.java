/*
 * Abstract holder that stores fourteen of the views passed to its constructor in public final
 * fields: four text inputs, four cards, five labels and one spinner. The constructor takes
 * twenty-two arguments and first passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class VehicleFormBase extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Views are bound to fields by position, and many share a type. The four TextInputEditText, four
   * CardView and nine TextView parameters would still compile if two were swapped, so a subclass
   * must pass them in exactly this order.
   */
  public VehicleFormBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraFields, TextInputEditText firstInput, TextInputEditText secondInput,
      CardView firstCard, CardView secondCard, TextInputEditText thirdInput,
      TextInputEditText fourthInput, BetterSpinner spinner, CardView thirdCard,
      CardView fourthCard, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText) {
    // ViewDataBinding receives the component, root and observed-field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    // spinner is declared after the constructor, but as a final field it must still be assigned
    // here exactly once.
    this.spinner = spinner;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }


  public final BetterSpinner spinner;
}
