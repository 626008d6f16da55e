package app.action;

/**
 * Shared branch counter of the opening controllers (app.ble.TapOpeningController steps it when a
 * reader is scanned without an opening).
 */
public final class OpeningActions {
    public static int counter;

    private OpeningActions() {
    }
}
