// Stand-in for com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener (ASSA ABLOY Mobile Keys
// SDK, not served): told about BLE reader connections through ReaderConnectionCallback.
package com.assaabloy.mobilekeys.api.ble;

public interface ReaderConnectionListener {
    void onReaderConnectionOpened(Reader reader, OpeningType openingType);

    void onReaderConnectionClosed(Reader reader, OpeningResult openingResult);

    void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus);
}
