/*
 * Converts Venue to and from its JSON object: an integer id, update_date text and a maps array.
 * parse hands each array element to the Map mapper, which reads that element up to its closing
 * brace, so the array loop resumes at the next element. serialize always writes id, and writes
 * update_date and maps only when they are non-null.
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
 * LoganSquare mapper of Venue (what the annotation processor would generate).
 */
public final class Venue$$JsonObjectMapper extends JsonMapper<Venue> {
    /**
     * Fetched from LoganSquare once when the class loads and shared by all calls.
     */
    private static final JsonMapper<Map> MAP_MAPPER = LoganSquare.mapperFor(Map.class);

    @Override
    public Venue parse(JsonParser jsonParser) throws IOException {
        Venue instance = new Venue();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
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
    public void parseField(Venue instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // getValueAsInt reads a number or numeric text, so "12" gives 12; a missing id stays
            // 0.
            instance.id = jsonParser.getValueAsInt();
        } else if ("update_date".equals(fieldName)) {
            instance.updateDate = jsonParser.getValueAsString(null);
        } else if ("maps".equals(fieldName)) {
            // Only an array is read as maps; null or any other value sets maps to null, and an
            // object value is then skipped by parse. An element that is not an object, such as a
            // string, is added as null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Map> list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(MAP_MAPPER.parse(jsonParser));
                }
                instance.maps = list;
            } else {
                instance.maps = null;
            }
        }
    }

    @Override
    public void serialize(Venue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeNumber(object.id);
        if (object.updateDate != null) {
            jsonGenerator.writeFieldName("update_date");
            jsonGenerator.writeString(object.updateDate);
        }
        List<Map> mapsList = object.maps;
        if (mapsList != null) {
            jsonGenerator.writeFieldName("maps");
            jsonGenerator.writeStartArray();
            for (Map item : mapsList) {
                // Null maps are skipped, so the written array can be shorter than the list.
                if (item != null) {
                    MAP_MAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
