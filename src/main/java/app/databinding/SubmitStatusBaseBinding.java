/*
 * Abstract binding base that stores nine of the views its constructor receives as public final
 * fields: three text views for title, subtitle and close, a submit text, a thank-you text, a terms
 * checkbox, an image view and two linear layouts. A subclass passes thirteen views in a fixed
 * order after the binding component, root and observable-field count, which go to ViewDataBinding
 * first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SubmitStatusBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Field names describe one use of the layout; in SettingsInfoBinding, for example, imageView
     * holds the ivClose view and termsCheckBox the cbTwistAndGo checkbox.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;
    @NonNull
    public final android.widget.LinearLayout signOffLayout;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView closeText;
    @NonNull
    public final android.widget.TextView thankText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Arguments are positional, and unstored views such as guideLine4 and backUrlHeader sit
     * between stored ones, so dropping or reordering any of them shifts the views after it.
     */
    public SubmitStatusBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText,
            @NonNull androidx.appcompat.widget.AppCompatCheckBox termsCheckBox,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull android.widget.ImageView imageView,
            @NonNull android.widget.LinearLayout signOffLayout,
            @NonNull android.widget.TextView submitText,
            @NonNull android.widget.TextView closeText,
            @NonNull android.view.View guideLine4,
            @NonNull android.widget.TextView backUrlHeader,
            @NonNull android.widget.TextView backUrlText,
            @NonNull android.widget.TextView thankText,
            @NonNull android.widget.TextView thankYouText) {
        // Fields are assigned after ViewDataBinding's constructor, so they are null while it runs.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.termsCheckBox = termsCheckBox;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.signOffLayout = signOffLayout;
        this.submitText = submitText;
        this.closeText = closeText;
        this.thankText = thankText;
    }

}
