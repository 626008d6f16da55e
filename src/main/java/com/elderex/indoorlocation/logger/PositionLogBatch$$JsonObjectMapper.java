/*
 * Reads and writes a PositionLogBatch as JSON for LoganSquare. The header fields appear once, and
 * the positions form a "position_history" array whose items go through the SinglePosition mapper.
 * The nested device info goes through the DeviceInfo mapper. parse walks the object key by key
 * through parseField, ignoring unknown keys, and serialize writes a fixed key order that leaves
 * out null references.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.List;

public final class PositionLogBatch$$JsonObjectMapper extends JsonMapper<PositionLogBatch> {
  /**
   * Both nested mappers are looked up once at class load and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<PositionLogBatch.SinglePosition> ARRAY_SINGLEPOSITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(PositionLogBatch.SinglePosition.class);
  private static final JsonMapper<DeviceInfo> DEVICEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DeviceInfo.class);

  @Override
  public PositionLogBatch parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // The no-arg constructor leaves positions null, so JSON without position_history yields null
    // rather than an empty list.
    PositionLogBatch instance = new PositionLogBatch();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key when it is an object or array; after a nested parse the
      // parser is already on a closing token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PositionLogBatch instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("app_namespace".equals(fieldName)) {
      instance.appNamespace = jsonParser.getValueAsString(null);
    }
    else if ("device_info".equals(fieldName)) {
      instance.deviceInfo = DEVICEINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("il_sdk_ver".equals(fieldName)) {
      instance.sdkVersion = jsonParser.getValueAsString(null);
    }
    else if ("map_uuid".equals(fieldName)) {
      instance.mapUuid = jsonParser.getValueAsString(null);
    }
    else if ("position_history".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<PositionLogBatch.SinglePosition> collection5;
        collection5 = new java.util.ArrayList<PositionLogBatch.SinglePosition>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          PositionLogBatch.SinglePosition item5;
          // A JSON null or other non-object element makes the mapper return null, and that null is
          // still added to the list.
          item5 = ARRAY_SINGLEPOSITION__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.positions = collection5;
      }
      else {
        // A JSON null or any non-array value under position_history sets positions to null.
        instance.positions = null;
      }
    }
    else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsString(null);
    }
    else if ("user_uuid".equals(fieldName)) {
      instance.userUuid = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PositionLogBatch object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.appNamespace != null) {
      jsonGenerator.writeFieldName("app_namespace");
      jsonGenerator.writeString(object.appNamespace);
    }
    if (object.deviceInfo != null) {
      jsonGenerator.writeFieldName("device_info");
      DEVICEINFO__JSONOBJECTMAPPER.serialize(object.deviceInfo, jsonGenerator, true);
    }
    if (object.sdkVersion != null) {
      jsonGenerator.writeFieldName("il_sdk_ver");
      jsonGenerator.writeString(object.sdkVersion);
    }
    if (object.mapUuid != null) {
      jsonGenerator.writeFieldName("map_uuid");
      jsonGenerator.writeString(object.mapUuid);
    }
    List<PositionLogBatch.SinglePosition> lslistpositions = object.positions;
    // A null list omits the key, while an empty list writes position_history as [].
    if (lslistpositions != null) {
      jsonGenerator.writeFieldName("position_history");
      jsonGenerator.writeStartArray();
      for (PositionLogBatch.SinglePosition lslistpositionselement : lslistpositions) {
        // Null elements are dropped on output, so a parsed list [null, {...}] of size 2 is written
        // back with one item.
        if (lslistpositionselement != null) {
          ARRAY_SINGLEPOSITION__JSONOBJECTMAPPER.serialize(lslistpositionselement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.timestamp != null) {
      jsonGenerator.writeFieldName("timestamp");
      jsonGenerator.writeString(object.timestamp);
    }
    if (object.userUuid != null) {
      jsonGenerator.writeFieldName("user_uuid");
      jsonGenerator.writeString(object.userUuid);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
