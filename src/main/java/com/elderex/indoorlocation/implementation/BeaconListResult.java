/*
 * Exposes a beacon list built by a BeaconProcessingTask through the BeaconSource interface.
 * getBeaconCount reports the owning manager's maxRetries value rather than the size of the list.
 */
package com.elderex.indoorlocation.implementation;

import java.util.List;

import indoor.manager.BeaconSource;

public class BeaconListResult implements BeaconSource {
    public final IndoorLocationManager2.BeaconProcessingTask owner;
    public final List beacons;

    public BeaconListResult(IndoorLocationManager2.BeaconProcessingTask owner, List beacons) {

        this.owner = owner;
        this.beacons = beacons;
    }

    @Override
    public int getBeaconCount() {
        return owner.manager.maxRetries;
    }

    @Override
    public List<ILBeacon> getBeacons() {
        return beacons;
    }
}
