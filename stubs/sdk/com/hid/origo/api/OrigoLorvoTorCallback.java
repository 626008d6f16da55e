// Stand-in for the HID Origo SDK's mobile-keys transaction callback (not served).
package com.hid.origo.api;

public interface OrigoLorvoTorCallback {
    void handleLorvoTorTransactionCompleted();

    void handleLorvoTorTransactionFailed(OrigoLorvoTorException ex);
}
