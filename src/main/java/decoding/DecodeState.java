package decoding;

/**
 * Shared working state of statistics.events.KeyRevokedStatistics.decode (string hiding). Only a
 * holder: callers lock on {@link #lock} while they use {@link #index}.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;

    private DecodeState() {
    }
}
