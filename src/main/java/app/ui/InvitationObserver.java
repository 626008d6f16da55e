/*
 * Handles responses to the two invitation requests of VisitorDetailFragment, with actionId picking
 * which one at construction. A successful delete leaves the screen through onBackPressed, and a
 * successful resend shows a confirmation dialog. Failures in either role go to the fragment's
 * errorHandler under the alert title, and each role ends by hiding the progress bar.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.GuestInfoBaseBinding;
import app.util.DialogFactory;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationObserver implements Observer {
    // 0 handles the delete response, anything else the resend response.
    public final int actionId;
    public final VisitorDetailFragment fragment;

    public InvitationObserver(VisitorDetailFragment visitorDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = visitorDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                VisitorDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int initialFlag = VisitorDetailFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    // hideProgressBar runs here and again after the if, so a successful delete
                    // calls it twice, once before and once after onBackPressed.
                    fragment.hideProgressBar();
                    fragment.onBackPressed();
                } else {
                    int errorCode = resource.getErrorCode();
                    String string = fragment.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_title)");
                    String str = resource.getMessage();
                    // A failure Resource without a message throws NullPointerException at this
                    // check instead of reaching errorHandler.
                    Intrinsics.checkNotNull(str);
                    fragment.errorHandler(errorCode, string, str, null);
                }
                fragment.hideProgressBar();
                return;
            }
            default: {
                VisitorDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int initialFlag = VisitorDetailFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    String title = fragment.getString(R.string.title_msg);
                    String message = fragment.getString(R.string.msg_success_resend_invitation);
                    String okText = fragment.getString(R.string.ok);
                    // The same empty tag goes to createDialog and to show on the child fragment
                    // manager, so the dialog is hosted by this fragment rather than its activity.
                    String tag = "";
                    DialogFactory.createDialog(title, message, okText, tag, new InvitationActionRunnable(
                        fragment,
                        2
                    ), null, false).show(fragment.getChildFragmentManager(), tag);
                } else {
                    int errorCode = resource.getErrorCode();
                    String string = fragment.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_title)");
                    String str = resource.getMessage();
                    Intrinsics.checkNotNull(str);
                    fragment.errorHandler(errorCode, string, str, null);
                }
                // The resend control is re-enabled on success and on failure alike, so a further
                // resend is possible either way; a null viewBinding throws
                // UninitializedPropertyAccessException before the progress bar is hidden.
                GuestInfoBaseBinding guestInfoBaseBinding = fragment.viewBinding;
                if (guestInfoBaseBinding != null) {
                    guestInfoBaseBinding.tvReSendInvite.setEnabled(true);
                    fragment.hideProgressBar();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
    }
}
