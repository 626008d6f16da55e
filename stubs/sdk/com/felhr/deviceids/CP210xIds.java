// Stand-in for the felhr UsbSerial library (com.felhr.deviceids, not served by Maven Central):
// the USB ids of Silicon Labs CP210x serial adapters (the common ones, from the chip makers' public ids).
package com.felhr.deviceids;

public final class CP210xIds {
    private static final int[][] DEVICES = {{0x10C4, 0xEA60}, {0x10C4, 0xEA70}, {0x10C4, 0xEA71}, {0x10C4, 0xEA80}};

    private CP210xIds() {
    }

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return Ids.contains(DEVICES, vendorId, productId);
    }
}
