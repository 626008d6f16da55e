/*
 * Stores the three TextViews handed in by a subclass as public final fields after the
 * ViewDataBinding constructor. The ImageView parameter imgDetail is accepted but not kept, so no
 * field exposes it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserDetailBindingBase extends ViewDataBinding {
    public final TextView tvEmail;
    public final TextView tvName;
    public final TextView tvStatus;
public UserDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgDetail
        , android.widget.TextView tvEmail
        , android.widget.TextView tvName
        , android.widget.TextView tvStatus
) {
    super(bindingComponent, root, localFieldCount);
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }
}
