/*
 * Reads and writes ElderexSize as a JSON object with numeric width and height. parse walks the
 * fields through parseField, and serialize writes both values every time, so a size that was never
 * set is written as 0.0 by 0.0.
 */
package com.elderex.indoorlocation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElderexSize$$JsonObjectMapper extends JsonMapper<ElderexSize> {
  @Override
  public ElderexSize parse(JsonParser jsonParser) throws IOException {
    ElderexSize instance = new ElderexSize();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn of the loop moves to a field name and then onto its value; the loop ends at the
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElderexSize instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names have no effect here, and parse then skips their values if they are objects or
    // arrays.
    if ("width".equals(fieldName)) {
      instance.width = jsonParser.getValueAsDouble();
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(ElderexSize object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("width", object.width);
    jsonGenerator.writeNumberField("height", object.height);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
