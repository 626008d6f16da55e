/*
 * Data holder for a point of interest: a type string, a local position, a payload and geographic
 * coordinates, all read and written by its JSON mapper.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoiPayload;
import com.elderex.indoorlocation.ElderexPoint;

import java.io.IOException;

@JsonObject
public class ElderexPoi {

    @JsonField
    public String type;
    @JsonField
    public ElderexPoint position;
    @JsonField
    public ElderexPoiPayload payload;
    @JsonField
    public ElderexCoordinates2D geographicalPosition;

    public ElderexPoi() {
    }

    @Override
    public String toString() {
        try {
            // toString returns the JSON form; if an IOException occurs while writing, it returns
            // an empty object string instead.
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return "{}";
        }
    }
}
