/*
 * Static helpers that build strings by passing their arguments, in parameter order, to
 * String.format with decoded patterns. The private constructor keeps the class from being
 * instantiated.
 */
package app.api.params;

import com.google.android.play.core.assetpacks.t0_2;

public class Formats {
    private Formats() {
    }

    /**
     * A null deviceId fills its slot with an empty string. Otherwise the slot holds the result of
     * t0_2.f on a decoded string and deviceId. The other three arguments are passed unchanged.
     */
    public static String formatTracked(String url, String key, String deviceId, String packageName) {
        return String.format(StringDecoder.decodeThree("", (char) (XorKeyC.key() ^ 0x6e682f87), (char) (XorKeyC.key() ^ 0x6e682f82), (char) (XorKeyC.key() ^ 0x6e682fe4)), url, key, deviceId != null ? t0_2.f(StringDecoder.decodeThree("", (char) (XorKeyD.key() ^ 0x13f10f55), (char) (XorKeyA.key() ^ 0x4199d208), (char) (XorKeyA.key() ^ 0x4199d288)), deviceId) : "", packageName);
    }

    /**
     * Arguments fill the pattern in the order scheme, host, version.
     */
    public static String formatThree(String scheme, String host, String version) {
        return String.format(StringDecoder.decodeThree("", (char) (XorKeyD.key() ^ 0x13f10fe4), (char) (XorKeyC.key() ^ 0x6e682fca), (char) (XorKeyC.key() ^ 0x6e682fe7)), scheme, host, version);
    }

    /**
     * Same argument order as formatThree but with a different decoded pattern.
     */
    public static String formatTriple(String scheme, String host, String path) {
        return String.format(StringDecoder.decodeTwo("", (char) (XorKeyC.key() ^ 0x6e682fe3), (char) (XorKeyA.key() ^ 0x4199d28b)), scheme, host, path);
    }

    public static String formatTwo(String a, String b) {
        return String.format(StringDecoder.decodeTwo("", (char) (XorKeyB.key() ^ 0x26bf2715), (char) (XorKeyA.key() ^ 0x4199d28e)), a, b);
    }

    public static String formatThreeAlt(String a, String b, String c) {
        return String.format(StringDecoder.decodeThree("", (char) (XorKeyD.key() ^ 0x13f10f74), (char) (XorKeyC.key() ^ 0x6e682fc0), (char) (XorKeyC.key() ^ 0x6e682fe6)), a, b, c);
    }

    /**
     * A null clientVersion becomes an empty string in its slot. Otherwise the slot holds the
     * result of t0_2.f on a decoded string and clientVersion.
     */
    public static String formatTrackedAlt(String host, String token, String clientVersion, String key) {
        return String.format(StringDecoder.decodeTwo("", (char) (XorKeyB.key() ^ 0x26bf271c), (char) (XorKeyA.key() ^ 0x4199d28a)), host, token, clientVersion != null ? t0_2.f(StringDecoder.decodeTwo("", (char) (XorKeyC.key() ^ 0x6e682fb0), (char) (XorKeyC.key() ^ 0x6e682fef)), clientVersion) : "", key);
    }

    /**
     * Two-argument variant using a different decoded pattern from formatTwo.
     */
    public static String formatTwoAlt(String a, String b) {
        return String.format(StringDecoder.decodeThree("", (char) (XorKeyA.key() ^ 0x4199d257), (char) (XorKeyD.key() ^ 0x13f10f58), (char) (XorKeyB.key() ^ 0x26bf2762)), a, b);
    }
}
