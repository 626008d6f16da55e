// Stand-in for the ASSA ABLOY Mobile Keys SDK's NfcParameters (not served; package as the tree
// names it): the NFC (HCE) settings the SDK reads.
package com.assaabloy.mobilekeys.api.hce;

public interface NfcParameters {
    AttemptNfcPredicate attemptNfcPredicate();

    boolean attemptNfcWithScreenOff();

    int numberOfNfcTransactionsNeeded();

    int timeout();

    int transactionBackOff();
}
