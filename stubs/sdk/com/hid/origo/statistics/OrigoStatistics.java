// Stand-in for the HID Origo SDK's statistics collector (not served; minified in the tree as
// com.hid.origo.statistics.c_2). It keeps the events of this run, tagged with the app key and the
// device description; there is no statistics server here, so nothing is sent.
package com.hid.origo.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import events.StatisticsEventData;

public final class OrigoStatistics implements StatisticsCollector {
    public final String appKey;
    public final String packageKey;
    public final String deviceInfo;
    public final String apiVersion;
    private final List<StatisticsEventData> events = new ArrayList<>();
    private boolean started;

    public OrigoStatistics(Context context, String appKey, String packageKey, String deviceInfo, String apiVersion) {
        this.appKey = appKey;
        this.packageKey = packageKey;
        this.deviceInfo = deviceInfo;
        this.apiVersion = apiVersion;
    }

    /** Starts collecting; events submitted before this are dropped. */
    public synchronized void start() {
        started = true;
    }

    @Override
    public synchronized void submit(StatisticsEventData data) {
        if (started) {
            events.add(data);
        }
    }

    @Override
    public void record(StatisticsEvent.EventType eventType) {
        submit(new StatisticsEventData(eventType));
    }

}
