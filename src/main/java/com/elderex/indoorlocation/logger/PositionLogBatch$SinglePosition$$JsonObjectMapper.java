package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;

public final class PositionLogBatch$SinglePosition$$JsonObjectMapper extends JsonMapper<PositionLogBatch.SinglePosition> {
  @Override
  public PositionLogBatch.SinglePosition parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Numeric fields start at 0 and zones at null, and absent keys keep those values.
    PositionLogBatch.SinglePosition instance = new PositionLogBatch.SinglePosition();
    if (jsonParser.o() == null) {
      jsonParser.W();
    }
    if (jsonParser.o() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.X();
      // A value that is not an object yields null, and the batch mapper then stores a null
      // element.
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
  public void parseField(PositionLogBatch.SinglePosition instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Longitude is read from lng here, unlike lon in PositionLog. Unlisted keys are ignored.
    if ("lat".equals(fieldName)) {
      instance.latitude = (double) jsonParser.O();
    }
    else if ("lng".equals(fieldName)) {
      instance.longitude = (double) jsonParser.O();
    }
    else if ("origin".equals(fieldName)) {
      instance.origin = jsonParser.Q();
    }
    else if ("time_offset".equals(fieldName)) {
      instance.timeOffset = jsonParser.S();
    }
    else if ("zones".equals(fieldName)) {
      // Any non-array value sets zones to null. Elements are gathered and then copied, so [1, 2,
      // 2] becomes int[]{1, 2, 2} with duplicates kept.
      if (jsonParser.o() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Integer> collection5;
        collection5 = new java.util.ArrayList<Integer>();
        while (jsonParser.W() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection5.add(jsonParser.Q());
        }
        int[] array5;
        array5 = new int[collection5.size()];
        int index5 = 0;
        for (Integer item5 : collection5) {
          array5[index5] = item5.intValue();
          index5++;
        }
        instance.zones = array5;
      }
      else {
        instance.zones = null;
      }
    }
  }

  @Override
  public void serialize(PositionLogBatch.SinglePosition object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.M();
    }
    // All four numeric fields are always written. Only zones is left out when null.
    jsonGenerator.h("lat");
    jsonGenerator.w(object.latitude);
    jsonGenerator.h("lng");
    jsonGenerator.w(object.longitude);
    jsonGenerator.h("origin");
    jsonGenerator.E(object.origin);
    jsonGenerator.h("time_offset");
    jsonGenerator.H(object.timeOffset);
    if (object.zones != null) {
      jsonGenerator.h("zones");
      jsonGenerator.L();
      for (int value5 : object.zones) {
        jsonGenerator.E(value5);
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
