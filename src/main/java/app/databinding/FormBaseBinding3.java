/*
 * Abstract base for a form binding that keeps typed references to twelve of the fifteen views its
 * constructor receives. The CheckBox rememberMe, the LinearLayout rememberMeLayout and the
 * TextView tvFourth are accepted but dropped. Subclasses must pass views in constructor order,
 * which differs from the order the fields are declared in.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class FormBaseBinding3 extends ViewDataBinding {
    /**
     * Both spinners are BetterSpinner views from the betterspinner library.
     */
    public final BetterSpinner secondSpinner;
    public final BetterSpinner spinner;
    public final ImageView imageView;
    public final TextInputEditText inputText;
    /**
     * Holds the view that arrives as the password parameter.
     */
    public final TextInputEditText secondInputText;
    public final LinearLayout containerLayout;
    public final LinearLayout rootLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout relativeLayout;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;

    /**
     * Only the first three arguments reach ViewDataBinding; each view argument is either copied to
     * a field below or ignored.
     */
    public FormBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , CheckBox rememberMe
        , LinearLayout rememberMeLayout
        , NestedScrollView scrollView
        , TextInputEditText inputText
        , TextInputEditText password
        , LinearLayout containerLayout
        , ImageView imageView
        , BetterSpinner spinner
        , BetterSpinner secondSpinner
        , RelativeLayout relativeLayout
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
        , TextView tvFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.inputText = inputText;
        this.secondInputText = password;
        // The password parameter is stored under this neutral name, so callers must reach that
        // input as secondInputText.
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.spinner = spinner;
        this.secondSpinner = secondSpinner;
        this.relativeLayout = relativeLayout;
        // tvFirst to tvThird are kept, while the fourth TextView parameter is not stored.
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
