// Stand-in for the HID Origo SDK's endpoint info (not served).
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.EndpointInfo;

public final class OrigoEndpointInfo {
    private final EndpointInfo info;

    public OrigoEndpointInfo(EndpointInfo info) {
        this.info = info;
    }

    public String getSeosId() {
        return info.getSeosId();
    }

}
