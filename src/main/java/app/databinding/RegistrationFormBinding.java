/*
 * Keeps final references to the views of a form: four text inputs, two input layouts, three
 * BetterSpinner drop-downs, two cards, a scroll container and header views. A subclass supplies
 * them through one long constructor. The constructor first passes the binding component, root and
 * local field count to ViewDataBinding, then assigns the fields. Callers read and fill the form
 * through these fields, and the class holds no logic or state beyond them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class RegistrationFormBinding extends ViewDataBinding {
    public final CardView cardViewBottom;
    public final RelativeLayout content;
    public final NestedScrollView contentLayout;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final TextInputEditText etRegPhone;
    public final TextInputEditText etUserName;
    public final TextInputLayout inputLayoutEmail;
    public final TextInputLayout inputLayoutPassword;
    public final BetterSpinner spCountry;
    public final BetterSpinner spState;
    public final BetterSpinner spTown;
    public final CardView submitCardView;
    public final RelativeLayout toolbarLayout;
    public final TextView tvTitle;

    /**
     * Arguments of the same type sit side by side: four TextInputEditText, then two
     * TextInputLayout, then three BetterSpinner. The subclass must keep this exact order, because
     * a swap compiles but points a field at the wrong view.
     */
    public RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout inputLayout, CardView cardViewBottom, LinearLayout btnSubmit, RelativeLayout content, NestedScrollView contentLayout, TextInputEditText etEmail, TextInputEditText etPassword, TextInputEditText etRegPhone, TextInputEditText etUserName, TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutPassword, BetterSpinner spCountry, BetterSpinner spState, BetterSpinner spTown, CardView submitCardView, RelativeLayout toolbarLayout, TextView tvTitle) {
        // The super call must come before any field is assigned, as Java requires in a
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewBottom = cardViewBottom;
        this.content = content;
        this.contentLayout = contentLayout;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etRegPhone = etRegPhone;
        this.etUserName = etUserName;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.spCountry = spCountry;
        this.spState = spState;
        this.spTown = spTown;
        this.submitCardView = submitCardView;
        this.toolbarLayout = toolbarLayout;
        this.tvTitle = tvTitle;
    }
}
