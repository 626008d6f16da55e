// Stand-in for the HID Origo SDK's statistics collector interface (not served; minified in the tree
// as com.hid.origo.statistics.b_2).
package com.hid.origo.statistics;

import events.StatisticsEventData;

public interface StatisticsCollector {
    void submit(StatisticsEventData data);

    void record(StatisticsEvent.EventType eventType);
}
