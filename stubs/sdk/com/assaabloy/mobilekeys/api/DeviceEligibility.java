// Stand-in for the ASSA ABLOY Mobile Keys SDK's device eligibility check (not served): whether the
// phone has the radios mobile keys use, Bluetooth LE and NFC host card emulation.
package com.assaabloy.mobilekeys.api;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceEligibility {
    private final boolean bluetoothSupported;
    private final boolean nfcSupported;

    DeviceEligibility(boolean bluetoothSupported, boolean nfcSupported) {
        this.bluetoothSupported = bluetoothSupported;
        this.nfcSupported = nfcSupported;
    }

    public static DeviceEligibility check(Context context) {
        PackageManager pm = context.getPackageManager();
        return new DeviceEligibility(pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE),
                pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION));
    }

    public boolean isBluetoothSupported() {
        return bluetoothSupported;
    }

    public boolean isNfcSupported() {
        return nfcSupported;
    }
}
