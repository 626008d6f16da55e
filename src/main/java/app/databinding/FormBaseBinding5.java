/*
 * Holds a form's input field, image, two layouts and seven text views as public final fields. Each
 * is set once, in constructor argument order, after ViewDataBinding has been initialised with the
 * binding component, root and observable-field count. Subclasses choose which inflated view goes
 * into each parameter, so a field holds whatever view was passed in that position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.woodsquare.customview.CustomAspectImageView;

public abstract class FormBaseBinding5 extends ViewDataBinding {

    /**
     * Each field is final and set only from the matching constructor argument; a null argument
     * stays null.
     */
    public final TextInputEditText inputEditText;
    public final LinearLayout sectionLayout;
    public final CustomAspectImageView imageView;
    public final LinearLayout actionLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView detailText;

    public FormBaseBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText inputEditText
        , LinearLayout sectionLayout
        , CustomAspectImageView imageView
        , LinearLayout actionLayout
        , TextView labelText
        , TextView valueText
        , TextView hintText
        , TextView titleText
        , TextView subtitleText
        , TextView captionText
        , TextView detailText
    ) {
        // Java requires the super call first; the eleven assignments follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.sectionLayout = sectionLayout;
        this.imageView = imageView;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.detailText = detailText;
    }

}
