/*
 * Base for bindings whose layout exposes a single checked text view, kept in checkedText; the
 * subclass passes it in after mapping its views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedText;

    public CheckedItemBinding(Object _bindingComponent, View root, int localFieldCount, AppCompatCheckedTextView checkedText) {
        super(_bindingComponent, root, localFieldCount);
        this.checkedText = checkedText;
    }


}
