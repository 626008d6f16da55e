/*
 * Abstract binding base for a card layout: the constructor takes the card plus seven child views
 * but keeps only the card as a field, and hands the binding component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryCardBaseBinding2 extends ViewDataBinding {
    public final CardView categoryCard;

    public CategoryCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView categoryCard
        , RelativeLayout imageLayout
        , ImageView imgFav
        , ImageView imgPhoto
        , ImageView imgShare
        , TextView tvCategoryTitle
        , TextView tvDescription
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryCard = categoryCard;
    }
}
