/*
 * Observes the result of an activation or acknowledgement request and moves the activation
 * fragment on to its next step. A non-null result first detaches the fragment's observers from the
 * live data. On success, the fragment's mode picks the step: mode 0 shows activation success, mode
 * 1 shows the visitor-endpoint-ready message, and mode 2 starts the mobile-key wait on the I/O
 * executor. On error, the invitation code is resubmitted while retryCount is below 3; otherwise an
 * acknowledgement error is shown.
 */
package app.mobileaccess;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;

import com.jalletia.woodsquare.viewmodel.Status;

import app.core.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.Resource;

public final class MobileAccessObserver implements Observer {
    public final MobileAccessActivationFragment fragment;
    public final LiveData liveData;
    public final String invitationCode;

    public MobileAccessObserver(LiveData liveData, MobileAccessActivationFragment fragment,
                                String invitationCode) {
        this.liveData = liveData;
        this.fragment = fragment;
        this.invitationCode = invitationCode;
    }

    @Override
    public final void onChanged(Object obj){
        final LiveData liveData = this.liveData;
        final MobileAccessActivationFragment fragment = this.fragment;
        final String invitationCode = this.invitationCode;
        final Resource result = (Resource) obj;

        Intrinsics.checkNotNullParameter(liveData, "$updateMobileAccess");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(invitationCode, "$invitationCode");
        // A null value is ignored and leaves the observer attached, so a later emission is still
        // handled.
        if (result == null) {
            return;
        }
        // Detach every observer that this fragment registered on the live data
        liveData.removeObservers(fragment);
        if (result.getStatus() == Status.SUCCESS) {
            final int mode = fragment.mode;
            if (mode != 0) {
                if (mode != 1) {
                    // Modes other than 0, 1 and 2 do nothing on success.
                    if (mode != 2) {
                        return;
                    }
                    CallEvents.callObserver.info(AwaitingMobileKeyMessage.INSTANCE);
                    // Task kind 6 polls for a mobile key off the main thread, then shows either
                    // success or a no-key error itself.
                    AppContainer.instance.executors().ioExecutor.execute(new MobileAccessTask(fragment, 6));
                    return;
                }
                CallEvents.callObserver.info(VisitorEndpointReadyMessage.INSTANCE);
                fragment.hideProgress();
                fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
                return;
            }
            CallEvents.callObserver.info(ActivationSucceededMessage.INSTANCE);
            fragment.showSuccess(fragment.getString(R.string.activation_success));
            return;
        }
        if (result.getStatus() == Status.ERROR) {
            // With retryCount at 0, 1 or 2, an InvitationCodeTask resends the invitation code.
            // From 3 on, the error message is shown instead.
            if (fragment.retryCount < 3) {
                CallEvents.callObserver.info(AcknowledgeRetryMessage.INSTANCE);
                AppContainer.instance.executors().ioExecutor.execute(new InvitationCodeTask(fragment, invitationCode, 3));
                return;
            }
            fragment.showError(fragment.getString(R.string.error_acknowledge_to_backend));
        }
    }
}
