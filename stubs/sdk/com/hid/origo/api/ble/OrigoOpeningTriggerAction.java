// Stand-in for the HID Origo SDK's opening trigger action (not served): wraps the ASSA ABLOY action;
// getAamsRef() gives it back. b and c are the SDK's own static counters, which the tree's opening
// controllers read and write.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

public final class OrigoOpeningTriggerAction {
    public static int b;
    public static int c = 1;

    private final OpeningTriggerAction aamsRef;

    public OrigoOpeningTriggerAction(OpeningTriggerAction aamsRef) {
        this.aamsRef = aamsRef;
    }

    public OpeningTriggerAction getAamsRef() {
        return aamsRef;
    }
}
