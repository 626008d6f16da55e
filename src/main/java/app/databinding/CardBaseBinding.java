/*
 * Abstract base for card layouts, with two constructor shapes. One takes a CardView, favourite and
 * barred icons, and price, address, note and date texts. The other swaps the card and note for a
 * category icon plus category and title texts. Either shape passes the component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

abstract public class CardBaseBinding extends ViewDataBinding {

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardViewFav, ImageView imgBarred, ImageView imgFavourite, TextView tvActualPrice, TextView tvAddress, TextView tvDescription, TextView tvFavourite, TextView tvNote, TextView tvSalePrice, TextView tvValidDate) {
        super(bindingComponent, root, localFieldCount);
    }

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgCate, ImageView imgBarred, ImageView imgFavourite, TextView tvActualPrice, TextView tvAddress, TextView tvCategory, TextView tvDescription, TextView tvSalePrice, TextView tvTitle, TextView tvValidDate) {
        super(bindingComponent, root, localFieldCount);
    }

};
