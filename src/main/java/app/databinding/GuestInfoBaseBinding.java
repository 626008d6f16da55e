/*
 * Abstract base for a guest details binding that stores five text views: tvEmail, tvName,
 * tvReSendInvite, tvRemoveGuest and tvStatus. The three views tvTextEmail, tvTextName and
 * tvTextStatus are accepted by the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuestInfoBaseBinding extends ViewDataBinding {
    public final TextView tvEmail;
    public final TextView tvName;
    public final TextView tvReSendInvite;
    public final TextView tvRemoveGuest;
    public final TextView tvStatus;

    public GuestInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvEmail
        , TextView tvName
        , TextView tvReSendInvite
        , TextView tvRemoveGuest
        , TextView tvStatus
        , TextView tvTextEmail
        , TextView tvTextName
        , TextView tvTextStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvReSendInvite = tvReSendInvite;
        this.tvRemoveGuest = tvRemoveGuest;
        this.tvStatus = tvStatus;
    }
}
