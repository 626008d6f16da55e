/*
 * Reads and writes ElderexPoint as a JSON object with numeric x and y. parse steps field by field,
 * parseField sets the matching coordinate, and serialize always writes both.
 */
package com.elderex.indoorlocation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElderexPoint$$JsonObjectMapper extends JsonMapper<ElderexPoint> {
  @Override
  public ElderexPoint parse(JsonParser jsonParser) throws IOException {
    ElderexPoint instance = new ElderexPoint();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, for example null or a number, is skipped and yields null rather
    // than a point.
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
  public void parseField(ElderexPoint instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other names are ignored, and a coordinate absent from the input stays 0.0. A quoted number
    // such as "2.5" is read as 2.5.
    if ("x".equals(fieldName)) {
      instance.x = jsonParser.getValueAsDouble();
    } else if ("y".equals(fieldName)) {
      instance.y = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(ElderexPoint object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("x", object.x);
    jsonGenerator.writeNumberField("y", object.y);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
