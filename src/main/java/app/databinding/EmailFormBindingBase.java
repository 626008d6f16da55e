/*
 * Stores four of the five views handed in by a subclass as public final fields, once the
 * ViewDataBinding constructor has run. The container LinearLayout is accepted but kept nowhere, so
 * no field exposes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EmailFormBindingBase extends ViewDataBinding {
    public final TextInputEditText etEmail;
    public final android.widget.ImageView imgBack;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvSubmit;
public EmailFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , com.google.android.material.textfield.TextInputEditText etEmail
        , android.widget.ImageView imgBack
        , android.widget.TextView tvCancel
        , android.widget.TextView tvSubmit
) {
    super(bindingComponent, root, localFieldCount);
        this.etEmail = etEmail;
        this.imgBack = imgBack;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }
}
