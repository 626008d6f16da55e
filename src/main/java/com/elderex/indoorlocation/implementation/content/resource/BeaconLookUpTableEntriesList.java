/*
 * Holds the beacon look-up entries as a single list, which the generated mapper reads and writes
 * under the key "beaconLookUpTableEntriesList".
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Beacon look up table entries list
 */
@JsonObject
public class BeaconLookUpTableEntriesList {

    @JsonField
    public List<BeaconLookUpTableEntry> entries;

}
