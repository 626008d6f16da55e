/*
 * Periodic check, run on the manager's handler, that falls back to GPS when beacons have gone
 * quiet. Each run either starts GPS or reposts itself 5 s later. Once GPS starts, the watchdog is
 * not reposted here; stopGps schedules it again.
 */
package com.elderex.indoorlocation.implementation;

import android.bluetooth.BluetoothAdapter;

import com.elderex.indoorlocation.implementation.map.ElderexMap;

public class ScanWatchdog implements Runnable {
    public final IndoorLocationManager2 owner;

    public ScanWatchdog(IndoorLocationManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        IndoorLocationManager2 manager = this.owner;
        boolean shouldStartGps;
        // Beacons count as quiet after 5 s without a fix. With no map, or a map switchable to
        // outdoor, GPS starts at once; otherwise the longer wait applies.
        if (manager.lastBeaconTime < System.currentTimeMillis() - 5000) {
            ElderexMap map = manager.currentMap;
            if (map != null && !map.switchableToOutdoor) {
                long lastBeaconTime = manager.lastBeaconTime;
                // Fall back to GPS only after 45 s without beacons while Bluetooth is on
                if (lastBeaconTime == 0 || lastBeaconTime >= System.currentTimeMillis() - 45000
                        || BluetoothAdapter.getDefaultAdapter() == null
                        || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    shouldStartGps = false;
                } else {
                    shouldStartGps = true;
                }
            } else {
                shouldStartGps = true;
            }
        } else {
            shouldStartGps = false;
        }
        if (shouldStartGps) {
            this.owner.startGps();
        } else {
            this.owner.handler.postDelayed(this, 5000);
        }
    }
}
