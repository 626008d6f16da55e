/*
 * Hands out, by the id fixed at construction, the module's context or its preferences, reading the
 * module on every get().
 */
package modules;

import inject.ResultWrapper;

/**
 * Provides what the module holds: 0 = the application context, 1 = the app's preferences.
 */
public final class ContextFactory implements ResultWrapper<Object> {

    private final AppModule module;

    private final int id;

    public ContextFactory(AppModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.context;
            case 1:
                return module.preferences();
            default:
                // An unknown id fails only when get() is first called.
                throw new AssertionError(id);
        }
    }
}
