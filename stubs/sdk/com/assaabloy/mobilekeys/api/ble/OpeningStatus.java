// Stand-in for com.assaabloy.mobilekeys.api.ble.OpeningStatus (ASSA ABLOY Mobile Keys SDK, not
// served): how an opening attempt ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    MISSING_KEY,
    OUT_OF_RANGE,
    TIMED_OUT,
    READER_FAILURE
}
