package indoor.manager;

import android.location.Location;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.implementation.d_2;

import app.platform.GeoMath;
import indoor.api.LocationFix;
import indoor.api.LocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class LocationUpdateTask implements Runnable {
    public final d_2 engine;

    public final Location location;
    public final ElderexCoordinates2D coordinates;

    public LocationUpdateTask(d_2 engine, ElderexCoordinates2D coordinates, Location location) {
        this.engine = engine;
        this.coordinates = coordinates;
        this.location = location;
    }

    @Override
    public void run() {
        // Wraps only the coordinates, with level 0 and no other data.
        LocationInfo geoInfo = new LocationInfo(null, coordinates, 0, null);
        d_2 engine = this.engine;
        Objects.requireNonNull(engine);
        // Coordinates are rounded to 6 decimals first, e.g. 48.8566141 becomes 48.856614.
        engine.r(GeoMath.roundTo(geoInfo.coordinates.a, 6), GeoMath.roundTo(geoInfo.coordinates.b, 6), 2, new int[0]);
        // The same info fills all three positions, and the timestamp comes from the Location's
        // time in milliseconds.
        LocationFix fix = new LocationFix(geoInfo, geoInfo, geoInfo, null, null, new ArrayList<>(), new Date(location.getTime()), 2, engine.P);
        d_2.u(engine, fix);
        // t is called only when a current map is set.
        if (engine.B != null) {
            d_2.t(engine, null);
        }
    }
}
