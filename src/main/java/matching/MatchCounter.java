package matching;

import java.util.HashMap;

/**
 * Vote state of the engine's map switching. streak counts strong scan batches in a row, misses
 * the votes for a map other than the current one. registerMatch counts how often a map has been
 * the first candidate and returns that count; tryAdvance lets a vote switch maps when the user
 * is not located yet, stands in a transition zone, or after the required number of misses.
 */
public class MatchCounter {
    public final int required;
    public int streak = 0;
    public int misses = 0;
    public final HashMap<String, Integer> registered = new HashMap<>();

    public MatchCounter(int required) {
        this.required = required;
    }

    public int registerMatch(String mapUuid) {
        Integer count = registered.get(mapUuid);
        int size = count == null ? 1 : count + 1;
        registered.put(mapUuid, size);
        return size;
    }

    public boolean tryAdvance(int misses, boolean wasLocated, boolean inTransitionZone) {
        if (!wasLocated || inTransitionZone || misses >= required) {
            this.misses = 0;
            return true;
        }
        return false;
    }
}
