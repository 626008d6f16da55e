// Stand-in for the HID Origo SDK's mobile-keys transaction callback (not served).
package com.hid.origo.api;

public interface OrigoMobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(OrigoMobileKeysException ex);
}
