// Stand-in for com.hid.origo.statistics.StatisticsEvent (HID Origo SDK, not served): the kinds of
// usage events the SDK counts.
package com.hid.origo.statistics;

public final class StatisticsEvent {
    private StatisticsEvent() {
    }

    public enum EventType {
        APP_STARTED,
        KEY_UPDATED,
        KEY_REVOKED,
        READER_OPENED,
        READER_FAILED
    }
}
