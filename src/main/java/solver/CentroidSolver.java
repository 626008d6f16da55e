package solver;

import com.elderex.indoorlocation.ElderexPoint;
import com.elderex.indoorlocation.implementation.ILBeacon;

import java.util.List;

/**
 * The centroid of the beacons' map positions, each weighted by the inverse of its estimated
 * distance (nearer beacons pull harder). Beacons without a position are skipped; none gives null.
 */
public class CentroidSolver {
    public static ElderexPoint centroid(List<ILBeacon> beacons) {
        double sumX = 0.0;
        double sumY = 0.0;
        double weights = 0.0;
        for (ILBeacon beacon : beacons) {
            if (beacon.position == null) {
                continue;
            }
            double distance = beacon.getDistance();
            double weight = distance > 0 ? 1.0 / distance : 1.0;
            sumX += beacon.position.x * weight;
            sumY += beacon.position.y * weight;
            weights += weight;
        }
        if (weights == 0.0) {
            return null;
        }
        return new ElderexPoint(sumX / weights, sumY / weights);
    }
}
