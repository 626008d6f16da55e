package cipher;

/**
 * Shared working state of MobileKeysManager.decryptString. Only a holder: callers lock on
 * {@link #lock} while they use {@link #index}.
 */
public final class LegacyCipherState {
    public static final Object lock = new Object();
    public static int index;

    private LegacyCipherState() {
    }
}
