/*
 * Holds five untyped fields whose contents depend on how the object was made: Origo call
 * arguments, a lazily built shared instance whose fields are five class registries, or a module
 * plus four ResultWrapper providers. get reads only the last four fields, pulling a Context,
 * SharedPreferences, CookieManager and NetworkConnectivityManager from them to build a
 * MobileKeysManager, so it needs those fields to hold providers as the MobileKeysModule
 * constructor sets them.
 */
package app.registry;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback.Callbacks;
import app.di.MobileKeysModule;
import app.inject.ResultWrapper;
import app.network.MobileKeysManager;
import app.network.NetworkConnectivityManager;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.hid.origo.OrigoMobileKeysImpl;
import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoMobileKeysCallback;

import java.net.CookieManager;

public class MobileKeysProvider implements ResultWrapper, Callbacks.Listener {

    // Depending on the constructor, the fields hold the providers, the registries or the Origo call arguments.
    public Object baseProvider;

    /**
     * Stores the five Origo arguments in parameter order, so contextProvider here holds a
     * MobileKeysCallback and cookieManagerProvider holds the property array.
     */
    public MobileKeysProvider(OrigoMobileKeysImpl mobileKeys, MobileKeysCallback callback, String value, OrigoApplicationProperty[] properties, OrigoMobileKeysCallback origoCallback) {
        this.baseProvider = mobileKeys;
        this.contextProvider = callback;
        this.preferencesProvider = value;
        this.cookieManagerProvider = properties;
        this.connectivityProvider = origoCallback;
    }

    public MobileKeysProvider() { }

    /**
     * Builds the shared instance on the first call and gives each field its own new registry;
     * being synchronized, concurrent first calls through this method do not create two instances.
     */
    public static synchronized MobileKeysProvider getInstance() {
        if (instance == null) {
            instance = new MobileKeysProvider();
            instance.baseProvider = new ApiClassRegistry();
            instance.contextProvider = new ServiceClassRegistry();
            instance.preferencesProvider = new DeviceClassRegistry();
            instance.cookieManagerProvider = new CredentialClassRegistry();
            instance.connectivityProvider = new ConnectivityClassRegistry();
        }
        return instance;
    }
    public static MobileKeysProvider instance;
    public Object contextProvider;
    public Object preferencesProvider;
    public Object cookieManagerProvider;
    public Object connectivityProvider;

    /**
     * baseProvider keeps the module, and the other four fields keep the providers that get
     * queries.
     */
    public MobileKeysProvider(MobileKeysModule baseProvider, ResultWrapper<Context> contextProvider, ResultWrapper<SharedPreferences> preferencesProvider, ResultWrapper<CookieManager> cookieManagerProvider, ResultWrapper<NetworkConnectivityManager> connectivityProvider) {
        this.baseProvider = baseProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }


    @Override
    public Object get() {
        // Each provider is queried on every call, so each get builds a new manager; a field
        // holding anything other than a ResultWrapper of the expected type fails here with
        // ClassCastException.
        Context context = (Context) ((ResultWrapper) this.contextProvider).get();
        SharedPreferences preferences = (SharedPreferences) ((ResultWrapper) this.preferencesProvider).get();
        CookieManager cookieManager = (CookieManager) ((ResultWrapper) this.cookieManagerProvider).get();
        NetworkConnectivityManager connectivityManager = (NetworkConnectivityManager) ((ResultWrapper) this.connectivityProvider).get();
        return new MobileKeysManager(context, preferences, cookieManager, connectivityManager);
    }
}
