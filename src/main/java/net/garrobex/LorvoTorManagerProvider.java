package net.garrobex;

import android.content.Context;
import android.content.SharedPreferences;

import app.lorvotor.LorvoTorManager;

import inject.ResultWrapper;

import java.net.CookieManager;

/**
 * The component's provider of the mobile-keys manager (merged by the shrinker into
 * app.registry.LorvoTorProvider, which is also the fuzzy-logic factory registry). The manager is
 * the process-wide LorvoTorManager.
 */
public final class LorvoTorManagerProvider implements ResultWrapper<LorvoTorManager> {

    public final Object module;

    public final ResultWrapper<Context> contextProvider;

    public final ResultWrapper<SharedPreferences> preferencesProvider;

    public final ResultWrapper<CookieManager> cookieManagerProvider;

    public final ResultWrapper<?> connectivityProvider;

    public LorvoTorManagerProvider(Object module, ResultWrapper<Context> contextProvider, ResultWrapper<SharedPreferences> preferencesProvider, ResultWrapper<CookieManager> cookieManagerProvider, ResultWrapper<?> connectivityProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public LorvoTorManager get() {
        return LorvoTorManager.getInstance();
    }
}
