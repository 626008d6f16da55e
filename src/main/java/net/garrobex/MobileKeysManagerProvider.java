package net.garrobex;

import android.content.Context;
import android.content.SharedPreferences;

import app.mobilekeys.MobileKeysManager;

import inject.ResultWrapper;

import java.net.CookieManager;

/**
 * The component's provider of the mobile-keys manager (merged by the shrinker into
 * app.registry.MobileKeysProvider, which is also the fuzzy-logic factory registry). The manager is
 * the process-wide MobileKeysManager.
 */
public final class MobileKeysManagerProvider implements ResultWrapper<MobileKeysManager> {

    public final Object module;

    public final ResultWrapper<Context> contextProvider;

    public final ResultWrapper<SharedPreferences> preferencesProvider;

    public final ResultWrapper<CookieManager> cookieManagerProvider;

    public final ResultWrapper<?> connectivityProvider;

    public MobileKeysManagerProvider(Object module, ResultWrapper<Context> contextProvider, ResultWrapper<SharedPreferences> preferencesProvider, ResultWrapper<CookieManager> cookieManagerProvider, ResultWrapper<?> connectivityProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public MobileKeysManager get() {
        return MobileKeysManager.getInstance();
    }
}
