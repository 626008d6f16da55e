// Stand-in for com.assaabloy.mobilekeys.api.MobileKey (ASSA ABLOY Mobile Keys SDK, not served):
// one key held by the device, as issued when an invitation code was redeemed.
package com.assaabloy.mobilekeys.api;

public final class MobileKey {
    private final String cardNumber;
    private final String invitationCode;
    private final long issuedAt;

    MobileKey(String cardNumber, String invitationCode, long issuedAt) {
        this.cardNumber = cardNumber;
        this.invitationCode = invitationCode;
        this.issuedAt = issuedAt;
    }

    public String getCardNumber() {
        return cardNumber;
    }


    public long getIssuedAt() {
        return issuedAt;
    }
}
