package com.elderex.indoorlocation.implementation.navgraph;

import app.platform.GeoMath;

import com.elderex.indoorlocation.ElderexPoint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The navigation graph of a floor map ("navigation_graph"): vertices by name, linked both ways
 * by its edges. ready is set once the graph is linked.
 */
public class ElderexNavGraphApi3 {
    public final Map<String, Vertice> vertices = new LinkedHashMap<>();
    public boolean ready = false;

    public void link(String from, String to) {
        Vertice a = vertices.get(from);
        Vertice b = vertices.get(to);
        if (a != null && b != null) {
            a.edges.put(b.name, new Edge(b));
            b.edges.put(a.name, new Edge(a));
        }
    }

    /**
     * The vertice closest to point, or null for an empty graph or a null point.
     */
    public Vertice nearest(ElderexPoint point) {
        Vertice nearest = null;
        double best = Double.POSITIVE_INFINITY;
        if (point == null) {
            return null;
        }
        for (Vertice v : vertices.values()) {
            double d = GeoMath.distance(point, v.point);
            if (d < best) {
                best = d;
                nearest = v;
            }
        }
        return nearest;
    }
}
