// Stand-in for com.assaabloy.mobilekeys.api.EventParameters (ASSA ABLOY Mobile Keys SDK, not served):
// extra values the app attaches to the SDK's statistics events.
package com.assaabloy.mobilekeys.api;

public interface EventParameters {
    Short customEventValue();
}
