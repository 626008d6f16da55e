// Stand-in for the ASSA ABLOY Mobile Keys SDK's BLE scan mode (not served).
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE,
    OPTIMIZE_POWER
}
