package content;

/**
 * The lock guarding colour lookups (ContextCompat keeps its own private); ResourceHelper only
 * reads it.
 */
public final class ColorResources {
    public static final Object lock = new Object();
}
