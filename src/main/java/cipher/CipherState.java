package cipher;

/**
 * Shared working state of the string-hiding decoders in MobileKeysManager.xorDecode and
 * ApiClient.decodeString. Only a holder: callers lock on {@link #lock} while they use the fields.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;

    private CipherState() {
    }
}
