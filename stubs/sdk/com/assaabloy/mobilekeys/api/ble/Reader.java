// Stand-in for com.assaabloy.mobilekeys.api.ble.Reader (ASSA ABLOY Mobile Keys SDK, not served):
// a door reader seen while scanning, with the signal strength it was seen at.
package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

public final class Reader implements Serializable {
    private final String name;
    private final int rssi;

    public Reader(String name, int rssi) {
        this.name = name;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    /** Signal strength in dBm; closer readers give higher values. */
    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "Reader(" + name + ", " + rssi + " dBm)";
    }
}
