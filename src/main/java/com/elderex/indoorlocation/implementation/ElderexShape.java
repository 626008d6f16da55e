/*
 * Shape data read from JSON, plus the point list and the x and y arrays, which only the shape
 * mapper's parse fills from the coordinates.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.elderex.indoorlocation.ElderexPoint;

import java.util.List;

@JsonObject
public class ElderexShape {

    @JsonField
    public String type;
    @JsonField
    public List<Double[]> coordinates;

    public List<ElderexPoint> points;
    public double[] xs;
    public double[] ys;

    public ElderexShape() {

    }
}
