package validation;

/**
 * Builder preconditions of a dependency graph.
 */
public final class Requirements {
    public static void requireSet(Object requirement, Class<?> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
