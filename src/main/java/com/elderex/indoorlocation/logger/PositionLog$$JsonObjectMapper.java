/*
 * Reads and writes a single PositionLog as JSON for LoganSquare. Latitude goes under "lat" and
 * longitude under "lon", and the nested device info is handed to the DeviceInfo mapper. parse
 * walks the object key by key through parseField, and serialize writes a fixed key order that
 * omits null references.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class PositionLog$$JsonObjectMapper extends JsonMapper<PositionLog> {
  /**
   * Looked up once when the class loads and reused for both parsing and writing the nested
   * device_info object.
   */
  private static final JsonMapper<DeviceInfo> DEVICEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DeviceInfo.class);

  @Override
  public PositionLog parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // The no-arg constructor leaves every field at its default, so absent keys give null
    // references and zero numbers.
    PositionLog instance = new PositionLog();
    // A fresh parser has no current token yet; when called for a nested value the parser already
    // sits on the opening brace and this step is skipped.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PositionLog instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("app_namespace".equals(fieldName)) {
      instance.appNamespace = jsonParser.getValueAsString(null);
    }
    else if ("device_info".equals(fieldName)) {
      // The parser is on the nested START_OBJECT here, so the DeviceInfo mapper reads from it
      // directly; a JSON null value gives a null deviceInfo.
      instance.deviceInfo = DEVICEINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("il_sdk_ver".equals(fieldName)) {
      instance.sdkVersion = jsonParser.getValueAsString(null);
    }
    else if ("lat".equals(fieldName)) {
      // Jackson converts numeric strings and returns 0.0 for values it cannot convert.
      instance.latitude = (double) jsonParser.getValueAsDouble();
    }
    else if ("lon".equals(fieldName)) {
      instance.longitude = (double) jsonParser.getValueAsDouble();
    }
    else if ("map_uuid".equals(fieldName)) {
      instance.mapUuid = jsonParser.getValueAsString(null);
    }
    else if ("origin".equals(fieldName)) {
      instance.origin = jsonParser.getValueAsInt();
    }
    else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsString(null);
    }
    else if ("user_name".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
    else if ("user_uuid".equals(fieldName)) {
      instance.userUuid = jsonParser.getValueAsString(null);
    }
    else if ("zones".equals(fieldName)) {
      // The array length is unknown until END_ARRAY, so values go into a list first and are then
      // copied out: [3, 7] becomes a two-item list and then int[]{3, 7}. Non-array values,
      // including JSON null, set zones to null.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Integer> collection6;
        collection6 = new java.util.ArrayList<Integer>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection6.add(jsonParser.getValueAsInt());
        }
        int[] array6;
        array6 = new int[collection6.size()];
        int index6 = 0;
        for (Integer item6 : collection6) {
          array6[index6] = item6.intValue();
          index6++;
        }
        instance.zones = array6;
      }
      else {
        instance.zones = null;
      }
    }
  }

  @Override
  public void serialize(PositionLog object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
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
    // Primitives have no null, so lat, lon and origin are always written, as 0 when never set.
    jsonGenerator.writeFieldName("lat");
    jsonGenerator.writeNumber(object.latitude);
    jsonGenerator.writeFieldName("lon");
    jsonGenerator.writeNumber(object.longitude);
    if (object.mapUuid != null) {
      jsonGenerator.writeFieldName("map_uuid");
      jsonGenerator.writeString(object.mapUuid);
    }
    jsonGenerator.writeFieldName("origin");
    jsonGenerator.writeNumber(object.origin);
    if (object.timestamp != null) {
      jsonGenerator.writeFieldName("timestamp");
      jsonGenerator.writeString(object.timestamp);
    }
    if (object.userName != null) {
      jsonGenerator.writeFieldName("user_name");
      jsonGenerator.writeString(object.userName);
    }
    if (object.userUuid != null) {
      jsonGenerator.writeFieldName("user_uuid");
      jsonGenerator.writeString(object.userUuid);
    }
    // A null array omits the key, while an empty one writes [] and parses back as an empty int[],
    // not null.
    if (object.zones != null) {
      jsonGenerator.writeFieldName("zones");
      jsonGenerator.writeStartArray();
      for (int value6 : object.zones) {
        jsonGenerator.writeNumber(value6);
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
