// Part of the stand-in for the ASSA ABLOY Mobile Keys SDK (not served): the things around the phone
// that the real SDK senses or hears from its key server. Runs and tests use it to bring a door
// reader into range, tap or twist the phone at it, tap it on an NFC reader, or have the key server
// revoke a key (the device drops it at its next endpoint update). Nothing here makes a key: keys
// only come from MobileKeys.endpointSetup with an invitation code.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.Reader;

public final class DeviceStandIn {
    private DeviceStandIn() {
    }

    private static ReaderConnectionController controller() {
        ReaderConnectionController controller = MobileKeysApi.getInstance().getReaderConnectionController();
        if (controller == null) {
            throw new IllegalStateException("Mobile Keys is not initialized");
        }
        return controller;
    }

    /** A reader is seen at the given signal strength (a tap is -45 dBm or stronger). */
    public static void readerInRange(Reader reader) {
        controller().readerSeen(reader);
    }

    public static void noReadersInRange() {
        controller().readersGone();
    }

    /** The twist gesture of Twist-and-Go, towards the reader last seen. */
    public static void twist() {
        controller().twist();
    }

    /** The phone is held to an NFC reader (host card emulation). */
    public static void nfcTap() {
        controller().hceTap();
    }

    /** The key server revokes the key with this card number. */
    public static void revokeKey(String cardNumber) {
        MobileKeys keys = MobileKeysApi.getInstance().getMobileKeys();
        if (keys == null) {
            throw new IllegalStateException("Mobile Keys is not initialized");
        }
        keys.revoke(cardNumber);
    }
}
