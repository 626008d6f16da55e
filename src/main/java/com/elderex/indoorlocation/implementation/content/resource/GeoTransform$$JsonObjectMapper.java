/*
 * Reads and writes GeoTransform as JSON, with integer offsets dx and dy, a projection string and a
 * nested Transform. The nested object is handled by the shared Transform mapper.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeoTransform$$JsonObjectMapper extends JsonMapper<GeoTransform> {
  private static final JsonMapper<Transform> TRANSFORM_MAPPER = LoganSquare.mapperFor(Transform.class);

  @Override
  public GeoTransform parse(JsonParser jsonParser) throws IOException {
    GeoTransform object = new GeoTransform();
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
  public void parseField(GeoTransform object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dx".equals(fieldName)) {
      // getValueAsInt converts the value to an int, so 2.7 becomes 2. A value that cannot be
      // converted, such as an object, gives 0.
      object.dx = jsonParser.getValueAsInt();
    } else if ("dy".equals(fieldName)) {
      object.dy = jsonParser.getValueAsInt();
    } else if ("projection".equals(fieldName)) {
      // A JSON null or a non-scalar value gives null, while a number is kept as its text.
      object.projection = jsonParser.getValueAsString(null);
    } else if ("transform".equals(fieldName)) {
      // A transform value that is not an object is skipped by the nested mapper and leaves
      // transform null.
      object.transform = TRANSFORM_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GeoTransform object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // dx and dy are always written, even when they are 0, because ints cannot be absent.
    int i1 = object.dx;
    jsonGenerator.writeFieldName("dx");
    jsonGenerator.writeNumber(i1);

    int i2 = object.dy;
    jsonGenerator.writeFieldName("dy");
    jsonGenerator.writeNumber(i2);

    String string1 = object.projection;
    // A null projection or transform is left out instead of being written as JSON null.
    if (string1 != null) {
      jsonGenerator.writeFieldName("projection");
      jsonGenerator.writeString(string1);
    }

    if (object.transform != null) {
      jsonGenerator.writeFieldName("transform");
      TRANSFORM_MAPPER.serialize(object.transform, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
