/*
 * Accepts fifteen views from a subclass but keeps only rootLayout, as a public final field, after
 * running the ViewDataBinding constructor. The other fourteen parameters, from bottomLayout to
 * tvVersion, are stored nowhere, so no field of this class exposes them. Several LinearLayout and
 * TextView parameters share a type, so a call that swaps them still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , FrameLayout containerFragment
        , CardView logInLayout
        , androidx.cardview.widget.CardView logoutLayout
        , android.widget.LinearLayout personalization
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout termsLayout
        , android.widget.RelativeLayout thisLayout
        , android.widget.TextView tvLogIn
        , android.widget.TextView tvLogOut
        , android.widget.TextView tvPersonalization
        , android.widget.TextView tvPrivacyPolicy
        , android.widget.TextView tvTermAndCondition
        , android.widget.TextView tvVersion
) {
    super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
