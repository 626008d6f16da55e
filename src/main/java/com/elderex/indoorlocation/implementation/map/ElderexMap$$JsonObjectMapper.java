/*
 * Converts a map between JSON and its object form with the Jackson streaming parser and generator.
 * parse walks the top-level object token by token and hands each value to parseField, which fills
 * the matching field. Nested objects and array elements are passed to the shared mappers for their
 * own types. After the last field, parse calls onParseComplete so that derived data is built from
 * the parsed fields. serialize writes the same JSON names back, leaves out null references and
 * null list elements, and always writes the two primitive fields.
 */
package com.elderex.indoorlocation.implementation.map;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexSize;
import com.elderex.indoorlocation.implementation.ILBeacon;
import com.elderex.indoorlocation.implementation.ElderexPoi;
import com.elderex.indoorlocation.implementation.ElderexZone;
import com.elderex.indoorlocation.implementation.coordinates.ElderexGeoAnchorPair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps ElderexMap to and from JSON by the names used in its annotations. The names in parseField and
 * serialize must stay in line with those annotations.
 */
public final class ElderexMap$$JsonObjectMapper extends JsonMapper<ElderexMap> {
    /**
     * Element mappers are looked up once, when the class loads, and every parse and serialize call
     * shares them.
     */
    private static final JsonMapper<ElderexGeoAnchorPair> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHORPAIR__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexGeoAnchorPair.class);
    private static final JsonMapper<ILBeacon> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_ILBEACON__JSONOBJECTMAPPER = LoganSquare.mapperFor(ILBeacon.class);
    private static final JsonMapper<ElderexSize> COM_ELDEREX_INDOORLOCATION_UBUDUSIZE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexSize.class);
    private static final JsonMapper<ElderexPoi> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUPOI__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexPoi.class);
    private static final JsonMapper<ElderexZone> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUZONE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexZone.class);
    
    @Override
    public ElderexMap parse(JsonParser jsonParser) throws IOException {
        ElderexMap instance = new ElderexMap();
        // A fresh parser has no current token yet, so it is advanced once; a parser already
        // positioned on the value is used as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as a JSON null or an array, yields null;
        // skipChildren steps over an array's contents so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, moves onto its value and lets parseField consume it.
        // skipChildren then skips any object or array value that parseField ignored, so the next
        // token is the next field name; for scalar values it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        // Runs only after every field is read, because the completion step uses anchors, beacons
        // and pois together; the call is virtual, so a subclass override runs instead.
        instance.onParseComplete();
        return instance;
    }

    @Override
    public void parseField(ElderexMap instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("anchors".equals(fieldName)) {
            instance.anchors = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHORPAIR__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("beacons".equals(fieldName)) {
            // A value that is not an array, for example JSON null, sets the list to null, while an
            // empty array gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ILBeacon> collection1 = new ArrayList<ILBeacon>();
                // Each nextToken lands on the next element, and the element mapper reads it
                // through to its own end token, so the loop stops at this array's END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ILBeacon item1;
                    item1 = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_ILBEACON__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.beacons = collection1;
            } else {
                instance.beacons = null;
            }
        } else if ("ext_level".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or for an object or array value.
            instance.extLevel = jsonParser.getValueAsString(null);
        } else if ("level".equals(fieldName)) {
            // getValueAsInt yields 0 when the value cannot be read as a number, such as JSON null.
            instance.level = jsonParser.getValueAsInt();
        } else if ("map_original_url".equals(fieldName)) {
            instance.mapOriginalUrl = jsonParser.getValueAsString(null);
        } else if ("map_size".equals(fieldName)) {
            instance.mapSize = COM_ELDEREX_INDOORLOCATION_UBUDUSIZE__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("non_walkable_zones".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ElderexZone> collection1 = new ArrayList<ElderexZone>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ElderexZone item1;
                    item1 = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUZONE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.nonWalkableZones = collection1;
            } else {
                instance.nonWalkableZones = null;
            }
        } else if ("pois".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Items are gathered in a list first because the count is not known until
                // END_ARRAY.
                ArrayList<ElderexPoi> collection1 = new ArrayList<ElderexPoi>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ElderexPoi item1;
                    item1 = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUPOI__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                // The target field is an array, so the list is copied into one sized exactly to
                // the count; three items give a length-3 array.
                instance.pois = collection1.toArray(new ElderexPoi[collection1.size()]);
            } else {
                instance.pois = null;
            }
        } else if ("proximity_UUID".equals(fieldName)) {
            instance.proximityUuid = jsonParser.getValueAsString(null);
        } else if ("switchable_to_outdoor".equals(fieldName)) {
            // getValueAsBoolean yields false for values that are not boolean-like.
            instance.switchableToOutdoor = jsonParser.getValueAsBoolean();
        } else if ("tiles_url_base".equals(fieldName)) {
            instance.tilesUrlBase = jsonParser.getValueAsString(null);
        } else if ("zones_polygons".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ElderexZone> collection1 = new ArrayList<ElderexZone>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ElderexZone item1;
                    item1 = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUZONE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.zonesPolygons = collection1;
            } else {
                instance.zonesPolygons = null;
            }
        }
    }

    @Override
    public void serialize(ElderexMap object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null references are left out entirely rather than written as JSON null; parsing that
        // output back leaves the field null again.
        if (object.anchors != null) {
            jsonGenerator.writeFieldName("anchors");
            COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_COORDINATES_UBUDUGEOANCHORPAIR__JSONOBJECTMAPPER.serialize(object.anchors, jsonGenerator, true);
        }

        List<ILBeacon> collection1 = object.beacons;
        if (collection1 != null) {
            jsonGenerator.writeFieldName("beacons");
            jsonGenerator.writeStartArray();

            for (ILBeacon beacons1 : collection1) {
                // Null elements are skipped, so a list of four items holding one null is written
                // as an array of three.
                if (beacons1 != null) {
                    COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_ILBEACON__JSONOBJECTMAPPER.serialize(beacons1, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        String string1 = object.extLevel;
        if (string1 != null) {
            jsonGenerator.writeFieldName("ext_level");
            jsonGenerator.writeString(string1);
        }

        // Primitive fields are always written, even at their default values, for example "level":
        // 0.
        jsonGenerator.writeFieldName("level");
        jsonGenerator.writeNumber(object.level);

        String string2 = object.mapOriginalUrl;
        if (string2 != null) {
            jsonGenerator.writeFieldName("map_original_url");
            jsonGenerator.writeString(string2);
        }

        if (object.mapSize != null) {
            jsonGenerator.writeFieldName("map_size");
            COM_ELDEREX_INDOORLOCATION_UBUDUSIZE__JSONOBJECTMAPPER.serialize(object.mapSize, jsonGenerator, true);
        }

        List<ElderexZone> collection2 = object.nonWalkableZones;
        if (collection2 != null) {
            jsonGenerator.writeFieldName("non_walkable_zones");
            jsonGenerator.writeStartArray();

            for (ElderexZone nonwalkablezone : collection2) {
                if (nonwalkablezone != null) {
                    COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUZONE__JSONOBJECTMAPPER.serialize(nonwalkablezone, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        ElderexPoi[] collection3 = object.pois;
        if (collection3 != null) {
            jsonGenerator.writeFieldName("pois");
            jsonGenerator.writeStartArray();

            for (ElderexPoi pois1 : collection3) {
                if (pois1 != null) {
                    COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUPOI__JSONOBJECTMAPPER.serialize(pois1, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        String string3 = object.proximityUuid;
        if (string3 != null) {
            jsonGenerator.writeFieldName("proximity_UUID");
            jsonGenerator.writeString(string3);
        }

        // Written whether true or false, because a primitive boolean has no null case.
        jsonGenerator.writeFieldName("switchable_to_outdoor");
        jsonGenerator.writeBoolean(object.switchableToOutdoor);

        String string4 = object.tilesUrlBase;
        if (string4 != null) {
            jsonGenerator.writeFieldName("tiles_url_base");
            jsonGenerator.writeString(string4);
        }

        List<ElderexZone> collection4 = object.zonesPolygons;
        if (collection4 != null) {
            jsonGenerator.writeFieldName("zones_polygons");
            jsonGenerator.writeStartArray();

            for (ElderexZone zonespolygons1 : collection4) {
                if (zonespolygons1 != null) {
                    COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_UBUDUZONE__JSONOBJECTMAPPER.serialize(zonespolygons1, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        // This must mirror the opening check so that the object is closed only when this call
        // opened it.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
