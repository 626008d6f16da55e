/*
 * Turns navigation-graph JSON into an ElderexNavGraphApi3 and back for LoganSquare, reading tokens
 * one by one with the Jackson parser. parse fills the graph's vertices map as vertex objects
 * arrive and holds each from/to pair aside. Only after the whole object is read does it call link
 * on the graph for every pair, then set ready. serialize walks the same vertices map, so output
 * follows insertion order, and it writes each two-way link once.
 */
package com.elderex.indoorlocation.implementation.navgraph;

import com.bluelinelabs.logansquare.JsonMapper;
import com.elderex.indoorlocation.ElderexPoint;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads {"vertices": [{"name", "x", "y"}], "edges": [{"from", "to"}]}; edges are linked once all
 * vertices are known.
 */
public final class ElderexNavGraphApi3$$JsonObjectMapper extends JsonMapper<ElderexNavGraphApi3> {
  @Override
  public ElderexNavGraphApi3 parse(JsonParser jsonParser) throws IOException {
    ElderexNavGraphApi3 instance = new ElderexNavGraphApi3();
    // A parser handed over fresh has no current token yet, so it is advanced once onto the opening
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Anything other than an object, such as a JSON null or an array, is skipped whole and
      // yields null rather than an empty graph.
      jsonParser.skipChildren();
      return null;
    }
    // Pairs are held until the end so that an "edges" array coming before "vertices" still finds
    // its endpoints.
    List<String[]> edges = new ArrayList<>();
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      if ("vertices".equals(fieldName) && jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Vertice v = new Vertice();
          // If a vertex has no x or y key, that coordinate stays 0.
          double x = 0;
          double y = 0;
          while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String name = jsonParser.getCurrentName();
            jsonParser.nextToken();
            if ("name".equals(name)) {
              v.name = jsonParser.getValueAsString();
            } else if ("x".equals(name)) {
              x = jsonParser.getValueAsDouble();
            } else if ("y".equals(name)) {
              y = jsonParser.getValueAsDouble();
            }
            // Skips an object or array value under an unknown key; on a scalar value it does
            // nothing.
            jsonParser.skipChildren();
          }
          v.point = new ElderexPoint(x, y);
          // A later vertex with the same name replaces the earlier one in the map.
          instance.vertices.put(v.name, v);
        }
      } else if ("edges".equals(fieldName) && jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String[] edge = new String[2];
          while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String name = jsonParser.getCurrentName();
            jsonParser.nextToken();
            if ("from".equals(name)) {
              edge[0] = jsonParser.getValueAsString();
            } else if ("to".equals(name)) {
              edge[1] = jsonParser.getValueAsString();
            }
            jsonParser.skipChildren();
          }
          edges.add(edge);
        }
      }
      // After either array the parser sits on END_ARRAY and this does nothing; for any other key
      // whose value is an object or array, it skips that value.
      jsonParser.skipChildren();
    }
    for (String[] edge : edges) {
      // link drops a pair whose from or to names no known vertex.
      instance.link(edge[0], edge[1]);
    }
    instance.ready = true;
    return instance;
  }

  /**
   * parse here reads every field itself and never calls this.
   */
  @Override
  public void parseField(ElderexNavGraphApi3 instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(ElderexNavGraphApi3 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller writes the enclosing braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeArrayFieldStart("vertices");
    for (Vertice v : object.vertices.values()) {
      jsonGenerator.writeStartObject();
      jsonGenerator.writeStringField("name", v.name);
      jsonGenerator.writeNumberField("x", v.point.x);
      jsonGenerator.writeNumberField("y", v.point.y);
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeEndArray();
    jsonGenerator.writeArrayFieldStart("edges");
    for (Vertice v : object.vertices.values()) {
      for (String to : v.edges.keySet()) {
        // link stores each pair in both vertices, so only the direction from the smaller name is
        // written. A link between "A" and "B" comes out once, as from "A" to "B", and parse links
        // it both ways again.
        if (v.name.compareTo(to) < 0) {
          jsonGenerator.writeStartObject();
          jsonGenerator.writeStringField("from", v.name);
          jsonGenerator.writeStringField("to", to);
          jsonGenerator.writeEndObject();
        }
      }
    }
    jsonGenerator.writeEndArray();
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
