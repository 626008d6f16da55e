// Stand-in for the felhr UsbSerial library (com.felhr.deviceids, not served by Maven Central):
// the USB ids of FTDI serial adapters (the common ones, from the chip makers' public ids).
package com.felhr.deviceids;

public final class FTDISioIds {
    private static final int[][] DEVICES = {{0x0403, 0x6001}, {0x0403, 0x6010}, {0x0403, 0x6011}, {0x0403, 0x6014}, {0x0403, 0x6015}};

    private FTDISioIds() {
    }

    public static boolean isDeviceSupported(int vendorId, int productId) {
        return Ids.contains(DEVICES, vendorId, productId);
    }
}
