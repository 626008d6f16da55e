/*
 * Holds two input fields and their two labels for an edit form as public final fields. The
 * constructor first initialises ViewDataBinding with the binding component, root and
 * observable-field count, then stores each view exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final TextInputEditText firstInputText;
    public final TextInputEditText secondInputText;
    public final TextView firstLabelText;
    public final TextView secondLabelText;

    public EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText firstInputText
        , TextInputEditText secondInputText
        , TextView firstLabelText
        , TextView secondLabelText
    ) {
        // Must come first, as Java requires; the field assignments depend on nothing it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInputText = firstInputText;
        this.secondInputText = secondInputText;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
    }

}
