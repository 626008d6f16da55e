/*
 * A zone backed by a shape, exposing its id, name and tags through the Zone interface along with
 * geometry against the shape's point list. signedDistance uses distanceToSegment to find the
 * smallest distance from a point to any edge of the closed outline. It makes that distance
 * negative when containsPoint reports the point inside. Both geometry methods read the point views
 * that the shape mapper fills while parsing, so they need a zone that came through that parse.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.elderex.indoorlocation.ElderexPoint;

import java.util.Iterator;
import java.util.List;

import app.platform.GeoMath;
import location.Zone;

@JsonObject
public class ElderexZone implements Zone {

    @JsonField
    public int id;
    @JsonField
    public String name;
    @JsonField
    public List<String> tags;
    @JsonField
    public ElderexShape shape;
    @JsonField(name = "rgb_color")
    public String rgbColor;

    /**
     * Projects p onto the line through p1 and p2, keeps the projection within the segment, and
     * measures to that nearest point with GeoMath.distance. For example, p1=(0,0), p2=(4,0) and
     * p=(2,3) give param 0.5, so the nearest point is (2,0).
     */
    public static double distanceToSegment(ElderexPoint p, ElderexPoint p1, ElderexPoint p2) {

        double C = p2.x - p1.x;
        double D = p2.y - p1.y;

        // zero-length segment
        if (C == 0 && D == 0) {
            return GeoMath.distance(p, p1);
        }

        double A = p.x - p1.x;
        double B = p.y - p1.y;

        double dot = A * C + B * D;
        double len_sq = C * C + D * D;
        double param = dot / len_sq;

        // A param below 0 or above 1 means the projection falls before p1 or past p2, so the
        // matching endpoint is the nearest point.
        if (param < 0) {
            return GeoMath.distance(p, p1);
        }
        else if (param > 1) {
            return GeoMath.distance(p, p2);
        }

        return GeoMath.distance(p, new ElderexPoint(p1.x + param * C, p1.y + param * D));
    }

    @Override
    public List<String> getTags() {

        return this.tags;
    }

    public double signedDistance(ElderexPoint point) {

        double minDistance = Double.MAX_VALUE;

        int count = shape.points.size();

        // Index i pairs with i+1 and the last point wraps back to the first, so the outline is
        // treated as closed; pairs of equal points, such as a closing duplicate, are skipped.
        for (int i = 0; i < count; i++) {
            ElderexPoint p1 = shape.points.get(i);
            ElderexPoint p2;
            if (i + 1 < count) {
                p2 = shape.points.get(i + 1);
            }
            else {
                p2 = shape.points.get(0);
            }

            if (p1.equals(p2)) continue;

            double distance = distanceToSegment(point, p1, p2);
            if (minDistance == Double.MAX_VALUE || minDistance > distance) {
                minDistance = distance;
            }
        }

        // With no usable edge the minimum stays at Double.MAX_VALUE and is returned unchanged,
        // without the inside test.
        if (minDistance != Double.MAX_VALUE && containsPoint(point)) {
            return 0 - minDistance;
        }
        else {
            return minDistance;
        }
    }

    @Override
    public int getId() {

        return this.id;
    }

    public boolean containsPoint(ElderexPoint point) {

        double[] xs = shape.xs,
                ys = shape.ys;

        double x = point.x;
        double y = point.y;

        int pointCount;

        // For any type other than polygon, the final stored point is left out of the count.
        if (shape.type.equals("polygon"))
            pointCount = shape.points.size();
        else
            pointCount = shape.points.size() - 1; // last point equals first

        boolean inside = false;
        // Even-odd ray casting: each edge that straddles the horizontal line through the point and
        // crosses it to the left of x flips inside, so an odd number of crossings means the point
        // is inside.
        for (int i = 0, j = pointCount - 1; i < pointCount; j = i++) {
            if ((ys[i] < y && ys[j] >= y
                    || ys[j] < y && ys[i] >= y) && (xs[i] <= x || xs[j] <= x) && (xs[i] + (y - ys[i]) / (ys[j] - ys[i]) * (xs[j] - xs[i]) < x)) {

                inside = !inside;
            }
        }

        return inside;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final ElderexZone other = (ElderexZone) obj;
        // Two zones are equal when both name and id match; tags and shape are not compared.
        return this.name.equals(other.name) && this.id == other.id;
    }

    public ElderexZone() {

    }

    @Override
    public String getName() {
        return name;
    }
}
