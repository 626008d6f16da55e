// Stand-in for com.assaabloy.mobilekeys.api.ble.RangeBasedOpeningTrigger (ASSA ABLOY Mobile Keys
// SDK, not served): opens a reader that isInRange() accepts, with the given opening type. A reader
// opened less than `timeout` ms ago is not opened again.
package com.assaabloy.mobilekeys.api.ble;

public abstract class RangeBasedOpeningTrigger extends OpeningTrigger {
    private final long timeout;
    private final OpeningType openingType;
    private String lastOpened;
    private long lastOpenedAt;

    public RangeBasedOpeningTrigger(long timeout, OpeningType openingType) {
        this.timeout = timeout;
        this.openingType = openingType;
    }

    public abstract boolean isInRange(Reader reader);

    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        long now = System.currentTimeMillis();
        if (reader.getName().equals(lastOpened) && now - lastOpenedAt < timeout) {
            return OpeningTriggerAction.noOpening();
        }
        if (!isInRange(reader)) {
            return OpeningTriggerAction.noOpening();
        }
        lastOpened = reader.getName();
        lastOpenedAt = now;
        return OpeningTriggerAction.open(openingType);
    }
}
