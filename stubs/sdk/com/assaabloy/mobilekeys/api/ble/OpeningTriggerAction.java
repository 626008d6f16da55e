// Stand-in for com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction (ASSA ABLOY Mobile Keys SDK,
// not served): what an opening trigger answers for a scanned reader, open it or leave it.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningTriggerAction {

    public enum OpeningAction {
        NONE,
        OPEN
    }

    private static final OpeningTriggerAction NO_OPENING = new OpeningTriggerAction(OpeningAction.NONE, null);

    private final OpeningAction action;
    private final OpeningType openingType;

    private OpeningTriggerAction(OpeningAction action, OpeningType openingType) {
        this.action = action;
        this.openingType = openingType;
    }

    public static OpeningTriggerAction noOpening() {
        return NO_OPENING;
    }

    public static OpeningTriggerAction open(OpeningType openingType) {
        return new OpeningTriggerAction(OpeningAction.OPEN, openingType);
    }

    public OpeningAction action() {
        return action;
    }

    public OpeningType openingType() {
        return openingType;
    }
}
