/*
 * When run, gets the listener from the owning fetch listener's manager and tells it the scan has
 * stopped; it does nothing when no listener is set.
 */
package com.elderex.indoorlocation.implementation;

import location.IndoorLocationListener;

public class StopScanRunnable implements Runnable {
    public final IndoorLocationManager.FetchListener owner;

    public StopScanRunnable(IndoorLocationManager.FetchListener c) {

        this.owner = c;
    }

    @Override
    public void run() {

        IndoorLocationListener listener = this.owner.manager.getListener();

        // report to listener if one is set
        if (listener != null) {

            listener.onScanStopped();
        }
    }
}
