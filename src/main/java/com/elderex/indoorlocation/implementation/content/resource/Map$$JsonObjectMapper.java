/*
 * Converts Map to and from its JSON object with id, key and update_date, all kept as text. parse
 * walks the fields through parseField, and serialize writes each field only when it is non-null,
 * so a Map with nothing set is written as {}.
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
 * LoganSquare mapper of Map (what the annotation processor would generate).
 */
public final class Map$$JsonObjectMapper extends JsonMapper<Map> {

    @Override
    public Map parse(JsonParser jsonParser) throws IOException {
        Map instance = new Map();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object is skipped and null is returned; inside Venue's maps array
        // that null becomes a list entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Map instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // The id is read as text even when it arrives as a number: 7 is stored as "7" and
            // written back as the string "7".
            instance.id = jsonParser.getValueAsString(null);
        } else if ("key".equals(fieldName)) {
            instance.key = jsonParser.getValueAsString(null);
        } else if ("update_date".equals(fieldName)) {
            // update_date stays the raw text, with no date parsing. Other names, including nested
            // objects, are ignored here and skipped by parse.
            instance.updateDate = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(Map object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.id != null) {
            jsonGenerator.writeFieldName("id");
            jsonGenerator.writeString(object.id);
        }
        if (object.key != null) {
            jsonGenerator.writeFieldName("key");
            jsonGenerator.writeString(object.key);
        }
        if (object.updateDate != null) {
            jsonGenerator.writeFieldName("update_date");
            jsonGenerator.writeString(object.updateDate);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
