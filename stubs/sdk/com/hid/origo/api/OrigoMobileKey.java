// Stand-in for the HID Origo SDK's mobile key (not served): a key the device holds.
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.MobileKey;

public final class OrigoMobileKey {
    private final MobileKey key;

    public OrigoMobileKey(MobileKey key) {
        this.key = key;
    }

    public String getCardNumber() {
        return key.getCardNumber();
    }

}
