package modules;

import inject.ResultWrapper;

/**
 * A provider standing for another one: get() hands out what the delegate provides.
 */
public final class DelegateFactory implements ResultWrapper<Object> {

    private final AppModule module;

    private final ResultWrapper<?> delegate;

    private final int id;

    public DelegateFactory(AppModule module, ResultWrapper<?> delegate, int id) {
        this.module = module;
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
