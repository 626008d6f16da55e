package location;

import java.util.Date;
import java.util.List;

/**
 * One position update of the indoor-location engine: the raw solver position, the averaged one,
 * the one snapped on the map's graph (info), the closest beacon and zone, the zones it lies in,
 * its time, its source (0 beacons, 1 steps, 2 GPS, 4 strongest beacon) and its accuracy in meters.
 */
public class LocationFix {
    public final LocationInfo rawInfo;
    public final LocationInfo averagedInfo;
    public final LocationInfo info;
    public final Beacon beacon;
    public final Zone zone;
    public final List<Zone> zones;
    public final Date date;
    public final int source;
    public final double accuracy;

    public LocationFix(LocationInfo rawInfo, LocationInfo averagedInfo, LocationInfo info, Beacon beacon, Zone zone,
                       List<Zone> zones, Date date, int source, double accuracy) {
        this.rawInfo = rawInfo;
        this.averagedInfo = averagedInfo;
        this.info = info;
        this.beacon = beacon;
        this.zone = zone;
        this.zones = zones;
        this.date = date;
        this.source = source;
        this.accuracy = accuracy;
    }

    /** The position the app shows: the averaged one. */
    public LocationInfo getPosition() {
        return averagedInfo;
    }

    /** The position snapped onto the map's navigation graph (the closest navigable point). */
    public LocationInfo getClosestPoint() {
        return info;
    }

    public Beacon getClosestBeacon() {
        return beacon;
    }

    public Zone getClosestZone() {
        return zone;
    }
}
