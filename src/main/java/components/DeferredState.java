package components;

import com.google.firebase.inject.Provider;

/**
 * The value a Deferred holds until one is provided: a provider of nothing.
 */
public final class DeferredState {
    public static final Provider<Object> UNSET = () -> null;
}
