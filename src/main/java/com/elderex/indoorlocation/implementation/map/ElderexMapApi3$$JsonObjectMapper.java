/*
 * Reads and writes the map variant that carries a navigation graph. The graph field is handled
 * here, and every other field is passed to the base map mapper, so both share one flat JSON
 * object. parse follows the same token loop as the base mapper but builds the subclass instance.
 * serialize writes the graph first and then lets the base mapper write its fields inside the same
 * object.
 */
package com.elderex.indoorlocation.implementation.map;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.implementation.navgraph.ElderexNavGraphApi3;

import java.io.IOException;

/**
 * Handles only navigation_graph itself and passes every other field to the ElderexMap mapper.
 */
public final class ElderexMapApi3$$JsonObjectMapper extends JsonMapper<ElderexMapApi3> {
    /**
     * Used for its parseField and its field-only serialize, never for its top-level parse, which
     * would create a base instance instead.
     */
    private static final JsonMapper<ElderexMap> parentObjectMapper = LoganSquare.mapperFor(ElderexMap.class);
    private static final JsonMapper<ElderexNavGraphApi3> COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_NAVGRAPH_UBUDUNAVGRAPHAPI3__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElderexNavGraphApi3.class);
    
    @Override
    public ElderexMapApi3 parse(JsonParser jsonParser) throws IOException {
        ElderexMapApi3 instance = new ElderexMapApi3();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, gives null after its contents are skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        // The call is virtual, so the ElderexMapApi3 override runs and sets navGraph before the base
        // geo positions are computed.
        instance.onParseComplete();
        return instance;
    }

    @Override
    public void parseField(ElderexMapApi3 instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any name other than the graph goes to the base mapper, so a name neither mapper knows is
        // ignored.
        if ("navigation_graph".equals(fieldName)) {
            instance.navigationGraph = COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_NAVGRAPH_UBUDUNAVGRAPHAPI3__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElderexMapApi3 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.navigationGraph != null) {
            jsonGenerator.writeFieldName("navigation_graph");
            COM_ELDEREX_INDOORLOCATION_IMPLEMENTATION_NAVGRAPH_UBUDUNAVGRAPHAPI3__JSONOBJECTMAPPER.serialize(object.navigationGraph, jsonGenerator, true);
        }
        // Passing false makes the base mapper write only its fields, into the object opened above.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
