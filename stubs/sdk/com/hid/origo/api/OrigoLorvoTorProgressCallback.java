// Stand-in for the HID Origo SDK's transaction callback with progress (not served). The progress
// event type is the SDK's own wrapper, which the tree keeps as app.lorvotor.ProgressEventWrapper.
package com.hid.origo.api;

import app.lorvotor.ProgressEventWrapper;

public interface OrigoLorvoTorProgressCallback extends OrigoLorvoTorCallback {
    void handleLorvoTorTransactionProgress(ProgressEventWrapper event);
}
