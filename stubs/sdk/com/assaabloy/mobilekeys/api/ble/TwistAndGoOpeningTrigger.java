// Stand-in for com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger (ASSA ABLOY Mobile Keys
// SDK, not served): opens the reader in range after the phone is twisted. The twist gesture comes
// from DeviceStandIn.twist() in place of the motion sensor; it is used by the next scan only.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TwistAndGoOpeningTrigger extends OpeningTrigger {
    public static final int RANGE_RSSI = -80;
    private boolean twisted;

    public TwistAndGoOpeningTrigger(Context context) {
    }

    public void onTwist() {
        twisted = true;
    }

    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        if (twisted && reader.getRssi() >= RANGE_RSSI) {
            twisted = false;
            return OpeningTriggerAction.open(OpeningType.MOTION);
        }
        return OpeningTriggerAction.noOpening();
    }
}
