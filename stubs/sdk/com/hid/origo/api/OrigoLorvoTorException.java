// Stand-in for the HID Origo SDK's mobile-keys exception (not served; "LorvoTor" is the tree's name
// for mobile keys): an error code and the message of its cause.
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.MobileKeysException;

public class OrigoLorvoTorException extends Exception {
    private final OrigoLorvoTorApiErrorCode errorCode;
    private final String causeMessage;

    public OrigoLorvoTorException(OrigoLorvoTorApiErrorCode errorCode, String causeMessage) {
        super(errorCode + ": " + causeMessage);
        this.errorCode = errorCode;
        this.causeMessage = causeMessage;
    }

    public OrigoLorvoTorException(MobileKeysException cause) {
        super(cause.getMessage(), cause);
        this.errorCode = OrigoLorvoTorApiErrorCode.valueOf(cause.getErrorCode().name());
        this.causeMessage = cause.getMessage();
    }

    public OrigoLorvoTorApiErrorCode getErrorCode() {
        return errorCode;
    }

    public String getCauseMessage() {
        return causeMessage;
    }
}
