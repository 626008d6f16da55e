/*
 * Reads and writes a shape record as JSON, holding a type string and a list of coordinate arrays.
 * After the JSON fields are read, parse derives three more views from the coordinates. The first
 * is a list of points built from the first two numbers of each inner array; the other two are
 * parallel arrays of their x and y values in the same order. serialize writes only the JSON
 * fields, so the derived views are rebuilt on each parse rather than stored.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ElderexShape$$JsonObjectMapper extends JsonMapper<ElderexShape> {

    @Override
    public ElderexShape parse(JsonParser jsonParser) throws IOException {
        ElderexShape object = new ElderexShape();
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
        // The derived fields are built even when no coordinates key was present, giving an empty
        // list and zero-length arrays rather than null; for example {"type":"polygon"} gives
        // points of size 0 and xs and ys of length 0.
        object.points = new ArrayList<>();
        if (object.coordinates != null) {
            for (Double[] coordinates1 : object.coordinates) {
                // An inner entry that was not an array is stored as null and produces no point, so
                // a point's index can differ from its index in coordinates.
                if (coordinates1 != null) {
                    object.points.add(new ElderexPoint(coordinates1[0], coordinates1[1]));
                }
            }
        }
        // xs and ys mirror points index by index; the zone's containsPoint reads them together
        // with points.size().
        object.xs = new double[object.points.size()];
        for (int i = 0; i < object.points.size(); i++) {
            object.xs[i] = object.points.get(i).x;
        }
        object.ys = new double[object.points.size()];
        for (int i = 0; i < object.points.size(); i++) {
            object.ys[i] = object.points.get(i).y;
        }
        return object;
    }

    @Override
    public void parseField(ElderexShape obj, String fieldName, JsonParser jsonParser) throws IOException {
        if ("coordinates".equals(fieldName)) {
            ArrayList<Double[]> coordinateList = null;
            // A coordinates value that is not an array leaves the field null rather than empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                coordinateList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Double[] pair = null;
                    if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                        ArrayList<Double> values = new ArrayList<>();
                        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                            // A JSON null inside an inner array is kept as a null element so the
                            // positions stay in place; for example [1.5,null] gives {1.5, null}.
                            values.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
                        }
                        pair = values.toArray(new Double[values.size()]);
                    }
                    coordinateList.add(pair);
                }
            }
            obj.coordinates = coordinateList;
        } else if ("type".equals(fieldName)) {
            obj.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ElderexShape object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<Double[]> mainNode = object.coordinates;
        if (mainNode != null) {
            jsonGenerator.writeFieldName("coordinates");
            jsonGenerator.writeStartArray();
            for (Double[] element : mainNode) {
                // On output, null inner arrays and null numbers are dropped. A list read as
                // [[1,null],null] is written back as a single inner array holding only the first
                // number.
                if (element != null) {
                    jsonGenerator.writeStartArray();
                    for (Double value : element) {
                        if (value != null) {
                            jsonGenerator.writeNumber(value);
                        }
                    }
                    jsonGenerator.writeEndArray();
                }
            }
            jsonGenerator.writeEndArray();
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
