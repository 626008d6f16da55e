/*
 * Abstract base binding for a progress screen: it forwards setup to ViewDataBinding and exposes
 * the main progress bar, the message text and the coordinator layout as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressScreenBindingBase extends ViewDataBinding {
    /**
     * The two ProgressBar arguments share a type, so callers must pass them in the listed order;
     * the progressBar field keeps the second of the two, not the small one.
     */
    public ProgressScreenBindingBase(Object bindingComponent, View root, int localFieldCount, final ImageView screenBackgroundImage, final ProgressBar smallProgressBar, final ProgressBar progressBar, final RelativeLayout screenBackgroundLayout, final TextView messageText, final TextView titleText, final CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.messageText = messageText;
        this.coordinatorLayout = coordinatorLayout;
    }

    public final ProgressBar progressBar;
    public final TextView messageText;
    public final CoordinatorLayout coordinatorLayout;

}
