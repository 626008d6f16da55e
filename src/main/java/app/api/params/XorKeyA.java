package app.api.params;

/**
 * Key holder A of StringDecoder (also named by the call sites' constants of this family). The key
 * table is not part of the project, so the key is 0.
 */
public final class XorKeyA {
    private static final int KEY = 0;

    private XorKeyA() {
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
