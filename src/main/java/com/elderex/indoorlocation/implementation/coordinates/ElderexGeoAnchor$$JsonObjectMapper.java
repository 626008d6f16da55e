/*
 * Reads a JSON object's lat, lon, x and y numbers into an anchor and writes those four numbers
 * back out. parse walks the object's fields and hands each value to parseField. After the loop it
 * builds the radian coordinates and the point from the stored numbers. serialize writes only the
 * four stored numbers, never the derived objects, so output parsed again rebuilds the same
 * coordinates and point.
 */
package com.elderex.indoorlocation.implementation.coordinates;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;

import java.io.IOException;

public final class ElderexGeoAnchor$$JsonObjectMapper extends JsonMapper<ElderexGeoAnchor> {
    @Override public ElderexGeoAnchor parse(JsonParser jsonParser) throws IOException {
        ElderexGeoAnchor instance = new ElderexGeoAnchor();
        // A null current token means the parser has not been advanced yet, so step onto the first
        // token before testing for an object.
        if (jsonParser.getCurrentToken() == null) {
          jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
          jsonParser.skipChildren();
          return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String fieldName = jsonParser.getCurrentName();
          // Step from the field name onto its value token, which is what parseField reads.
          jsonParser.nextToken();
          parseField(instance, fieldName, jsonParser);
          // For a field whose value is an object or array this skips the whole value; on a scalar
          // it does nothing.
          jsonParser.skipChildren();
        }
        // lat/lon are read in degrees; the coordinates are kept in radians
        instance.coordinates = new ElderexCoordinates2D(instance.lat*Math.PI/180.0, instance.lon*Math.PI/180.0);
        // Both derived values are built after the loop, so field order does not matter; a field
        // missing from the JSON stays 0.0, e.g. lat 45 alone gives latitude 45·π/180 ≈ 0.785 and
        // longitude 0.
        instance.point = new ElderexPoint(instance.x, instance.y);
        return instance;
    }

    /**
     * Names other than the four are ignored; getValueAsDouble converts numeric text and falls back
     * to 0.0 for values it cannot convert, such as null.
     */
    @Override public void parseField(ElderexGeoAnchor instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("lat".equals(fieldName)) {
          instance.lat = jsonParser.getValueAsDouble();
        } else if ("lon".equals(fieldName)) {
          instance.lon = jsonParser.getValueAsDouble();
        } else if ("x".equals(fieldName)) {
          instance.x = jsonParser.getValueAsDouble();
        } else if ("y".equals(fieldName)) {
          instance.y = jsonParser.getValueAsDouble();
        }
    }

    /**
     * With writeStartAndEnd false the caller must already have opened the object that these four
     * fields go into.
     */
    @Override public void serialize(ElderexGeoAnchor object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
          jsonGenerator.writeStartObject();
        }
        double value;
        value = object.lat;
        jsonGenerator.writeFieldName("lat");
        jsonGenerator.writeNumber(value);
        
        double value0;
        value0 = object.lon;
        jsonGenerator.writeFieldName("lon");
        jsonGenerator.writeNumber(value0);
        
        double value1;
        value1 = object.x;
        jsonGenerator.writeFieldName("x");
        jsonGenerator.writeNumber(value1);
        
        double value2;
        value2 = object.y;
        jsonGenerator.writeFieldName("y");
        jsonGenerator.writeNumber(value2);
        if (writeStartAndEnd) {
          jsonGenerator.writeEndObject();
        }
    }
}
