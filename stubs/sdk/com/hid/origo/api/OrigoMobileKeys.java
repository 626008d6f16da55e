// Stand-in for the HID Origo SDK's mobile-keys interface (not served; the tree also refers to it
// minified as com.hid.origo.api.b_2).
package com.hid.origo.api;

import java.util.List;

public interface OrigoMobileKeys {
    void applicationStartup(OrigoMobileKeysCallback callback);

    /** Redeems an invitation code: sets up the endpoint if needed and receives the invited key. */
    void endpointSetup(OrigoMobileKeysCallback callback, String invitationCode);

    /** Fetches what the key server changed for this endpoint (new or revoked keys). */
    void endpointUpdate(OrigoMobileKeysCallback callback);

    boolean isEndpointSetupComplete();

    OrigoEndpointInfo getEndpointInfo() throws OrigoMobileKeysException;

    List<OrigoMobileKey> listMobileKeys() throws OrigoMobileKeysException;
}
