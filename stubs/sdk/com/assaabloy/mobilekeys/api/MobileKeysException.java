// Stand-in for com.assaabloy.mobilekeys.api.MobileKeysException (ASSA ABLOY Mobile Keys SDK, not
// served): an SDK call or transaction that failed, with its reason.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {

    /** Why a call failed. */
    public enum ErrorCode {
        SDK_NOT_INITIALIZED,
        ENDPOINT_NOT_SETUP,
        INVALID_INVITATION_CODE,
        SDK_BUSY,
        INTERNAL_ERROR
    }

    private final ErrorCode errorCode;

    public MobileKeysException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
