/*
 * Holds the card root for a binding subclass; the image view, the text view and the trailing int
 * are accepted by the constructor but not kept, so only cardRoot is reachable from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryCardBaseBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public CategoryCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardRoot, ImageView imgImage, TextView tvCategory, int dummy) {
        super(bindingComponent, root, localFieldCount);
            this.cardRoot = cardRoot;
    }
}
