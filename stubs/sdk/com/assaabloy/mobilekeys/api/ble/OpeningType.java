// Stand-in for com.assaabloy.mobilekeys.api.ble.OpeningType (ASSA ABLOY Mobile Keys SDK, not
// served): the gesture that opened (or tried to open) a reader.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    PROXIMITY,
    MOTION,
    APPLICATION_SPECIFIC,
    UNKNOWN
}
