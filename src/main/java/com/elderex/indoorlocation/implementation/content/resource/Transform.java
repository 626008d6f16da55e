/*
 * Six double values for the X and Y axes, each with an origin, a resolution and a skew. JSON fills
 * them from x0, x_res, x_skew, y0, y_res and y_skew.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Transform {

    @JsonField
    public double originX;

    @JsonField
    public double resX;

    @JsonField
    public double skewX;

    @JsonField
    public double originY;

    @JsonField
    public double resY;

    @JsonField
    public double skewY;

}
