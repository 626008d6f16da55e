/*
 * Keeps an icon ImageView and its label TextView as public final fields, assigned once after
 * ViewDataBinding is initialised with the binding component, root and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView iconLabelText;

    public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView iconLabelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.iconLabelText = iconLabelText;
    }

}
