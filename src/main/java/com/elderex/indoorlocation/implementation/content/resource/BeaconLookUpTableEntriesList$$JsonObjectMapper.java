/*
 * Reads and writes BeaconLookUpTableEntriesList as JSON, holding its entries under the key
 * "beaconLookUpTableEntriesList". Each entry is handed to the shared BeaconLookUpTableEntry
 * mapper, both when parsing and when serializing.
 */
package com.elderex.indoorlocation.implementation.content.resource;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BeaconLookUpTableEntriesList$$JsonObjectMapper extends JsonMapper<BeaconLookUpTableEntriesList> {
  private static final JsonMapper<BeaconLookUpTableEntry> BEACON_LOOK_UP_TABLE_ENTRY_MAPPER = LoganSquare.mapperFor(BeaconLookUpTableEntry.class);

  @Override
  public BeaconLookUpTableEntriesList parse(JsonParser jsonParser) throws IOException {
    BeaconLookUpTableEntriesList object = new BeaconLookUpTableEntriesList();
    // A parser that has not read anything yet has no current token, so it is advanced once before
    // checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including JSON null, is skipped and yields null instead of
    // an empty list holder.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Skipping after parseField steps over the whole nested value of an unrecognised key, so the
      // loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(BeaconLookUpTableEntriesList object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("beaconLookUpTableEntriesList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BeaconLookUpTableEntry> collection1 = new ArrayList<BeaconLookUpTableEntry>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BeaconLookUpTableEntry item1;
          // An array element that is not an object parses to null, and that null is still added to
          // the list.
          item1 = BEACON_LOOK_UP_TABLE_ENTRY_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        object.entries = collection1;
      } else {
        // A value that is present but is not an array clears entries instead of leaving the
        // earlier value in place.
        object.entries = null;
      }
    }
  }

  @Override
  public void serialize(BeaconLookUpTableEntriesList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<BeaconLookUpTableEntry> lslist1 = object.entries;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("beaconLookUpTableEntriesList");
      jsonGenerator.writeStartArray();
      for (BeaconLookUpTableEntry lslistitem1 : lslist1) {
        if (lslistitem1 != null) BEACON_LOOK_UP_TABLE_ENTRY_MAPPER.serialize(lslistitem1, jsonGenerator, true);
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
