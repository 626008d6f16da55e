// Stand-in for com.assaabloy.mobilekeys.api.ReaderConnectionInfoType (ASSA ABLOY Mobile Keys SDK,
// not served): what an HCE session reports while it runs.
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionInfoType {
    SESSION_STARTED,
    KEY_SELECTED,
    NO_KEY_AVAILABLE
}
