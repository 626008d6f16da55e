package services;

import android.content.Context;

/**
 * The graph's module holding the context every service is built from.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int unused) {
        this.context = context;
    }
}
