package location;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;

/**
 * A position: the point on the map, its geographic coordinates and the map's level.
 */
public class LocationInfo {
    public final ElderexPoint point;
    public final ElderexCoordinates2D coordinates;
    public final int level;
    public final String extLevel;

    public LocationInfo(ElderexPoint point, ElderexCoordinates2D coordinates, int level, String extLevel) {
        this.point = point;
        this.coordinates = coordinates;
        this.level = level;
        this.extLevel = extLevel;
    }
}
