package suppliers;

/**
 * Supplies one instance of a service of a dependency graph.
 */
public interface ServiceSupplier<T> {
    T provide();
}
