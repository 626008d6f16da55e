// Stand-in for the HID Origo SDK's base class of statistics events (not served; minified in the
// tree as com.hid.origo.statistics.a_2): an event type and the attributes sent with it.
package com.hid.origo.statistics;

import java.util.Collections;
import java.util.Map;

public abstract class OrigoStatisticsEvent {
    private final StatisticsEvent.EventType eventType;

    protected OrigoStatisticsEvent(StatisticsEvent.EventType eventType) {
        this.eventType = eventType;
    }

    public StatisticsEvent.EventType getEventType() {
        return eventType;
    }

    /** The attributes sent with the event; none unless a subclass adds them. */
    public Map<String, Number> nfcVerified() {
        return Collections.emptyMap();
    }
}
