/*
 * Reads and writes one entry of a batch's position history as a flat JSON object for LoganSquare.
 * parse walks the keys through parseField, which fills latitude, longitude, origin, time offset
 * and zones and ignores other keys. serialize always writes the four numbers and adds zones only
 * when it is not null.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.JsonMapper;

public final class PositionLogBatch$SinglePosition$$JsonObjectMapper extends JsonMapper<PositionLogBatch.SinglePosition> {
  @Override
  public PositionLogBatch.SinglePosition parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Fields start at zero and null, so a missing key leaves that default.
    PositionLogBatch.SinglePosition instance = new PositionLogBatch.SinglePosition();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // When called from the batch mapper the parser already sits on the element; anything but an
    // object, such as a null element, returns null.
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
  public void parseField(PositionLogBatch.SinglePosition instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("lat".equals(fieldName)) {
      instance.latitude = (double) jsonParser.getValueAsDouble();
    }
    else if ("lng".equals(fieldName)) {
      instance.longitude = (double) jsonParser.getValueAsDouble();
    }
    else if ("origin".equals(fieldName)) {
      instance.origin = jsonParser.getValueAsInt();
    }
    else if ("time_offset".equals(fieldName)) {
      // Read as a long, so offsets past the int range, such as 3000000000, keep their value;
      // values Jackson cannot convert give 0.
      instance.timeOffset = jsonParser.getValueAsLong();
    }
    else if ("zones".equals(fieldName)) {
      // Values are collected into a list before the int array is sized: [1, 2, 5] yields an int[]
      // of length 3. A non-array value, including JSON null, clears zones.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Integer> collection5;
        collection5 = new java.util.ArrayList<Integer>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection5.add(jsonParser.getValueAsInt());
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
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("lat");
    jsonGenerator.writeNumber(object.latitude);
    jsonGenerator.writeFieldName("lng");
    jsonGenerator.writeNumber(object.longitude);
    jsonGenerator.writeFieldName("origin");
    jsonGenerator.writeNumber(object.origin);
    jsonGenerator.writeFieldName("time_offset");
    jsonGenerator.writeNumber(object.timeOffset);
    if (object.zones != null) {
      jsonGenerator.writeFieldName("zones");
      jsonGenerator.writeStartArray();
      for (int value5 : object.zones) {
        jsonGenerator.writeNumber(value5);
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
