/*
 * Holds a byte array together with a KeyedData.Key, passing each to g_2.m before storing it. Both
 * getters return the stored references.
 */
package app.api.params;

import j2.g_2;

public class Payload implements KeyedData {
    private final byte[] data;
    private final KeyedData.Key key;

    public Payload(byte[] data, KeyedData.Key key) {
        g_2.m(data, StringDecoder.decodeThree("", (char) (XorKeyB.key() ^ 0x26bf272f), (char) (XorKeyB.key() ^ 0x26bf272a), (char) (XorKeyB.key() ^ 0x26bf2765)));
        g_2.m(key, StringDecoder.decodeThree("", (char) (XorKeyA.key() ^ 0x4199d256), (char) (XorKeyB.key() ^ 0x26bf27d4), (char) (XorKeyD.key() ^ 0x13f10fcc)));
        // The array is stored without copying, so later changes by the caller or by a reader of
        // getData are visible through this object.
        this.data = data;
        this.key = key;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public KeyedData.Key getKey() {
        return this.key;
    }
}
