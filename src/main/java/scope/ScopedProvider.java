package scope;

import inject.ResultWrapper;

/**
 * Wraps a provider so its value is made once, on the first get(), and then shared.
 */
public final class ScopedProvider<T> implements ResultWrapper<T> {

    /** Marks a value not made yet. */
    public static final Object EMPTY = new Object();

    private final ResultWrapper<T> provider;

    private volatile Object instance = EMPTY;

    public ScopedProvider(ResultWrapper<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == EMPTY) {
            synchronized (this) {
                result = instance;
                if (result == EMPTY) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
