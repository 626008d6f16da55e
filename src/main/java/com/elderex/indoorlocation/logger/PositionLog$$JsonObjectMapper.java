package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class PositionLog$$JsonObjectMapper extends JsonMapper<PositionLog> {
  /**
   * This mapper is resolved once at class load and reused for the nested device_info object.
   */
  private static final JsonMapper<DeviceInfo> DEVICEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DeviceInfo.class);

  @Override
  public PositionLog parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // The no-arg constructor leaves fields unset, so missing keys stay null, 0 or 0.0.
    PositionLog instance = new PositionLog();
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
  public void parseField(PositionLog instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Unlisted keys are ignored. The keys here are lat and lon, while SinglePosition uses lat and
    // lng.
    if ("app_namespace".equals(fieldName)) {
      instance.appNamespace = jsonParser.U(null);
    }
    else if ("device_info".equals(fieldName)) {
      instance.deviceInfo = DEVICEINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("il_sdk_ver".equals(fieldName)) {
      instance.sdkVersion = jsonParser.U(null);
    }
    else if ("lat".equals(fieldName)) {
      instance.latitude = (double) jsonParser.O();
    }
    else if ("lon".equals(fieldName)) {
      instance.longitude = (double) jsonParser.O();
    }
    else if ("map_uuid".equals(fieldName)) {
      instance.mapUuid = jsonParser.U(null);
    }
    else if ("origin".equals(fieldName)) {
      instance.origin = jsonParser.Q();
    }
    else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.U(null);
    }
    else if ("user_name".equals(fieldName)) {
      instance.userName = jsonParser.U(null);
    }
    else if ("user_uuid".equals(fieldName)) {
      instance.userUuid = jsonParser.U(null);
    }
    else if ("zones".equals(fieldName)) {
      // Any non-array value, JSON null included, sets zones to null rather than to an empty array.
      if (jsonParser.o() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Integer> collection6;
        // The element count is unknown until the array ends, so values are gathered in a list and
        // then copied: [3, 7] becomes int[]{3, 7}.
        collection6 = new java.util.ArrayList<Integer>();
        while (jsonParser.W() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection6.add(jsonParser.Q());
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
      jsonGenerator.M();
    }
    if (object.appNamespace != null) {
      jsonGenerator.h("app_namespace");
      jsonGenerator.N(object.appNamespace);
    }
    if (object.deviceInfo != null) {
      jsonGenerator.h("device_info");
      DEVICEINFO__JSONOBJECTMAPPER.serialize(object.deviceInfo, jsonGenerator, true);
    }
    if (object.sdkVersion != null) {
      jsonGenerator.h("il_sdk_ver");
      jsonGenerator.N(object.sdkVersion);
    }
    // lat, lon and origin are primitives and are always written. Null strings and a null
    // deviceInfo are left out.
    jsonGenerator.h("lat");
    jsonGenerator.w(object.latitude);
    jsonGenerator.h("lon");
    jsonGenerator.w(object.longitude);
    if (object.mapUuid != null) {
      jsonGenerator.h("map_uuid");
      jsonGenerator.N(object.mapUuid);
    }
    jsonGenerator.h("origin");
    jsonGenerator.E(object.origin);
    if (object.timestamp != null) {
      jsonGenerator.h("timestamp");
      jsonGenerator.N(object.timestamp);
    }
    if (object.userName != null) {
      jsonGenerator.h("user_name");
      jsonGenerator.N(object.userName);
    }
    if (object.userUuid != null) {
      jsonGenerator.h("user_uuid");
      jsonGenerator.N(object.userUuid);
    }
    // A null zones is left out, while an empty array is written as [], so the two stay distinct
    // after a round trip.
    if (object.zones != null) {
      jsonGenerator.h("zones");
      jsonGenerator.L();
      for (int value6 : object.zones) {
        jsonGenerator.E(value6);
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
