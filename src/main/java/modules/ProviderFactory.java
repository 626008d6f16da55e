package modules;

import app.update.UpdateEventHolder;

import inject.ResultWrapper;

import java.net.CookieManager;

import okhttp3.OkHttpClient;

/**
 * Provides the objects the module makes on its own: 0 = a plain HTTP client, 1 = a cookie
 * manager, 2 = the holder of update events.
 */
public final class ProviderFactory implements ResultWrapper<Object> {

    private final AppModule module;

    private final int id;

    public ProviderFactory(AppModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new OkHttpClient();
            case 1:
                return new CookieManager();
            case 2:
                return new UpdateEventHolder();
            default:
                throw new AssertionError(id);
        }
    }
}
