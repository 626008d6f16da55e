package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;


/**
 * One beacon of the look-up table: its ids, the map (uuid) it belongs to, and whether that map can place it (valid anchors).
 */
@JsonObject
public class BeaconLookUpTableEntry {

    @JsonField(name = "major")
    public int major;

    @JsonField(name = "minor")
    public int minor;

    @JsonField(name = "map_uuid")
    public String mapUuid;

    @JsonField(name = "active")
    public boolean active;

    public BeaconLookUpTableEntry() {
    }

    public BeaconLookUpTableEntry(int major, int minor, String mapUuid, boolean active) {
        this.major = major;
        this.minor = minor;
        this.mapUuid = mapUuid;
        this.active = active;
    }

}
