// Stand-in for the ASSA ABLOY Mobile Keys SDK's NfcConfiguration (not served; package as the tree
// names it): a plain set of NFC parameters made with its Builder.
package com.assaabloy.mobilekeys.api.hce;

public final class NfcConfiguration implements NfcParameters {
    private final AttemptNfcPredicate predicate;
    private final boolean attemptNfcWithScreenOff;
    private final int numberOfNfcTransactionsNeeded;
    private final int timeout;
    private final int transactionBackOff;

    NfcConfiguration(Builder b) {
        predicate = b.predicate;
        attemptNfcWithScreenOff = b.attemptNfcWithScreenOff;
        numberOfNfcTransactionsNeeded = b.numberOfNfcTransactionsNeeded;
        timeout = b.timeout;
        transactionBackOff = b.transactionBackOff;
    }

    @Override
    public AttemptNfcPredicate attemptNfcPredicate() {
        return predicate;
    }

    @Override
    public boolean attemptNfcWithScreenOff() {
        return attemptNfcWithScreenOff;
    }

    @Override
    public int numberOfNfcTransactionsNeeded() {
        return numberOfNfcTransactionsNeeded;
    }

    @Override
    public int timeout() {
        return timeout;
    }

    @Override
    public int transactionBackOff() {
        return transactionBackOff;
    }

    public static final class Builder {
        AttemptNfcPredicate predicate = () -> true;
        boolean attemptNfcWithScreenOff;
        int numberOfNfcTransactionsNeeded = 1;
        int timeout = 5000;
        int transactionBackOff;

        public Builder setAttemptNfcPredicate(AttemptNfcPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        /** "unsafe": NFC with the screen off lets a reader be used from a pocket. */
        public Builder unsafe_setAttemptNfcWithScreenOff(boolean attempt) {
            this.attemptNfcWithScreenOff = attempt;
            return this;
        }

        public Builder setNumberOfNfcTransactionsNeeded(int count) {
            this.numberOfNfcTransactionsNeeded = count;
            return this;
        }


        public Builder setTransactionBackOff(int backOff) {
            this.transactionBackOff = backOff;
            return this;
        }

        public NfcConfiguration build() {
            return new NfcConfiguration(this);
        }
    }
}
