/*
 * Turns a flat JSON object into ElderexPoiPayload.values and back. Each scalar field is stored as
 * text under its name, in document order, and serialize writes every entry as a string field.
 */
package com.elderex.indoorlocation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Map;

public final class ElderexPoiPayload$$JsonObjectMapper extends JsonMapper<ElderexPoiPayload> {
  @Override
  public ElderexPoiPayload parse(JsonParser jsonParser) throws IOException {
    ElderexPoiPayload instance = new ElderexPoiPayload();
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
  public void parseField(ElderexPoiPayload instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Objects and arrays are not stored, and parse then skips them. Numbers and booleans become
    // text, so {"floor": 3} is written back as {"floor": "3"}. A repeated name keeps its first
    // position in the map but takes the last value.
    if (jsonParser.getCurrentToken().isScalarValue()) {
      instance.values.put(fieldName, jsonParser.getValueAsString());
    }
  }

  @Override
  public void serialize(ElderexPoiPayload object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    for (Map.Entry<String, String> entry : object.values.entrySet()) {
      jsonGenerator.writeStringField(entry.getKey(), entry.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
