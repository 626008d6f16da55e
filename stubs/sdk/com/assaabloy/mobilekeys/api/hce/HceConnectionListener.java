// Stand-in for com.assaabloy.mobilekeys.api.hce.HceConnectionListener (ASSA ABLOY Mobile Keys SDK,
// not served): told about NFC (host card emulation) sessions with a reader.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int status);

    void onHceSessionInfo(ReaderConnectionInfoType type);
}
