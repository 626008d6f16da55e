// Stand-in for com.assaabloy.mobilekeys.api.ble.OpeningTrigger (ASSA ABLOY Mobile Keys SDK, not
// served): decides, for each reader seen while scanning, whether to open it. The reader connection
// controller calls these hooks: create/start when scanning starts, stop when it stops, readers in
// range / none in range, one scan per reader seen, and session finished after an opening attempt.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningTrigger {
    private boolean started;

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onReadersInRange() {
    }

    public void onNoReadersInRange() {
    }

    public OpeningTriggerAction onScanReceived(Reader reader) {
        return OpeningTriggerAction.noOpening();
    }

    public void onSessionFinished(String sessionId, OpeningStatus status, OpeningType openingType) {
    }
}
