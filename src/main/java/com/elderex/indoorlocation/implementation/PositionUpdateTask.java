/*
 * A Runnable that forwards a beacon list to IndoorLocationManager2.notifyBeaconList, using the
 * manager of the StrongestBeaconTask that created it.
 */
package com.elderex.indoorlocation.implementation;

import java.util.List;

public class PositionUpdateTask implements Runnable {

    public final IndoorLocationManager2.StrongestBeaconTask owner;
    public final List beacons;

    public PositionUpdateTask(IndoorLocationManager2.StrongestBeaconTask owner, List beacons) {
        this.owner = owner;
        this.beacons = beacons;
    }

    @Override
    public void run() {
        IndoorLocationManager2.notifyBeaconList(owner.manager, this.beacons);
    }
}
