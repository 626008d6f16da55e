/*
 * Abstract base for a form layout with two text inputs, an icon and a button row. It holds the
 * form's views as public final fields, assigned once in the constructor after localFieldCount is
 * handed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    @Nullable
    public final android.widget.ImageView iconView;
    /**
     * Also nullable, so code that reads the second input must handle its absence.
     */
    @Nullable
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    /**
     * Parameter order differs from field declaration order, so a subclass must follow this list
     * exactly. The two TextInputEditText arguments sit side by side, so swapping them compiles but
     * exchanges firstInput and secondInput.
     */
    public FormLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount
                                   , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                                   , android.widget.FrameLayout contentLayout
                                   , com.google.android.material.textfield.TextInputEditText firstInput
                                   , com.google.android.material.textfield.TextInputEditText secondInput
                                   , android.widget.ImageView iconView
                                   , android.widget.LinearLayout buttonLayout
                                   , androidx.core.widget.NestedScrollView nestedScrollView
                                   , android.widget.TextView footerView
                                   , android.widget.TextView titleView
                                   , android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconView = iconView;
        this.buttonLayout = buttonLayout;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
