/*
 * Maps a JSON object with topLeft and bottomRight members onto a pair of anchors, passing each
 * member to a shared anchor mapper. parse loops over the fields and parseField dispatches by name.
 * serialize writes each non-null anchor as a nested object. Absent members stay null when parsing
 * and are left out when writing.
 */
package com.elderex.indoorlocation.implementation.coordinates;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElderexGeoAnchorPair$$JsonObjectMapper extends JsonMapper<ElderexGeoAnchorPair> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<ElderexGeoAnchor> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHOR__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexGeoAnchor.class);

  @Override
  public ElderexGeoAnchorPair parse(JsonParser jsonParser) throws IOException {
    ElderexGeoAnchorPair instance = new ElderexGeoAnchorPair();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and gives null instead of a pair.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested anchor parse the parser sits on that anchor's END_OBJECT, so this does
      // nothing; for an unknown field it skips an object or array value whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElderexGeoAnchorPair instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("topLeft".equals(fieldName)) {
      // The anchor mapper returns null when the value is not an object, e.g. "topLeft": null,
      // leaving the field null.
      instance.topLeft = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHOR__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("bottomRight".equals(fieldName)) {
      instance.bottomRight = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHOR__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ElderexGeoAnchorPair object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.topLeft != null) {
      jsonGenerator.writeFieldName("topLeft");
      // Passing true makes the anchor mapper open and close its own object after the field name.
      COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHOR__JSONOBJECTMAPPER.serialize(object.topLeft, jsonGenerator, true);
    }
    if (object.bottomRight != null) {
      jsonGenerator.writeFieldName("bottomRight");
      COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHOR__JSONOBJECTMAPPER.serialize(object.bottomRight, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
