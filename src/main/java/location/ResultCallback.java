package location;

import java.util.ArrayList;
import java.util.List;

/**
 * What the indoor-location engine reports to the screen that shows the position. The engine
 * (IndoorLocationManager2) reports under the second set of names; each reaches the screen's
 * name.
 */
public interface ResultCallback {
    void onMapChanged(String mapId, int level);

    void onBeaconsUpdated(List<Beacon> beacons);

    void onMovementChanged(boolean moving);

    void onPositionChanged(LocationFix locationFix);

    void onZonesChanged(List<Zone> zones);

    void onClosestPointChanged(LocationFix locationFix);

    void onClosestBeaconChanged(LocationFix locationFix);

    void onClosestZoneChanged(LocationFix locationFix);

    default void onRawPositionChanged(LocationFix locationFix) {
        onClosestPointChanged(locationFix);
    }

    default void onZoneChanged(LocationFix locationFix) {
        onClosestZoneChanged(locationFix);
    }

    default void onBeaconChanged(LocationFix locationFix) {
        onClosestBeaconChanged(locationFix);
    }

    default void onBeaconListUpdated(List<? extends Beacon> beacons) {
        onBeaconsUpdated(new ArrayList<Beacon>(beacons));
    }

    default void onSearchingChanged(boolean searching) {
        onMovementChanged(searching);
    }
}
