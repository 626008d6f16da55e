// Stand-in for com.assaabloy.mobilekeys.api.MobileKeysCallback (ASSA ABLOY Mobile Keys SDK, not
// served): the outcome of an SDK transaction (start-up, endpoint set-up, endpoint update).
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException e);
}
