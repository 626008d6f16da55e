// Stand-in for the felhr UsbSerial library (com.felhr.deviceids, not served by Maven Central):
// the USB ids of Prolific PL2303 serial adapters (the common ones, from the chip makers' public ids).
package com.felhr.deviceids;

public final class PL2303Ids {
    private static final int[][] DEVICES = {{0x067B, 0x2303}, {0x067B, 0x23A3}, {0x067B, 0x23C3}, {0x067B, 0x23D3}};

    private PL2303Ids() {
    }

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return Ids.contains(DEVICES, vendorId, productId);
    }
}
