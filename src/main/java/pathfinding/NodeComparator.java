package pathfinding;

import java.util.Comparator;

/**
 * Orders A* nodes by estimated total cost (cost so far plus heuristic), the cheapest first.
 */
public class NodeComparator implements Comparator<SearchNode> {
    @Override
    public int compare(SearchNode a, SearchNode b) {
        return Double.compare(a.cost + a.heuristic, b.cost + b.heuristic);
    }
}
