/*
 * Numeric helpers for positions. It rounds to a number of decimal places, measures straight-line
 * distance between planar points, and compares values within a tolerance. Two spherical formulas
 * work on latitude and longitude with an earth radius of 6378137.298257223 m: one finds the point
 * reached from a start along a bearing, and one gives the great-circle distance between two
 * coordinates. destinationPoint passes its start through b() first, while distanceMeters applies
 * sin and cos to its coordinates as given.
 */
package app.platform;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;

public class GeoMath {

    /**
     * Scales by 10^decimalPlaces, rounds to the nearest long and scales back. For example,
     * roundTo(3.14159, 2) computes round(314.159) = 314, then 314/100 = 3.14.
     */
    public static double roundTo(double number, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException();
        }
        long multiplier = (long) Math.pow(10, decimalPlaces);
        return (double) Math.round(number * multiplier) / multiplier;
    }

    /**
     * Euclidean distance: points (0,0) and (3,4) give sqrt(9+16) = 5.
     */
    public static double distance(ElderexPoint a, ElderexPoint b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    public static ElderexCoordinates2D destinationPoint(ElderexCoordinates2D start, double distance, double bearing) {
        ElderexCoordinates2D startRads = start.b();
        // Converts metres into an angle in radians on the sphere, so about 6378137 m gives 1
        // radian.
        double dist = distance / 6378137.298257223;
        // The bearing is used as radians with no conversion.
        double radBearing = bearing;

        // Sine of the destination latitude; with dist 0 it equals sin(start latitude), so the
        // latitude is unchanged.
        double casa = Math.sin(startRads.latitude) * Math.cos(dist)
                + Math.cos(startRads.latitude) * Math.sin(dist) * Math.cos(radBearing);
        double radLatB = Math.asin(casa);

        double casb = Math.sin(radBearing) * Math.sin(dist) * Math.cos(startRads.latitude);
        // The atan2 offset is added to the start longitude without wrapping, so the result may
        // fall outside the plus or minus pi range.
        double radLonB = startRads.longitude + Math.atan2(casb, Math.cos(dist) - Math.sin(startRads.latitude) * Math.sin(radLatB));

        return new ElderexCoordinates2D(radLatB, radLonB);
    }

    /**
     * Haversine distance; it returns null instead of throwing when either coordinate is null.
     */
    public static Double distanceMeters(ElderexCoordinates2D startCoords, ElderexCoordinates2D endCoords) {
        if (startCoords == null || endCoords == null) {
            return null;
        }

        double dLat = endCoords.latitude - startCoords.latitude;
        double dLon = endCoords.longitude - startCoords.longitude;

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.sin(dLon / 2) * (Math.sin(dLon / 2)
                * (Math.cos(endCoords.latitude) * Math.cos(startCoords.latitude)));

        // c is half the central angle, which is why the result multiplies by twice the radius.
        // Identical points give a = 0, c = 0 and a distance of 0.
        double c = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // twice the earth radius in meters
        return 12756274.596514447 * c;
    }
    /**
     * Inclusive tolerance of 10^-decimals: 1.004 and 1.005 with 2 decimals differ by 0.001, which
     * is within 0.01, so the result is true.
     */
    public static boolean isEqualWithin(double first, double second, int decimals) {
        return Math.abs(first - second) <= Math.pow(10, -decimals);
    }
}
