package com.elderex.indoorlocation.implementation.navgraph;

/**
 * A walkable link of the navigation graph, to the neighbour vertice.
 */
public class Edge {
    public final Vertice vertice;

    public Edge(Vertice vertice) {
        this.vertice = vertice;
    }
}
