/*
 * Holds the text input, spinner and text views of a form row for a data-binding subclass. The
 * constructor forwards the binding arguments to ViewDataBinding and stores only five of its nine
 * views. The card view, the trailing view and the other text parameters are left unreferenced.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormSpinnerBaseBinding extends ViewDataBinding {

    public final TextInputEditText textInput;
    public final Spinner spinner;
    public final TextView tvValue1;
    public final TextView tvValue2;
    public final TextView tvValue3;

    public FormSpinnerBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, TextInputEditText textInput, Spinner spinner, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5, View view) {
        super(bindingComponent, root, localFieldCount);
            this.textInput = textInput;
            this.spinner = spinner;
            this.tvValue1 = tvValue1;
            this.tvValue2 = tvValue3;
            this.tvValue3 = tvValue4;
    }

}
