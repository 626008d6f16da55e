/*
 * Abstract base binding for a single spinner field with label, hint and error texts: it forwards
 * setup to ViewDataBinding and keeps all four views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class SpinnerFormBindingBase extends ViewDataBinding {
    /**
     * The three TextViews share a type, so callers must pass them in label, hint, error order.
     */
    public SpinnerFormBindingBase(Object bindingComponent, View root, int localFieldCount, final BetterSpinner categorySpinner, final TextView labelText, final TextView hintText, final TextView errorText) {
        super(bindingComponent, root, localFieldCount);

        this.categorySpinner = categorySpinner;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public final BetterSpinner categorySpinner;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView errorText;

}
