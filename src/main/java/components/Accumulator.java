package components;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values gathered from several providers: until resolved is set, the providers wait in pending;
 * after it, each new provider's value goes straight into resolved (app.uploader.ActionRunnable
 * tag 2 adds them under the accumulator's lock).
 */
public class Accumulator<T> {
    public final Set<Provider<T>> pending = ConcurrentHashMap.newKeySet();
    public volatile Set<T> resolved;
}
