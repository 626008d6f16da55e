/*
 * Converts Application to and from its JSON object, the form that Application.toString produces.
 * parse reads scalar fields through parseField and hands each element of the venues array to the
 * Venue mapper, which reads that element completely before the next one is read. serialize mirrors
 * this: it always writes id, and writes the other fields only when they are set.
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
 * LoganSquare mapper of Application (what the annotation processor would generate).
 */
public final class Application$$JsonObjectMapper extends JsonMapper<Application> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private static final JsonMapper<Venue> VENUE_MAPPER = LoganSquare.mapperFor(Venue.class);

    @Override
    public Application parse(JsonParser jsonParser) throws IOException {
        Application instance = new Application();
        // A parser that has not been advanced has no current token, so it is advanced once. A
        // value that is not an object, say an array, is then skipped whole and gives null.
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
            // Skips a nested value that parseField left unread. After venues the parser already
            // sits on the array's end, so nothing more is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Application instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsInt();
        } else if ("key".equals(fieldName)) {
            // getValueAsString(null) gives text for any scalar, so a numeric key 42 becomes "42".
            // JSON null or an object leaves the field null.
            instance.key = jsonParser.getValueAsString(null);
        } else if ("identification_method".equals(fieldName)) {
            instance.identificationMethod = jsonParser.getValueAsString(null);
        } else if ("primary_uuid".equals(fieldName)) {
            instance.primaryUuid = jsonParser.getValueAsString(null);
        } else if ("secondary_uuid".equals(fieldName)) {
            instance.secondaryUuid = jsonParser.getValueAsString(null);
        } else if ("venues".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Venue> list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is parsed in place, and an element that is not an object, such
                    // as a number, adds a null entry. A venues value that is not an array,
                    // including null, sets venues to null.
                    list.add(VENUE_MAPPER.parse(jsonParser));
                }
                instance.venues = list;
            } else {
                instance.venues = null;
            }
        }
    }

    @Override
    public void serialize(Application object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeNumber(object.id);
        if (object.key != null) {
            jsonGenerator.writeFieldName("key");
            jsonGenerator.writeString(object.key);
        }
        if (object.identificationMethod != null) {
            jsonGenerator.writeFieldName("identification_method");
            jsonGenerator.writeString(object.identificationMethod);
        }
        if (object.primaryUuid != null) {
            jsonGenerator.writeFieldName("primary_uuid");
            jsonGenerator.writeString(object.primaryUuid);
        }
        if (object.secondaryUuid != null) {
            jsonGenerator.writeFieldName("secondary_uuid");
            jsonGenerator.writeString(object.secondaryUuid);
        }
        List<Venue> venuesList = object.venues;
        if (venuesList != null) {
            jsonGenerator.writeFieldName("venues");
            jsonGenerator.writeStartArray();
            for (Venue item : venuesList) {
                // Null entries are left out, so [venue, null] is written as a one-element array.
                if (item != null) {
                    VENUE_MAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
