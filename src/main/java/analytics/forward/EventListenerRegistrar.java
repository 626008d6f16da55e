package analytics.forward;

import connector.ServiceHost;
import events.EventSource;

public final class EventListenerRegistrar {
    public final ServiceHost.ServiceBridge bridge;

    public EventListenerRegistrar(EventSource eventSource, ServiceHost.ServiceBridge serviceBridge) {
        this.bridge = serviceBridge;
        // From construction on, every event from the source goes through the crash filter to the
        // bridge.
        eventSource.addListener(new CrashFilterEventListener(this));
    }
}
