// Stand-in for the HID Origo SDK's opening type (not served): the Origo view of the ASSA ABLOY one.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

public enum OrigoOpeningType {
    PROXIMITY,
    MOTION,
    APPLICATION_SPECIFIC,
    UNKNOWN;

    public static OrigoOpeningType openingType(OpeningType type) {
        return type == null ? UNKNOWN : valueOf(type.name());
    }
}
