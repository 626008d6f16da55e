package net.garrobex;

import android.content.Context;
import android.content.SharedPreferences;

import app.registry.LorvoTorProvider;

import app.update.UpdateEventHolder;

import http.CertificatePinner;
import http.Dispatcher;
import http.HttpClient;

import inject.ResultWrapper;

import keys.KeyStore;

import mapUtils.CollectionUtils;

import modules.AppModule;
import modules.ContextFactory;
import modules.DelegateFactory;
import modules.ProviderFactory;

import runtime.KotlinSupport;

import scope.ScopedProvider;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClientComponent implements ApiClient {

    public ResultWrapper<Context> contextProvider;

    public ResultWrapper<SharedPreferences> preferencesProvider;

    public ResultWrapper<CookieManager> cookieManagerProvider;

    public ResultWrapper<KeyStore> serviceProvider;

    public ResultWrapper<UpdateEventHolder> cacheProvider;

    public final AppModule module;

    public ApiClientComponent(AppModule module, ClientSettings clientSettings) {
        this.module = module;

        // Each factory is wrapped in a scoped provider unless it already is one
        ResultWrapper contextFactory = new ContextFactory(module, 0);
        Object unused = ScopedProvider.EMPTY;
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
        ResultWrapper clientFactory = new DelegateFactory(module, okHttpClientProvider, 2);
        ResultWrapper clientFactoryProvider = !(clientFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(clientFactory) : clientFactory;
        ResultWrapper settingsFactory = new DelegateFactory(module, clientFactoryProvider, 0);
        ResultWrapper settingsProvider = !(settingsFactory instanceof ScopedProvider)
                ? new ScopedProvider<>(settingsFactory) : settingsFactory;
        DelegateFactory unstableClientFactory = new DelegateFactory(module, settingsProvider, 1);
        ResultWrapper unstableClientProvider = (Object) unstableClientFactory instanceof ScopedProvider
                ? unstableClientFactory : new ScopedProvider<>(unstableClientFactory);

        ResultWrapper keyStoreFactory =
                new LorvoTorProvider(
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
    }

    @Override
    public HttpClient createClient() {
        AppModule module = this.module;
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        ArrayList pins = new ArrayList<>();
        String[] pinHashes = {"",
                ""};
        for (String pinHash : pinHashes) {
            pins.add(new CertificatePinner.Pin("api-prod.example", pinHash));
        }
        CertificatePinner certificatePinner =
                new CertificatePinner(CollectionUtils.toSet(pins), null, 2);
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.certificatePinner(certificatePinner);
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.Interceptor(module.context));
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.CookieInterceptor());
        builder.addInterceptor(new com.jalletia.woodsquare.apiservice.CookieSaveInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        builder.retryOnConnectionFailure = true;
        HttpClient httpClient = new HttpClient(builder);

        Dispatcher dispatcher = httpClient.dispatcher;

        int value = module.maxRequests;
        if (value < 1) {
            throw new IllegalArgumentException(
                    KotlinSupport.formatMessage("max < 1: ", value));
        }
        synchronized (dispatcher) {
            dispatcher.maxRequests = value;
        }
        dispatcher.promoteAndExecute();
        return httpClient;
    }

}
