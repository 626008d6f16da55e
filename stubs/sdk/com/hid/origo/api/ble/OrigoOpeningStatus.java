// Stand-in for the HID Origo SDK's opening status (not served): the Origo view of the ASSA ABLOY one.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

public enum OrigoOpeningStatus {
    SUCCESS,
    MISSING_KEY,
    OUT_OF_RANGE,
    TIMED_OUT,
    READER_FAILURE,
    UNKNOWN;

    public static OrigoOpeningStatus openingStatus(OpeningStatus status) {
        return status == null ? UNKNOWN : valueOf(status.name());
    }
}
