package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;

public final class DeviceInfo$$JsonObjectMapper extends JsonMapper<DeviceInfo> {
  @Override
  public DeviceInfo parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // The constructor fills every field from the current device, so keys missing from the JSON
    // keep this device's values, not null.
    DeviceInfo instance = new DeviceInfo();
    if (jsonParser.o() == null) {
      jsonParser.W();
    }
    if (jsonParser.o() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.X();
      // A value that is not an object yields null instead of an instance.
      return null;
    }
    while (jsonParser.W() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.h();
      jsonParser.W();
      parseField(instance, fieldName, jsonParser);
      jsonParser.X();
    }
    return instance;
  }

  @Override
  public void parseField(DeviceInfo instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Keys not listed here are ignored. The keys are snake_case forms of the field names.
    if ("model".equals(fieldName)) {
      instance.model = jsonParser.U(null);
    }
    else if ("system_api_id".equals(fieldName)) {
      instance.systemApiId = jsonParser.Q();
    }
    else if ("system_build_number".equals(fieldName)) {
      instance.systemBuildNumber = jsonParser.U(null);
    }
    else if ("system_name".equals(fieldName)) {
      instance.systemName = jsonParser.U(null);
    }
    else if ("system_version".equals(fieldName)) {
      instance.systemVersion = jsonParser.U(null);
    }
  }

  @Override
  public void serialize(DeviceInfo object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.M();
    }
    if (object.model != null) {
      jsonGenerator.h("model");
      jsonGenerator.N(object.model);
    }
    // systemApiId is a primitive and is always written. Null strings are left out rather than
    // written as null.
    jsonGenerator.h("system_api_id");
    jsonGenerator.E(object.systemApiId);
    if (object.systemBuildNumber != null) {
      jsonGenerator.h("system_build_number");
      jsonGenerator.N(object.systemBuildNumber);
    }
    if (object.systemName != null) {
      jsonGenerator.h("system_name");
      jsonGenerator.N(object.systemName);
    }
    if (object.systemVersion != null) {
      jsonGenerator.h("system_version");
      jsonGenerator.N(object.systemVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
