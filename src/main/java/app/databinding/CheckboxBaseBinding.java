/*
 * Keeps one public final CheckBox reference for a layout bound through ViewDataBinding; a concrete
 * subclass finds the checkbox and passes it to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;


    public CheckboxBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkbox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
    }

}
