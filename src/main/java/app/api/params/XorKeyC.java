package app.api.params;

/**
 * Key holder C of StringDecoder (also named by the call sites' constants of this family). The key
 * table is not part of the project, so the key is 0.
 */
public final class XorKeyC {
    private static final int KEY = 0;

    private XorKeyC() {
    }

    public static int key() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }

    public static int xorValue() {
        return KEY;
    }
}
