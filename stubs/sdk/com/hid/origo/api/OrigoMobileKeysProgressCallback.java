// Stand-in for the HID Origo SDK's transaction callback with progress (not served). The progress
// event type is the SDK's own wrapper, which the tree keeps as app.mobilekeys.ProgressEventWrapper.
package com.hid.origo.api;

import app.mobilekeys.ProgressEventWrapper;

public interface OrigoMobileKeysProgressCallback extends OrigoMobileKeysCallback {
    void handleMobileKeysTransactionProgress(ProgressEventWrapper event);
}
