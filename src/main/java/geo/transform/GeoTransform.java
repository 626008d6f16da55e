/*
 * Maps local pixel points to geographic coordinates using two anchors, each pairing a pixel point
 * with geographic coordinates, through a spherical Mercator projection. The constructor derives a
 * y-stretch factor, two perpendicular axes aligned with the Mercator diagonal, and matching
 * midpoints in both spaces. localToGeo projects a point onto those axes, offsets the origin in
 * Mercator space and converts back. geoToPoint and pointToGeo are the forward and inverse
 * projections, sharing one constant R as sphere radius, with angles in radians.
 */
package geo.transform;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;
import com.elderex.indoorlocation.implementation.coordinates.ElderexGeoAnchorPair;

import app.platform.GeoMath;

public class GeoTransform {

    /**
     * X axis.
     */
    public Vector2 axisX;

    /**
     * Y axis.
     */
    public Vector2 axisY;

    /**
     * Scaling factor.
     */
    public double scaleMagnitude;

    /**
     * Origin.
     */
    public ElderexCoordinates2D origin;

    /**
     * Reference point in cartesian coordinates.
     */
    public ElderexPoint referencePoint;

    /**
     * Scale.
     */
    public double scale = 1.0;

    /**
     * Constructor.
     *
     * @param pair geo pairs
     */
    public GeoTransform(ElderexGeoAnchorPair pair) {
        // With a null pair every field except scale stays null, so localToGeo needs a non-null
        // pair here.
        if (pair != null) {
            ElderexPoint topLeftMercat =
                    geoToPoint(pair.topLeft.coordinates.b());
            ElderexPoint bottomRightMerkat =
                    geoToPoint(pair.bottomRight.coordinates.b());
            double widthPixels = pair.bottomRight.point.x - pair.topLeft.point.x,
                    heightPixels = pair.bottomRight.point.y - pair.topLeft.point.y,
                    widthMeters = Math.abs(bottomRightMerkat.x
                            - topLeftMercat.x);
            // Ratio of Mercator aspect to pixel aspect, applied to pixel y so both rectangles
            // share proportions; e.g. 200×100 pixels over a 400×400 Mercator box gives scale =
            // 200·400/(100·400) = 2, so pixel height 100 becomes 200.
            scale =
                    widthPixels * Math.abs(
                            bottomRightMerkat.y
                                    - topLeftMercat.y) / (heightPixels * widthMeters);
            // mercatAngle equals atan2(mercatY, mercatX), the Mercator angle of the top-left to
            // bottom-right diagonal, while localXMax and localYMax are the same diagonal in
            // stretched pixels.
            double localXMax =
                    pair.bottomRight.point.x
                            - pair.topLeft.point.x,
                    localYMax =
                            pair.bottomRight.point.y * scale
                                    - pair.topLeft.point.y * scale,
                    mercatX = bottomRightMerkat.x
                            - topLeftMercat.x,
                    mercatY =
                            (bottomRightMerkat.y
                                    - topLeftMercat.y),
                    mercatAngle =
                            -Math.atan2(-mercatY, mercatX);
            double cosAngle = Math.cos(mercatAngle),
                    sinAngle = Math.sin(mercatAngle);
            // Rotates the stretched pixel diagonal by the Mercator diagonal angle, using the same
            // formula as rotate.
            axisX =
                    new Vector2(
                            cosAngle * localXMax - sinAngle
                                    * localYMax,
                            cosAngle * localYMax + sinAngle
                                    * localXMax);
            // Dividing by the anchors' separation from GeoMath.distanceMeters makes the axis
            // length the stretched pixel diagonal per unit of that distance.
            double scalDx =
                    1.0 / GeoMath.distanceMeters(pair.topLeft.coordinates,
                            pair.bottomRight.coordinates);
            axisX.x *= scalDx;
            axisX.y *= scalDx;
            // axisY is axisX turned a quarter turn with the same length, so the two axes are
            // perpendicular.
            axisY =
                    rotate(axisX, 0.5 * Math.PI);
            scaleMagnitude =
                    Math.sqrt(
                            Math.pow(axisX.x, 2)
                                    + Math.pow(axisX.y, 2));
            // origin is the geographic point at the Mercator midpoint between the anchors;
            // referencePoint below is its pixel counterpart.
            origin =
                    pointToGeo(new ElderexPoint(
                            0.5 * (topLeftMercat.x + bottomRightMerkat.x),
                            0.5 * (topLeftMercat.y + bottomRightMerkat.y)));
            ElderexPoint topLeft = pair.topLeft.point,
                    bottomRight =
                            new ElderexPoint(
                                    pair.bottomRight.point.x,
                                    pair.bottomRight.point.y * scale);
            referencePoint =
                    new ElderexPoint(
                            0.5 * (topLeft.x + bottomRight.x),
                            0.5 * (topLeft.y + bottomRight.y));
        }
    }

    /**
     * @param v   Vector
     * @param rad Angle
     * @return A rotated Vector
     */
    public final Vector2 rotate(Vector2 v,
                                double rad) {
        // Counterclockwise rotation; e.g. rotate((1, 0), π/2) gives about (0, 1).
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        return new Vector2(c * v.x - s * v.y, c * v.y + s * v.x);
    }

    /**
     * @param point local point
     * @return GPS coordinates.
     */
    public ElderexCoordinates2D localToGeo(ElderexPoint point) {
        double x = (point.x - referencePoint.x),
                y = (point.y * scale - referencePoint.y);
        // Projecting onto each axis and dividing by its squared length gives the point's component
        // along that axis in axis-length units.
        double coordX = dot(new Vector2(x, y), axisX);
        coordX /= dot(axisX, axisX);
        double coordY = dot(new Vector2(x, y), axisY);
        coordY /= dot(axisY, axisY);
        // 1/cosh(y/R) of the origin's Mercator y equals the cosine of its latitude, so dividing by
        // it applies the Mercator scale factor at the origin.
        double modif =
                1.0 / Math.cosh(geoToPoint(origin).y / 6.378137298257223E06);
        // Local y is subtracted, so a larger local y yields a smaller Mercator y.
        return pointToGeo(
                new ElderexPoint(
                        geoToPoint(origin).x + coordX / modif,
                        geoToPoint(origin).y - coordY / modif))
                .a();
    }

    /**
     * Points to geo coordinates.
     */
    public static ElderexCoordinates2D pointToGeo(ElderexPoint point) {
        // Inverse of geoToPoint: first value 2·atan(exp(y/R)) − π/2, second x/R, both in radians.
        return new ElderexCoordinates2D(
                Math.atan(
                        Math.exp(
                                point.y / 6.378137298257223E06
                        )
                ) * 2.0
                        - 0.5 * Math.PI,
                point.x
                        / 6.378137298257223E06
                        + 0.0);
    }

    /**
     * Geo coords to point.
     */
    public static ElderexPoint geoToPoint(ElderexCoordinates2D coordinate) {
        // Forward projection x = R·longitude, y = R·ln tan(π/4 + latitude/2); latitude 0,
        // longitude 0.01 gives (0.01R, 0).
        return new ElderexPoint(6.378137298257223E06 * (coordinate.longitude - 0.0),
                6.378137298257223E06
                        * Math.log(Math.tan(0.25 * Math.PI + 0.5
                        * coordinate.latitude)));
    }

    /**
     * Dot product.
     */
    public static double dot(Vector2 v1,
                             Vector2 v2) {
        return v1.x * v2.x + v1.y * v2.y;
    }

    /**
     * Two-dimensional vector.
     */
    public class Vector2 {

        public Vector2(double xPart, double yPart) {
            this.x = xPart;
            this.y = yPart;
        }

        public double x;
        public double y;
    }
}
