/*
 * Reads and writes a zone record as JSON with an id, a name, a colour string under the key
 * rgb_color, a nested shape and a list of tags. parse loops over the object's fields and lets
 * parseField set each one. The shape goes to the shape mapper, so its derived point views are
 * built during the same read. serialize writes the same keys, always including the id and leaving
 * out the null ones.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ElderexZone$$JsonObjectMapper extends JsonMapper<ElderexZone> {
    /**
     * The shared shape mapper, looked up once when the class loads.
     */
    private static final JsonMapper<ElderexShape> SHAPE_MAPPER = LoganSquare.mapperFor(ElderexShape.class);

    @Override
    public ElderexZone parse(JsonParser jsonParser) throws IOException {
        ElderexZone object = new ElderexZone();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(object, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return object;
    }

    @Override
    public void parseField(ElderexZone obj, String fieldName, JsonParser jsonParser) throws IOException {
        if ("rgb_color".equals(fieldName)) {
            obj.rgbColor = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            // getValueAsInt returns 0 when the value cannot be read as an int, so a non-numeric id
            // reads as 0, the same as a missing one.
            obj.id = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            obj.name = jsonParser.getValueAsString(null);
        } else if ("shape".equals(fieldName)) {
            obj.shape = SHAPE_MAPPER.parse(jsonParser);
        } else if ("tags".equals(fieldName)) {
            ArrayList<String> tagList = null;
            // A tags value that is not an array leaves tags null, while a JSON null element
            // becomes a null entry in the list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                tagList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    tagList.add(jsonParser.getValueAsString(null));
                }
            }
            obj.tags = tagList;
        }
    }

    @Override
    public void serialize(ElderexZone object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        String rgbColor = object.rgbColor;
        if (rgbColor != null) {
            jsonGenerator.writeFieldName("rgb_color");
            jsonGenerator.writeString(rgbColor);
        }
        int id = object.id;
        // The id is a primitive, so it is always written, as 0 if it was never read.
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeNumber(id);
        String name = object.name;
        if (name != null) {
            jsonGenerator.writeFieldName("name");
            jsonGenerator.writeString(name);
        }
        if (object.shape != null) {
            jsonGenerator.writeFieldName("shape");
            SHAPE_MAPPER.serialize(object.shape, jsonGenerator, true);
        }
        List<String> tags = object.tags;
        if (tags != null) {
            jsonGenerator.writeFieldName("tags");
            jsonGenerator.writeStartArray();
            for (String string : tags) {
                // Null tags are dropped on output, so a list read as ["a",null] is written back as
                // ["a"].
                if (string != null) {
                    jsonGenerator.writeString(string);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
