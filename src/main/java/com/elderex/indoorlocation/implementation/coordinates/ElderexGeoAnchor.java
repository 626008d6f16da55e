/*
 * Holds an anchor's latitude and longitude in degrees and its x, y plane position, plus the radian
 * coordinates and point that the JSON mapper's parse derives from them.
 */
package com.elderex.indoorlocation.implementation.coordinates;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;

@JsonObject
public class ElderexGeoAnchor {

    @JsonField
    public double lat;

    @JsonField
    public double lon;

    @JsonField
    public double x;

    @JsonField
    public double y;

    public ElderexCoordinates2D coordinates;
    public ElderexPoint point;

    /**
     * Prints coordinates and point, so both must be set first, as parse does; lat and lon appear
     * here in radians.
     */
    @Override
    public String toString(){
        return "lat: " + coordinates.latitude + "\n lon: " + coordinates.longitude + "\n x: " + point.x + "\n y: " + point.y;
    }
}
