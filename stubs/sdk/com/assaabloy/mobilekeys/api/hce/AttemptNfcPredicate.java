// Stand-in for the ASSA ABLOY Mobile Keys SDK's AttemptNfcPredicate (not served; the tree names its
// package com.assaabloy.mobilekeys.api.hce): asked before an NFC transaction whether to attempt it.
package com.assaabloy.mobilekeys.api.hce;

public interface AttemptNfcPredicate {
    boolean attemptNfc();
}
