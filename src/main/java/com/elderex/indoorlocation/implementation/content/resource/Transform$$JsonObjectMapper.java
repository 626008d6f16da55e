/*
 * Reads and writes the six doubles of Transform as JSON under the short keys x0, x_res, x_skew,
 * y0, y_res and y_skew. The fields hold only primitives, so this mapper does not rely on any other
 * mapper.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Transform$$JsonObjectMapper extends JsonMapper<Transform> {
  @Override
  public Transform parse(JsonParser jsonParser) throws IOException {
    Transform object = new Transform();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(Transform object, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON keys differ from the field names: x0 maps to originX, x_res to resX, and so on.
    // getValueAsDouble gives 0.0 for a value it cannot convert.
    if ("x0".equals(fieldName)) {
      object.originX = jsonParser.getValueAsDouble();
    } else if ("x_res".equals(fieldName)) {
      object.resX = jsonParser.getValueAsDouble();
    } else if ("x_skew".equals(fieldName)) {
      object.skewX = jsonParser.getValueAsDouble();
    } else if ("y0".equals(fieldName)) {
      object.originY = jsonParser.getValueAsDouble();
    } else if ("y_res".equals(fieldName)) {
      object.resY = jsonParser.getValueAsDouble();
    } else if ("y_skew".equals(fieldName)) {
      object.skewY = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(Transform object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // All six numbers are always written, so a field left at its default is written out as 0.0.
    double f1 = object.originX;
    jsonGenerator.writeFieldName("x0");
    jsonGenerator.writeNumber(f1);

    double f2 = object.resX;
    jsonGenerator.writeFieldName("x_res");
    jsonGenerator.writeNumber(f2);

    double f3 = object.skewX;
    jsonGenerator.writeFieldName("x_skew");
    jsonGenerator.writeNumber(f3);

    double f4 = object.originY;
    jsonGenerator.writeFieldName("y0");
    jsonGenerator.writeNumber(f4);

    double f5 = object.resY;
    jsonGenerator.writeFieldName("y_res");
    jsonGenerator.writeNumber(f5);

    double f6 = object.skewY;
    jsonGenerator.writeFieldName("y_skew");
    jsonGenerator.writeNumber(f6);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
