package holders;

/**
 * A mutable slot (a graph builder's pending module).
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(int capacity) {
    }
}
