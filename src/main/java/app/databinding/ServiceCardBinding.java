/*
 * Abstract base for a card layout whose constructor accepts the card and its many child views in a
 * fixed order and exposes the CardView as its only view field. Subclasses must still pass every
 * argument in the listed order, since the signature is fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceCardBinding extends ViewDataBinding {
  public ServiceCardBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cardContainer, LinearLayout rightArrowLayout, LinearLayout availabilityLayout,
      LinearLayout amenityLayout, RelativeLayout infoLayout, ImageView statusIcon,
      ImageView servantIcon, ImageView leaderIcon, ImageView contentImage, ImageView frontDeskIcon,
      ImageView statusIndicator, LinearLayout prizeTag, TextView titleText, TextView descText,
      TextView remarksText, TextView arrowText, TextView instructionText2, TextView locationText,
      TextView instructionText, TextView hoursText, TextView rateText, TextView hobbyText,
      TextView timeSlotText, TextView extraText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    // cardContainer is final and set once here, so it refers to the same CardView for the
    // binding's life.
    this.cardContainer = cardContainer;
  }

  public final CardView cardContainer;
}
