// Stand-in for com.assaabloy.mobilekeys.api.EndpointInfo (ASSA ABLOY Mobile Keys SDK, not served):
// what the device knows of its own endpoint.
package com.assaabloy.mobilekeys.api;

public final class EndpointInfo {
    public static final String API_VERSION = "standin-1.0";

    private final String seosId;
    private final boolean setup;

    EndpointInfo(String seosId, boolean setup) {
        this.seosId = seosId;
        this.setup = setup;
    }

    /** The endpoint's SEOS id, "0" before the endpoint is set up. */
    public String getSeosId() {
        return seosId;
    }


    public String getMobileKeysAPIVersion() {
        return API_VERSION;
    }
}
