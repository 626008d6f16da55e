// Stand-in for com.assaabloy.mobilekeys.api.ble.OpeningResult (ASSA ABLOY Mobile Keys SDK, not
// served): the outcome handed over when a reader connection closes.
package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

public final class OpeningResult implements Serializable {
    private final OpeningStatus openingStatus;
    private final OpeningType openingType;

    public OpeningResult(OpeningStatus openingStatus, OpeningType openingType) {
        this.openingStatus = openingStatus;
        this.openingType = openingType;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

}
