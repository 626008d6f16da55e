/*
 * Abstract form binding base that keeps references to a card, a frame, two text-input fields, a
 * relative layout and two text views as public final fields. Subclasses hand in the views along
 * with the binding component, root and observable-field count, which go to ViewDataBinding before
 * any field is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding4 extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView formCard;
    @NonNull
    public final android.widget.FrameLayout sectionFrame;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText contactInput;
    @NonNull
    public final android.widget.RelativeLayout formLayout;
    /**
     * Holds the view passed as the evenSponsorText argument; no constructor parameter is named
     * eventNameText.
     */
    @NonNull
    public final android.widget.TextView eventNameText;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * The parameter order differs from the field order, so a subclass must match this signature
     * argument by argument rather than follow the field list.
     */
    public FormBaseBinding4(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.LinearLayout evenSponsorTextLayout,
            @NonNull androidx.cardview.widget.CardView formCard,
            @NonNull android.widget.FrameLayout sectionFrame,
            @NonNull com.google.android.material.textfield.TextInputEditText nameInput,
            @NonNull com.google.android.material.textfield.TextInputEditText contactInput,
            @NonNull android.widget.RelativeLayout formLayout,
            @NonNull android.widget.TextView statusText,
            @NonNull android.widget.TextView evenSponsorText) {
        super(bindingComponent, root, localFieldCount);
        this.formCard = formCard;
        this.sectionFrame = sectionFrame;
        this.nameInput = nameInput;
        this.contactInput = contactInput;
        this.formLayout = formLayout;
        this.statusText = statusText;
        // The last constructor argument is stored here, so whatever view a subclass passes in that
        // final position is what eventNameText returns.
        this.eventNameText = evenSponsorText;
    }

}
