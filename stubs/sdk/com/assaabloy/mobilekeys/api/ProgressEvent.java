// Stand-in for com.assaabloy.mobilekeys.api.ProgressEvent (ASSA ABLOY Mobile Keys SDK, not served):
// a step of a running transaction.
package com.assaabloy.mobilekeys.api;

public final class ProgressEvent {
    private final String step;

    public ProgressEvent(String step) {
        this.step = step;
    }

    public String getStep() {
        return step;
    }

    @Override
    public String toString() {
        return "ProgressEvent(" + step + ")";
    }
}
