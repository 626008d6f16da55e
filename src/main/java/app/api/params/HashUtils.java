/*
 * String helpers for hash values. toHex renders an int as eight lowercase, zero-padded, unsigned
 * hex digits, and identityHashHex applies it to System.identityHashCode. The two require methods
 * decode a string and then end in RuntimeChecks.failUnsupportedCall, so they return no logger.
 */
package app.api.params;

import chars.RadixChecks;

import logging.LoggerInterface;

import runtime.RuntimeChecks;

import strings.Padding;

public final class HashUtils {

    public static final <T> LoggerInterface requireHash(T target) {
        StringDecoder.decodeWithThreeKeys("", (char) (XorKeyB.xorValue() ^ 0x26bf2714), (char) (XorKeyB.xorValue() ^ 0x26bf27ce), (char) (XorKeyD.xorValue() ^ 0x13f10fcd));
        RuntimeChecks.failUnsupportedCall();
        throw null;
    }

    // Unsigned hex form of the value, left-padded with zeros to 8 digits.
    public static final String toHex(int value) {
        RadixChecks.checkRadix(16);
        // Widening to long and masking with 0xFFFFFFFF keeps negative values unsigned. For
        // example, -1 becomes ffffffff, and 255 becomes ff, which is padded to 000000ff.
        String hex = Long.toString(((long) value) & 4294967295L, 16);
        return Padding.padStart(hex, 8, '0');
    }

    public static final <T> LoggerInterface requireHashCode(T target) {
        StringDecoder.decodeWithTwoKeys("", (char) (XorKeyC.xorValue() ^ 0x6e682fe0), (char) (XorKeyA.xorValue() ^ 0x4199d28c));
        RuntimeChecks.failUnsupportedCall();
        throw null;
    }

    public static final <T> String identityHashHex(T target) {
        return toHex(System.identityHashCode(target));
    }
}
