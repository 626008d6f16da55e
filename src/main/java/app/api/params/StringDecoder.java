package app.api.params;

/**
 * The string-hiding decoder of this package. The hidden texts and the key table are not part of
 * the project (every call passes "" as the text), so nothing is decoded: each method gives back
 * the text it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeA(String text, char k1, char k2) {
        return text;
    }

    public static String decodeTwo(String text, char k1, char k2) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, char k1, char k2) {
        return text;
    }

    public static String decodeB(String text, char k1, char k2, char k3) {
        return text;
    }

    public static String decodeThree(String text, char k1, char k2, char k3) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char k1, char k2, char k3) {
        return text;
    }
}
