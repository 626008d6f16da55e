/*
 * Wires part of the app's object graph by hand: the constructor turns each AppModule factory into
 * a ScopedProvider and chains them, so the MobileKeysManager provider receives the context,
 * preferences and cookie manager providers plus the end of a three-step DelegateFactory chain
 * rooted in the OkHttpClient factory. The session manager and HTTP client providers are lambdas
 * resolved only when get is called. createClient assembles the OkHttpClient: certificate pins,
 * three interceptors, sixty-second timeouts, redirect and retry settings, and a dispatcher request
 * limit taken from the module.
 */
package net.garrobex;

import android.content.Context;
import android.content.SharedPreferences;

import app.mobilekeys.MobileKeysManager;
import app.session.SessionManager;

import app.update.UpdateEventHolder;

import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import inject.ResultWrapper;

import modules.AppModule;
import modules.ContextFactory;
import modules.DelegateFactory;
import modules.ProviderFactory;

import scope.ScopedProvider;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClientComponent implements ApiClient {

    public ResultWrapper<Context> contextProvider;

    public ResultWrapper<SharedPreferences> preferencesProvider;

    public ResultWrapper<CookieManager> cookieManagerProvider;

    public ResultWrapper<MobileKeysManager> serviceProvider;

    public ResultWrapper<UpdateEventHolder> cacheProvider;

    public ResultWrapper<SessionManager> sessionManagerProvider;

    public ResultWrapper<OkHttpClient> repositoryProvider;

    public final AppModule module;

    public ApiClientComponent(AppModule module, ClientSettings clientSettings) {
        this.module = module;

        // Each factory is wrapped in a scoped provider unless it already is one
        ResultWrapper contextFactory = new ContextFactory(module, 0);
        contextProvider = !(contextFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(contextFactory) : contextFactory;
        ResultWrapper preferencesFactory = new ContextFactory(module, 1);
        preferencesProvider = !(preferencesFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(preferencesFactory) : preferencesFactory;
        ResultWrapper cookieManagerFactory = new ProviderFactory(module, 1);
        cookieManagerProvider = !(cookieManagerFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(cookieManagerFactory) : cookieManagerFactory;
        ResultWrapper okHttpClientFactory = new ProviderFactory(module, 0);
        ResultWrapper okHttpClientProvider = !(okHttpClientFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(okHttpClientFactory) : okHttpClientFactory;
        // Each DelegateFactory takes the previous provider, so the chain runs
        // okHttpClientProvider, then index 2, index 0 and index 1, and only the last feeds
        // MobileKeysManagerProvider.
        ResultWrapper clientFactory = new DelegateFactory(module, okHttpClientProvider, 2);
        ResultWrapper clientFactoryProvider = !(clientFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(clientFactory) : clientFactory;
        ResultWrapper settingsFactory = new DelegateFactory(module, clientFactoryProvider, 0);
        ResultWrapper settingsProvider = !(settingsFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(settingsFactory) : settingsFactory;
        DelegateFactory unstableClientFactory = new DelegateFactory(module, settingsProvider, 1);
        // Same outcome as the other steps: the factory is wrapped unless it already is a
        // ScopedProvider.
        ResultWrapper unstableClientProvider = (Object) unstableClientFactory instanceof ScopedProvider
                ? unstableClientFactory : new ScopedProvider<>(unstableClientFactory);

        // Needs the four providers above already assigned, which fixes the order of these steps.
        ResultWrapper keyStoreFactory =
                new MobileKeysManagerProvider(
                        module,
                        contextProvider,
                        preferencesProvider,
                        cookieManagerProvider,
                        unstableClientProvider);
        serviceProvider = !(keyStoreFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(keyStoreFactory) : keyStoreFactory;
        ResultWrapper cacheFactory = new ProviderFactory(module, 2);
        cacheProvider = !(cacheFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(cacheFactory) : cacheFactory;
        // The lambda reads preferencesProvider only when this provider produces a value, not
        // during construction.
        sessionManagerProvider = new ScopedProvider<>(() -> new SessionManager(preferencesProvider.get()));
        // The method reference binds this, so createClient runs on demand with the module stored
        // above.
        repositoryProvider = new ScopedProvider<>(this::createClient);
    }

    /** The app's HTTP client (built once by createClient). */
    public OkHttpClient okHttpClient() {
        return repositoryProvider.get();
    }

    @Override
    public OkHttpClient createClient() {
        AppModule module = this.module;
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        String[] pinHashes = {"",
                ""};
        // The pin hashes are hidden strings whose values are not in the source; an empty hash is
        // no pin (okhttp3 rejects it), so only non-empty hashes are pinned.
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Each kept hash must be in okhttp3's sha256/ or sha1/ pin format, or add throws
        // IllegalArgumentException.
        for (String pinHash : pinHashes) {
            if (!pinHash.isEmpty()) {
                pinnerBuilder.add("api-prod.example", pinHash);
            }
        }
        CertificatePinner certificatePinner = pinnerBuilder.build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.certificatePinner(certificatePinner);
        // Application interceptors run in the order added: the connectivity interceptor first,
        // then the two cookie interceptors.
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.ConnectivityInterceptor(module.context));
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.CookieInterceptor());
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.CookieSaveInterceptor());
        // Only connect and read timeouts are set; write and whole-call timeouts keep okhttp3
        // defaults.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        OkHttpClient httpClient = builder.build();

        // The dispatcher came from this builder, so limits set on it govern this client's calls.
        Dispatcher dispatcher = httpClient.dispatcher();

        int value = module.maxRequests;
        // Values below 1 throw before the limit is applied, so no client is returned; e.g.
        // maxRequests 0 fails with "max < 1: 0".
        if (value < 1) {
            throw new IllegalArgumentException(
                    "max < 1: " + value);
        }
        // setMaxRequests also promotes waiting calls.
        dispatcher.setMaxRequests(value);
        return httpClient;
    }

}
