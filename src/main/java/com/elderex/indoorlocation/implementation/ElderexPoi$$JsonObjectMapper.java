/*
 * Converts a point-of-interest record to and from JSON through the LoganSquare JsonMapper
 * contract, using Jackson streaming tokens. parse walks the fields of one JSON object and hands
 * each name to parseField, which fills the four fields. Nested values go to the shared mappers for
 * coordinates, payload and point. serialize writes the same four keys back and leaves out any that
 * are null.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoiPayload;
import com.elderex.indoorlocation.ElderexPoint;

import java.io.IOException;

public final class ElderexPoi$$JsonObjectMapper extends JsonMapper<ElderexPoi> {
    /**
     * The nested mappers are looked up once when the class loads and are shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<ElderexPoiPayload> PAYLOAD_MAPPER = LoganSquare.mapperFor(ElderexPoiPayload.class);
    private static final JsonMapper<ElderexPoint> POINT_MAPPER = LoganSquare.mapperFor(ElderexPoint.class);
    private static final JsonMapper<ElderexCoordinates2D> COORDINATES_MAPPER = LoganSquare.mapperFor(ElderexCoordinates2D.class);

    @Override
    public ElderexPoi parse(JsonParser jsonParser) throws IOException {
        ElderexPoi object = new ElderexPoi();
        // On a fresh parser no token has been read yet, so the first one is pulled before checking
        // for the start of an object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Any value that is not an object, including a JSON null, is skipped whole and yields
            // null rather than an empty record.
            jsonParser.skipChildren();
            return null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Moves from the field name to its value, so parseField sees the value token.
                jsonParser.nextToken();
                parseField(object, fieldName, jsonParser);
                // After parseField, skipChildren passes over the rest of an array or object value
                // that was not consumed, such as an unknown key with nested content. This keeps
                // the loop aligned on the next field name; for scalar values it does nothing.
                jsonParser.skipChildren();
            }
        }
        return object;
    }

    @Override
    public void parseField(ElderexPoi obj, String fieldName, JsonParser jsonParser) throws IOException {
        if ("geographicalPosition".equals(fieldName)) {
            obj.geographicalPosition = COORDINATES_MAPPER.parse(jsonParser);
        } else if ("payload".equals(fieldName)) {
            obj.payload = PAYLOAD_MAPPER.parse(jsonParser);
        } else if ("position".equals(fieldName)) {
            obj.position = POINT_MAPPER.parse(jsonParser);
        } else if ("type".equals(fieldName)) {
            // A JSON null or a non-scalar value gives a null type.
            obj.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ElderexPoi object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when the caller writes these fields inside an object it opened
        // itself. Nested values are always written with true, so each one forms its own object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.geographicalPosition != null) {
            jsonGenerator.writeFieldName("geographicalPosition");
            COORDINATES_MAPPER.serialize(object.geographicalPosition, jsonGenerator, true);
        }
        if (object.payload != null) {
            jsonGenerator.writeFieldName("payload");
            PAYLOAD_MAPPER.serialize(object.payload, jsonGenerator, true);
        }
        if (object.position != null) {
            jsonGenerator.writeFieldName("position");
            POINT_MAPPER.serialize(object.position, jsonGenerator, true);
        }
        String type = object.type;
        if (type != null) {
            jsonGenerator.writeFieldName("type");
            jsonGenerator.writeString(type);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
