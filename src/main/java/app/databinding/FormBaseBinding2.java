/*
 * Holds a form layout, its text input, a button layout and four labels for a data-binding
 * subclass. The constructor forwards the binding arguments to ViewDataBinding and keeps seven of
 * its ten views. The card view and the two tvOther text views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBaseBinding2 extends ViewDataBinding {

    public final LinearLayout formLayout;
    public final TextInputEditText textInput;
    public final LinearLayout buttonLayout;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;
    public final TextView tvLabel4;

    public FormBaseBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout formLayout, TextInputEditText textInput, CardView cardView, LinearLayout linearLayout, TextView tvLabel1, TextView tvLabel2, TextView tvOther1, TextView tvLabel3, TextView tvLabel4, TextView tvOther2) {
        super(bindingComponent, root, localFieldCount);
            this.formLayout = formLayout;
            this.textInput = textInput;
            // The parameter named linearLayout is exposed under the name buttonLayout.
            this.buttonLayout = linearLayout;
            this.tvLabel1 = tvLabel1;
            this.tvLabel2 = tvLabel2;
            this.tvLabel3 = tvLabel3;
            this.tvLabel4 = tvLabel4;
    }

}
