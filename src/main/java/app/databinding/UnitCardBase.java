/*
 * Abstract holder that stores three of the views passed to its constructor in public final fields,
 * after handing the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class UnitCardBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvUnit;

    public UnitCardBase(Object _bindingComponent, View _root, int _localFieldCount, CardView btnCardView, ImageView imgPhoto, TextView tvBuilding, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhoto = imgPhoto;
        // tvHeader receives the view passed as tvBuilding, so callers reach that view through
        // tvHeader.
        this.tvHeader = tvBuilding;
        this.tvUnit = tvUnit;
    }
}
