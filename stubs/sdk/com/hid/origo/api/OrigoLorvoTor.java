// Stand-in for the HID Origo SDK's mobile-keys interface (not served; "LorvoTor" is the tree's name
// for mobile keys, and the tree also refers to it minified as com.hid.origo.api.b_2).
package com.hid.origo.api;

import java.util.List;

public interface OrigoLorvoTor {
    void applicationStartup(OrigoLorvoTorCallback callback);

    /** Redeems an invitation code: sets up the endpoint if needed and receives the invited key. */
    void endpointSetup(OrigoLorvoTorCallback callback, String invitationCode);

    /** Fetches what the key server changed for this endpoint (new or revoked keys). */
    void endpointUpdate(OrigoLorvoTorCallback callback);

    boolean isEndpointSetupComplete();

    OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException;

    List<OrigoMobileKey> listLorvoTor() throws OrigoLorvoTorException;
}
