// Stand-in for the HID Origo SDK's statistics event record (not served; the tree names it
// events.StatisticsEventData): one event and when it happened.
package events;

import com.hid.origo.statistics.StatisticsEvent;

public final class StatisticsEventData {
    public final StatisticsEvent.EventType eventType;
    public final long timestamp;

    public StatisticsEventData(StatisticsEvent.EventType eventType) {
        this.eventType = eventType;
        this.timestamp = System.currentTimeMillis();
    }
}
