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
    public static double scale = 1.0;

    /**
     * Constructor.
     *
     * @param pair geo pairs
     */
    public GeoTransform(ElderexGeoAnchorPair pair) {
        if (pair != null) {
            ElderexPoint topLeftMercat =
                    geoToPoint(pair.a.e.b());
            ElderexPoint bottomRightMerkat =
                    geoToPoint(pair.b.e.b());
            double widthPixels = pair.b.f.a - pair.a.f.a,
                    heightPixels = pair.b.f.b - pair.a.f.b,
                    widthMeters = Math.abs(bottomRightMerkat.a
                            - topLeftMercat.a);
            scale =
                    widthPixels * Math.abs(
                            bottomRightMerkat.b
                                    - topLeftMercat.b) / (heightPixels * widthMeters);
            double localXMax =
                    pair.b.f.a
                            - pair.a.f.a,
                    localYMax =
                            pair.b.f.b * scale
                                    - pair.a.f.b * scale,
                    mercatX = bottomRightMerkat.a
                            - topLeftMercat.a,
                    mercatY =
                            (bottomRightMerkat.b
                                    - topLeftMercat.b),
                    mercatAngle =
                            -Math.atan2(-mercatY, mercatX);
            double cosAngle = Math.cos(mercatAngle),
                    sinAngle = Math.sin(mercatAngle);
            axisX =
                    new Vector2(
                            cosAngle * localXMax - sinAngle
                                    * localYMax,
                            cosAngle * localYMax + sinAngle
                                    * localXMax);
            double scalDx =
                    1.0 / GeoMath.distanceMeters(pair.a.e,
                            pair.b.e);
            axisX.x *= scalDx;
            axisX.y *= scalDx;
            axisY =
                    rotate(axisX, 0.5 * Math.PI);
            scaleMagnitude =
                    Math.sqrt(
                            Math.pow(axisX.x, 2)
                                    + Math.pow(axisX.y, 2));
            origin =
                    pointToGeo(new ElderexPoint(
                            0.5 * (topLeftMercat.a + bottomRightMerkat.a),
                            0.5 * (topLeftMercat.b + bottomRightMerkat.b)));
            ElderexPoint topLeft = pair.a.f,
                    bottomRight =
                            new ElderexPoint(
                                    pair.b.f.a,
                                    pair.b.f.b * scale);
            referencePoint =
                    new ElderexPoint(
                            0.5 * (topLeft.a + bottomRight.a),
                            0.5 * (topLeft.b + bottomRight.b));
        }
    }

    /**
     * @param v   Vector
     * @param rad Angle
     * @return A rotated Vector
     */
    public final Vector2 rotate(Vector2 v,
                                double rad) {
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        return new Vector2(c * v.x - s * v.y, c * v.y + s * v.x);
    }

    /**
     * @param point local point
     * @return GPS coordinates.
     */
    public ElderexCoordinates2D localToGeo(ElderexPoint point) {
        double x = (point.a - referencePoint.a),
                y = (point.b * scale - referencePoint.b);
        double coordX = dot(new Vector2(x, y), axisX);
        coordX /= dot(axisX, axisX);
        double coordY = dot(new Vector2(x, y), axisY);
        coordY /= dot(axisY, axisY);
        double modif =
                1.0 / Math.cosh(geoToPoint(origin).b / 6.378137298257223E06);
        return pointToGeo(
                new ElderexPoint(
                        geoToPoint(origin).a + coordX / modif,
                        geoToPoint(origin).b - coordY / modif))
                .a();
    }

    /**
     * Points to geo coordinates.
     */
    public static ElderexCoordinates2D pointToGeo(ElderexPoint point) {
        return new ElderexCoordinates2D(
                Math.atan(
                        Math.exp(
                                point.b / 6.378137298257223E06
                        )
                ) * 2.0
                        - 0.5 * Math.PI,
                point.a
                        / 6.378137298257223E06
                        + 0.0);
    }

    /**
     * Geo coords to point.
     */
    public static ElderexPoint geoToPoint(ElderexCoordinates2D coordinate) {
        return new ElderexPoint(6.378137298257223E06 * (coordinate.b - 0.0),
                6.378137298257223E06
                        * Math.log(Math.tan(0.25 * Math.PI + 0.5
                        * coordinate.a)));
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
