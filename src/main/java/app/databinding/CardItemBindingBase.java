/*
 * Abstract data binding base for a card layout: it hands binding setup to ViewDataBinding and
 * exposes four of the views it is built with as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    /**
     * The superclass call must come first; each public field is then set exactly once, so callers
     * can read the views directly after construction.
     */
    public CardItemBindingBase(Object bindingComponent, View root, int localFieldCount, final CardView cardView, final ImageView imageView, final ImageView overlayImageView, final RelativeLayout overlayLayout, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

}
