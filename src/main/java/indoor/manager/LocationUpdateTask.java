/*
 * Turns an outside coordinate into a location fix for the engine. When run, it logs the position
 * rounded through GeoMath.roundTo to six decimals, builds a LocationFix timestamped from the
 * Android Location and carrying the engine's gpsAccuracy, applies that fix to the engine, and then
 * notifies the beacon list when a map is current.
 */
package indoor.manager;

import android.location.Location;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.implementation.IndoorLocationManager2;

import app.platform.GeoMath;
import location.LocationFix;
import location.LocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class LocationUpdateTask implements Runnable {
    public final IndoorLocationManager2 engine;

    public final Location location;
    public final ElderexCoordinates2D coordinates;

    public LocationUpdateTask(IndoorLocationManager2 engine, ElderexCoordinates2D coordinates, Location location) {
        this.engine = engine;
        this.coordinates = coordinates;
        this.location = location;
    }

    @Override
    public void run() {
        LocationInfo geoInfo = new LocationInfo(null, coordinates, 0, null);
        IndoorLocationManager2 engine = this.engine;
        Objects.requireNonNull(engine);
        engine.logPosition(GeoMath.roundTo(geoInfo.coordinates.latitude, 6), GeoMath.roundTo(geoInfo.coordinates.longitude, 6), 2, new int[0]);
        // The same LocationInfo fills all three position slots, the list is empty, and the Date
        // comes from the Location's getTime() in milliseconds.
        LocationFix fix = new LocationFix(geoInfo, geoInfo, geoInfo, null, null, new ArrayList<>(), new Date(location.getTime()), 2, engine.gpsAccuracy);
        IndoorLocationManager2.applyResult(engine, fix);
        // The beacon list notification is sent with null, and only when the engine has a current
        // map.
        if (engine.currentMap != null) {
            IndoorLocationManager2.notifyBeaconList(engine, null);
        }
    }
}
