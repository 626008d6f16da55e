// Stand-in for the HID Origo SDK's scan mode (not served); getAamsRef() gives the ASSA ABLOY one.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.ScanMode;

public enum OrigoScanMode {
    OPTIMIZE_PERFORMANCE(ScanMode.OPTIMIZE_PERFORMANCE),
    OPTIMIZE_POWER(ScanMode.OPTIMIZE_POWER);

    private final ScanMode aamsRef;

    OrigoScanMode(ScanMode aamsRef) {
        this.aamsRef = aamsRef;
    }

    public ScanMode getAamsRef() {
        return aamsRef;
    }
}
