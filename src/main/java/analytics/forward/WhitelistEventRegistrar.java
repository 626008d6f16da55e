package analytics.forward;

import java.util.HashSet;
import java.util.Set;

import connector.ServiceHost;
import events.EventSource;

public final class WhitelistEventRegistrar {
    public final Set<String> allowedEvents;
    public final ServiceHost.ServiceBridge bridge;

    public WhitelistEventRegistrar(EventSource eventSource, ServiceHost.ServiceBridge serviceBridge) {
        this.bridge = serviceBridge;
        eventSource.addListener(new WhitelistEventListener(this));
        // The set starts empty, so the listener forwards nothing until names are added here.
        this.allowedEvents = new HashSet();
    }
}
