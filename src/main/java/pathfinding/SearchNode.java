package pathfinding;

import com.elderex.indoorlocation.implementation.navgraph.Vertice;

/**
 * An A* search node: its vertice, the cost from the start, the estimated cost to the goal and
 * the node it was reached from.
 */
public class SearchNode {
    public final Vertice vertice;
    public double cost;
    public double heuristic;
    public SearchNode parent;

    public SearchNode(Vertice vertice, double cost, double heuristic) {
        this.vertice = vertice;
        this.cost = cost;
        this.heuristic = heuristic;
    }
}
