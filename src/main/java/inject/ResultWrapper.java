package inject;

/**
 * A provider of one dependency of the API component (javax.inject.Provider shape).
 */
public interface ResultWrapper<T> {

    T get();
}
