package app.ui;

/**
 * Negative-button actions of the message dialogs that do nothing beyond the dialog's own
 * dismissal (the dialog factory dismisses before running the action).
 */
public final class DialogCallbacks implements Runnable {
    public static final DialogCallbacks CANCEL = new DialogCallbacks();
    public static final DialogCallbacks NO_OP = CANCEL;
    public static final DialogCallbacks NEGATIVE_ACTION = CANCEL;
    public static final DialogCallbacks FIFTH = CANCEL;

    private DialogCallbacks() {
    }

    @Override
    public void run() {
    }
}
