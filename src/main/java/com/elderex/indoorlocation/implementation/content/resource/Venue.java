package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A venue (building) of the application, with the date of its last change and its maps (floors).
 */
@JsonObject
public class Venue {

    @JsonField(name = "id")
    public int id;

    @JsonField(name = "update_date")
    public String updateDate;

    @JsonField(name = "maps")
    public List<Map> maps;

}
