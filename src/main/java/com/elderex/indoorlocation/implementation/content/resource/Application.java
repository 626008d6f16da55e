package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;
import java.util.List;

/**
 * The indoor-location application of the Elderex manager (init_indoor_location.json): its key, how beacons identify themselves, the proximity UUIDs to range, and its venues. toString gives its JSON, which is what is cached on disk.
 */
@JsonObject
public class Application {

    @JsonField(name = "id")
    public int id;

    @JsonField(name = "key")
    public String key;

    @JsonField(name = "identification_method")
    public String identificationMethod;

    @JsonField(name = "primary_uuid")
    public String primaryUuid;

    @JsonField(name = "secondary_uuid")
    public String secondaryUuid;

    @JsonField(name = "venues")
    public List<Venue> venues;

    @Override
    public String toString() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return "{}";
        }
    }

}
