/*
 * Converts BeaconLookUpTableEntry to and from its JSON object. parse advances field by field and
 * lets parseField fill major, minor, map_uuid and active, ignoring other names. serialize always
 * writes the two numbers and the flag, and writes map_uuid only when it is set.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper of BeaconLookUpTableEntry (what the annotation processor would generate).
 */
public final class BeaconLookUpTableEntry$$JsonObjectMapper extends JsonMapper<BeaconLookUpTableEntry> {

    @Override
    public BeaconLookUpTableEntry parse(JsonParser jsonParser) throws IOException {
        BeaconLookUpTableEntry instance = new BeaconLookUpTableEntry();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as null, is skipped and gives null instead of an
        // entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the rest of an object or array value that parseField did not read; scalar
            // values need no skipping.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BeaconLookUpTableEntry instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("major".equals(fieldName)) {
            // Fields missing from the input keep 0, null and false from the no-argument
            // constructor.
            instance.major = jsonParser.getValueAsInt();
        } else if ("minor".equals(fieldName)) {
            instance.minor = jsonParser.getValueAsInt();
        } else if ("map_uuid".equals(fieldName)) {
            instance.mapUuid = jsonParser.getValueAsString(null);
        } else if ("active".equals(fieldName)) {
            // getValueAsBoolean reads true, a non-zero integer or the text "true" as true. So
            // "active": 1 counts as active, and any other value counts as inactive.
            instance.active = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(BeaconLookUpTableEntry object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeFieldName("major");
        jsonGenerator.writeNumber(object.major);
        jsonGenerator.writeFieldName("minor");
        jsonGenerator.writeNumber(object.minor);
        if (object.mapUuid != null) {
            jsonGenerator.writeFieldName("map_uuid");
            jsonGenerator.writeString(object.mapUuid);
        }
        jsonGenerator.writeFieldName("active");
        jsonGenerator.writeBoolean(object.active);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
