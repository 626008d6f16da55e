/*
 * Reads and writes DeviceInfo as a flat JSON object with snake_case keys for LoganSquare. parse
 * steps the Jackson parser through the object and hands each key to parseField, which ignores
 * unknown keys. serialize writes the fields in a fixed key order and wraps them in braces only
 * when asked.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;

public final class DeviceInfo$$JsonObjectMapper extends JsonMapper<DeviceInfo> {
  @Override
  public DeviceInfo parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // The no-arg constructor fills every field from the running device's Build values, so a key
    // absent from the JSON keeps this device's value rather than null.
    DeviceInfo instance = new DeviceInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and yields null instead of an instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this skips any object or array value, such as one under an unknown key,
      // so the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DeviceInfo instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("model".equals(fieldName)) {
      instance.model = jsonParser.getValueAsString(null);
    }
    else if ("system_api_id".equals(fieldName)) {
      instance.systemApiId = jsonParser.getValueAsInt();
    }
    else if ("system_build_number".equals(fieldName)) {
      instance.systemBuildNumber = jsonParser.getValueAsString(null);
    }
    else if ("system_name".equals(fieldName)) {
      instance.systemName = jsonParser.getValueAsString(null);
    }
    else if ("system_version".equals(fieldName)) {
      instance.systemVersion = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(DeviceInfo object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of being written as JSON null, while the int API level is
    // always written.
    if (object.model != null) {
      jsonGenerator.writeFieldName("model");
      jsonGenerator.writeString(object.model);
    }
    jsonGenerator.writeFieldName("system_api_id");
    jsonGenerator.writeNumber(object.systemApiId);
    if (object.systemBuildNumber != null) {
      jsonGenerator.writeFieldName("system_build_number");
      jsonGenerator.writeString(object.systemBuildNumber);
    }
    if (object.systemName != null) {
      jsonGenerator.writeFieldName("system_name");
      jsonGenerator.writeString(object.systemName);
    }
    if (object.systemVersion != null) {
      jsonGenerator.writeFieldName("system_version");
      jsonGenerator.writeString(object.systemVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
