/*
 * Base for form bindings with a text input, a spinner and status texts; the constructor keeps only
 * four of its view arguments in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class FormSpinnerBinding extends ViewDataBinding {

    public final TextInputEditText etInput;
    public final BetterSpinner spinner;
    public final TextView tvFirst;
    public final TextView tvSecond;

    public FormSpinnerBinding(Object _bindingComponent, View root, int localFieldCount, androidx.core.widget.NestedScrollView ivItem, com.google.android.material.textfield.TextInputEditText etInput, com.weiwangcn.betterspinner.library.BetterSpinner spinner, RelativeLayout checkboxLayout, TextView tvLabel, TextView tvStatus, TextView tvRequired) {
        super(_bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.spinner = spinner;
        // tvFirst holds the tvStatus argument and tvSecond the tvRequired argument; ivItem,
        // checkboxLayout and tvLabel are not stored.
        this.tvFirst = tvStatus;
        this.tvSecond = tvRequired;
    }


}
