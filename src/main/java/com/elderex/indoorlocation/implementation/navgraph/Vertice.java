package com.elderex.indoorlocation.implementation.navgraph;

import com.elderex.indoorlocation.ElderexPoint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of the navigation graph: its name, its map position and its edges by neighbour name.
 */
public class Vertice {
    public String name;
    public ElderexPoint point;
    public final Map<String, Edge> edges = new LinkedHashMap<>();
}
