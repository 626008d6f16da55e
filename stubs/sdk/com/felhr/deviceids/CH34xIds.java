// Stand-in for the felhr UsbSerial library (com.felhr.deviceids, not served by Maven Central):
// the USB ids of WCH CH34x serial adapters (the common ones, from the chip makers' public ids).
package com.felhr.deviceids;

public final class CH34xIds {
    private static final int[][] DEVICES = {{0x1A86, 0x7523}, {0x1A86, 0x5523}, {0x4348, 0x5523}};

    private CH34xIds() {
    }

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return Ids.contains(DEVICES, vendorId, productId);
    }
}
