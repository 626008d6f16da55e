// Stand-in for the HID Origo SDK's API error codes (not served). origoApiErrorCode maps an HTTP
// status of the key server to a code.
package com.hid.origo.api;

public enum OrigoMobileKeysApiErrorCode {
    INVALID_INVITATION_CODE,
    ENDPOINT_NOT_SETUP,
    SDK_NOT_INITIALIZED,
    SDK_BUSY,
    UNAUTHORIZED,
    NOT_FOUND,
    SERVER_ERROR,
    INTERNAL_ERROR;

    public static OrigoMobileKeysApiErrorCode origoApiErrorCode(int httpStatus) {
        if (httpStatus == 401 || httpStatus == 403) {
            return UNAUTHORIZED;
        }
        if (httpStatus == 404) {
            return NOT_FOUND;
        }
        if (httpStatus >= 500) {
            return SERVER_ERROR;
        }
        return INTERNAL_ERROR;
    }
}
