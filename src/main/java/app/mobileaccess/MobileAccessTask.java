/*
 * Runs the background steps of mobile access activation for one fragment, with kind choosing the
 * step. Steps hand off to each other by submitting a new task with another kind. Kind 0 logs and,
 * depending on the fragment's mode, either requests activation directly (modes 1 and 2) or starts
 * kind 1 on the I/O executor (mode 0). Kinds 1, 3, 4 and 6 poll for mobile keys; kinds 1, 3 and 4
 * then queue kinds 2, 5 and 7 on the background executor, while kind 6 shows the outcome itself.
 * Kind 2 requests activation, and kinds 5 and 7 show the endpoint-ready message.
 */
package app.mobileaccess;

import androidx.lifecycle.Lifecycle;

import com.jalletia.woodsquare.R;

import mu.KLogger;
import app.core.AppContainer;
import kotlin.jvm.internal.Intrinsics;

public final class MobileAccessTask implements Runnable {
    public final MobileAccessActivationFragment fragment;
    /**
     * Selects the step in run. Values 0 to 6 have their own branch, and any other value, such as
     * the 7 queued after kind 4, takes the default branch.
     */
    public final int kind;

    public MobileAccessTask(MobileAccessActivationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run(){
        switch (kind) {
            case 0: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final KLogger callObserver = CallEvents.callObserver;
                callObserver.info(ActivationStartedMessage.INSTANCE);
                callObserver.info(new ActivationProgressMessage(fragment));

                final int mode = fragment.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            // Any mode other than 0, 1 and 2 ends the task without a request.
                            return;
                        }
                        callObserver.info(ActivationRetryMessage.INSTANCE);
                        // Modes 1 and 2 differ only in their log message. Both send the stored
                        // invitation code with the id from getSeosIdIgnoringException.
                        final String seosId = fragment.getSeosIdIgnoringException();
                        final String invitationCode = fragment.invitationCode;
                        // An unset invitation code throws here; the throw null is never reached.
                        if (invitationCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("invitationCode");
                            throw null;
                        }
                        fragment.requestActivation(invitationCode, seosId);
                    } else {
                        callObserver.info(ActivationRequestMessage.INSTANCE);
                        final String seosId = fragment.getSeosIdIgnoringException();
                        final String invitationCode = fragment.invitationCode;
                        if (invitationCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("invitationCode");
                            throw null;
                        }
                        fragment.requestActivation(invitationCode, seosId);
                    }
                } else {
                    callObserver.info(PollStartedMessage.INSTANCE);
                    // Mode 0 does not send a request here. It starts the polling step, and that
                    // step's follow-up, kind 2, sends the request once keys appear or the wait
                    // ends.
                    AppContainer.instance.executors().ioExecutor.execute(new MobileAccessTask(fragment, 1));
                }
                return;
            }
            case 1: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The counter advances by 5000 per round up to 300000, so there are at most 60
                // rounds; with a 5 s sleep in each, that is about five minutes. A round in which
                // the fragment is below CREATED is skipped without sleeping, so the loop can
                // finish almost at once.
                for (long l = 0L; l < 300000L; l += 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.hideProgress();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged. The round still checks for keys and the
                            // loop goes on.
                            CallEvents.callObserver.error(e, WaitInterruptedMessage.INSTANCE);
                        }
                        // Stops early as soon as any mobile key is present.
                        if (!fragment.loadMobileKeysIgnoringException().isEmpty()) {
                            break;
                        }
                    }
                }
                // Runs whether keys arrived or the wait ran out, so kind 2 requests activation in
                // both cases.
                AppContainer.instance.executors().backgroundExecutor.execute(new MobileAccessTask(fragment, 2));
                return;
            }
            case 2: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final String seosId = fragment.getSeosIdIgnoringException();
                final String invitationCode = fragment.invitationCode;
                if (invitationCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("invitationCode");
                    throw null;
                }
                fragment.requestActivation(invitationCode, seosId);
                return;
            }
            case 3: {
                final MobileAccessActivationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same five-minute poll as kind 1; only the follow-up step differs.
                for (long l = 0L; l < 300000L; l += 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.hideProgress();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            CallEvents.callObserver.error(e, SleepInterruptedFallbackMessage.INSTANCE);
                        }
                        if (!fragment.loadMobileKeysIgnoringException().isEmpty()) {
                            break;
                        }
                    }
                }
                // Kind 5 hides progress and shows the visitor-endpoint-ready message.
                AppContainer.instance.executors().backgroundExecutor.execute(new MobileAccessTask(fragment, 5));
                return;
            }
            case 4: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                for (long l = 0L; l < 300000L; l += 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.hideProgress();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            CallEvents.callObserver.error(e, WaitInterruptedFallbackMessage.INSTANCE);
                        }
                        if (!fragment.loadMobileKeysIgnoringException().isEmpty()) {
                            break;
                        }
                    }
                }
                // Kind 7 has no branch of its own, so it runs the default branch, which does the
                // same as kind 5.
                AppContainer.instance.executors().backgroundExecutor.execute(new MobileAccessTask(fragment, 7));
                return;
            }
            case 5: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
                return;
            }
            case 6: {
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same poll as the other waiting kinds, started by the observer after a mode 2
                // success.
                for (long l = 0L; l < 300000L; l += 5000L) {
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.hideProgress();
                        fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key));
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            CallEvents.callObserver.error(e, SleepInterruptedMessage.INSTANCE);
                        }
                        if (!fragment.loadMobileKeysIgnoringException().isEmpty()) {
                            break;
                        }
                    }
                }
                // Keys are loaded again after the loop, because the loop may have ended by timeout
                // or by skipping rounds while the fragment was below CREATED.
                if (!fragment.loadMobileKeysIgnoringException().isEmpty()) {
                    try {
                        // Fragment.getString throws IllegalStateException when the fragment is no
                        // longer attached to a context. In that case the catch shows a fixed
                        // English text instead.
                        fragment.showSuccess(fragment.getString(R.string.activation_success));
                    } catch (IllegalStateException e) {
                        CallEvents.callObserver.error(e, ResultUnavailableMessage.INSTANCE);
                        fragment.showSuccess("Your Mobile Access Card has been activated.\n\n" +
                                "Please ensure phone's Bluetooth or NFC are turned on. For optimum performance please also ensure that there is internet connection.");
                    }
                } else {
                    try {
                        // Same fallback as above, applied to the no-key error message.
                        fragment.showError(fragment.getString(R.string.no_mobile_id_issued));
                    } catch (IllegalStateException e) {
                        CallEvents.callObserver.error(e, ResultUnavailableFallbackMessage.INSTANCE);
                        fragment.showError("No mobile Id. Please try to refresh manually on mobile access page.");
                    }
                }
                return;
            }
            // Reached by kind 7 from the kind 4 poll; it behaves the same as kind 5.
            default:{
                final MobileAccessActivationFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                fragment.showSuccess(fragment.getString(R.string.mobile_access_visitor_endpoint_ready));
                return;
            }
        }
    }
}
