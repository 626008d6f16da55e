/*
 * Base for bindings of a layout with one text view, stored in tvValue; the subclass maps the view
 * and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final android.widget.TextView tvValue;

    public SingleTextBinding(Object _bindingComponent, View root, int localFieldCount, android.widget.TextView tvValue) {
        super(_bindingComponent, root, localFieldCount);
        this.tvValue = tvValue;
    }


}
