package components;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

/**
 * A value provided later, once: until then value is DeferredState.UNSET and listener collects
 * who waits for it (app.uploader.ActionRunnable tag 1 provides it and calls the listener).
 */
public class Deferred<T> {
    /**
     * The listener that ignores the value.
     */
    public static final DeferredHandler<Object> EMPTY_LISTENER = value -> { };

    public DeferredHandler<T> listener;
    public volatile Provider<T> value;

    @SuppressWarnings("unchecked")
    public Deferred(DeferredHandler<T> listener) {
        this.listener = listener;
        this.value = (Provider<T>) (Provider<?>) DeferredState.UNSET;
    }
}
