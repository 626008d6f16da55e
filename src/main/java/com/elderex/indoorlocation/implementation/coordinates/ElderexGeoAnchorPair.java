/*
 * Groups two anchors as the corners of a region, filled by the pair mapper from the topLeft and
 * bottomRight JSON members.
 */
package com.elderex.indoorlocation.implementation.coordinates;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ElderexGeoAnchorPair {

    @JsonField(name = "topLeft")
    public ElderexGeoAnchor topLeft;

    @JsonField(name = "bottomRight")
    public ElderexGeoAnchor bottomRight;

    /**
     * Both anchors must be present and parsed, because each anchor's toString reads its derived
     * fields.
     */
    @Override
    public String toString() {
        return "from: " + topLeft.toString() + "\n to: " + bottomRight.toString();
    }
}
