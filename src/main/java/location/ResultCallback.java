package location;

import java.util.List;

/**
 * What the indoor-location engine reports to the screen that shows the position.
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
}
