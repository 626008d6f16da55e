package cipher;

/**
 * Shared working state of the marker decode in nfc.NfcSettings.Builder. The key schedule and round
 * function of the original are not part of the project, so prepareKey() leaves the key as it is
 * and round() gives back what it is given: nothing is decoded.
 */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;

    private StringCipher() {
    }

    public static void prepareKey(int[] key) {
    }

    public static int round(int half) {
        return half;
    }
}
