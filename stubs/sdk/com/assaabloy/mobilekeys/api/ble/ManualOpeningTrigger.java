// Stand-in for com.assaabloy.mobilekeys.api.ble.ManualOpeningTrigger (ASSA ABLOY Mobile Keys SDK,
// not served): a trigger that never opens by itself; the app decides in onScanReceived.
package com.assaabloy.mobilekeys.api.ble;

public class ManualOpeningTrigger extends OpeningTrigger {
}
