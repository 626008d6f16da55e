/*
 * Abstract binding base that holds a row's checkbox and its address and name text views as public
 * final fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView addressView;
    public final TextView nameView;

    /**
     * Both text views share a type, so callers must pass the address view before the name view.
     */
    public CheckableItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView addressView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.addressView = addressView;
        this.nameView = nameView;
    }
}
