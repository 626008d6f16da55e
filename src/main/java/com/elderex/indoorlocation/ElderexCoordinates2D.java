package com.elderex.indoorlocation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Geographic coordinates. The values are held either in radians (the two-argument constructor, as
 * the map transforms produce them) or in degrees (the three-argument constructor with false, as a
 * GPS fix gives them); a() gives them in degrees, b() / toGeoPoint() / toLatLng() in radians.
 */
@JsonObject
public class ElderexCoordinates2D {

    @JsonField
    public double latitude;

    @JsonField
    public double longitude;

    public boolean radians = true;

    public ElderexCoordinates2D() {
    }

    public ElderexCoordinates2D(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public ElderexCoordinates2D(double latitude, double longitude, boolean radians) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radians = radians;
    }

    /** In degrees. */
    public ElderexCoordinates2D a() {
        if (!radians) {
            return this;
        }
        return new ElderexCoordinates2D(Math.toDegrees(latitude), Math.toDegrees(longitude), false);
    }

    /** In radians. */
    public ElderexCoordinates2D b() {
        if (radians) {
            return this;
        }
        return new ElderexCoordinates2D(Math.toRadians(latitude), Math.toRadians(longitude), true);
    }

    public ElderexCoordinates2D toGeoPoint() {
        return b();
    }

    public ElderexCoordinates2D toLatLng() {
        return b();
    }

    @Override
    public String toString() {
        return latitude + ", " + longitude + (radians ? " rad" : "");
    }
}
