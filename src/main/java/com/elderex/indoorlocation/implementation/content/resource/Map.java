package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;


/**
 * A map (floor) of a venue: its id, the key its files are fetched and cached under, and the date of its last change.
 */
@JsonObject
public class Map {

    @JsonField(name = "id")
    public String id;

    @JsonField(name = "key")
    public String key;

    @JsonField(name = "update_date")
    public String updateDate;

}
