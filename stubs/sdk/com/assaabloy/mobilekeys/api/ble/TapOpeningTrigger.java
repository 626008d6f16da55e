// Stand-in for com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger (ASSA ABLOY Mobile Keys SDK, not
// served): opens a reader when the phone is held to it, i.e. seen at TAP_RSSI dBm or stronger.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TapOpeningTrigger extends RangeBasedOpeningTrigger {
    public static final int TAP_RSSI = -45;

    public TapOpeningTrigger(Context context) {
        super(2000L, OpeningType.PROXIMITY);
    }

    @Override
    public boolean isInRange(Reader reader) {
        return reader.getRssi() >= TAP_RSSI;
    }
}
