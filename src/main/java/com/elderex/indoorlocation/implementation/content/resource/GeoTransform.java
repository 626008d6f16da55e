/*
 * Integer offsets, a projection string and a nested Transform, all read from and written to JSON
 * under the same key names.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GeoTransform {

    @JsonField
    public int dx;

    @JsonField
    public int dy;

    @JsonField
    public String projection;

    @JsonField
    public Transform transform;

}
