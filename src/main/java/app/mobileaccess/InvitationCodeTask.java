/*
 * Blocks its thread: it logs, sleeps the given seconds, then asks the fragment to activate the
 * code with the current SEOS id.
 */
package app.mobileaccess;

/**
 * Retries the activation of an invitation code after a pause of the given seconds.
 */
public final class InvitationCodeTask implements Runnable {
    public final MobileAccessActivationFragment fragment;
    public final String invitationCode;
    public final int delaySeconds;

    public InvitationCodeTask(MobileAccessActivationFragment fragment, String invitationCode, int delaySeconds) {
        this.fragment = fragment;
        this.invitationCode = invitationCode;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void run() {
        CallEvents.callObserver.info(UpdateFailedMessage.INSTANCE);
        try {
            // Long math: 5 gives 5000 ms; a negative delay makes sleep throw.
            Thread.sleep(delaySeconds * 1000L);
        } catch (InterruptedException e) {
            // An interrupted wait is logged and activation is still requested.
            CallEvents.callObserver.error(e, WaitInterruptedMessage.INSTANCE);
        }
        fragment.requestActivation(invitationCode, fragment.getSeosIdIgnoringException());
    }
}
