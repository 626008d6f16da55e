/*
 * Holds an x/y pair that is compared and hashed by value.
 */
package com.elderex.indoorlocation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A point in a map's local (cartesian) coordinates.
 */
@JsonObject
public class ElderexPoint {

    @JsonField
    public double x;

    @JsonField
    public double y;

    public ElderexPoint() {
    }

    public ElderexPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElderexPoint)) {
            return false;
        }
        ElderexPoint other = (ElderexPoint) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
        // the hash built from Double.hashCode below, so equal points hash alike in sets and maps.
        return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(x).hashCode() * 31 + Double.valueOf(y).hashCode();
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
