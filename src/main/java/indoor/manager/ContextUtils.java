package indoor.manager;

import android.content.Context;

/**
 * Entry point of the indoor-location SDK for the app: one SDK instance
 * (com.elderex.indoorlocation.implementation.IndoorLocationManager) per process, and the location
 * engine manager it owns.
 */
public final class ContextUtils {
    private static ContextUtils instance;

    public final com.elderex.indoorlocation.implementation.IndoorLocationManager sdk;
    public final IndoorLocationManager indoorLocationManager;

    private ContextUtils(Context context) {
        sdk = new com.elderex.indoorlocation.implementation.IndoorLocationManager(context);
        indoorLocationManager = sdk.obtainManager();
    }

    public static synchronized ContextUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ContextUtils(context.getApplicationContext());
        }
        return instance;
    }

    /** The SDK entry when it has been started in this process, else null. */
    public static synchronized ContextUtils isSdkEnabled(Context context) {
        return instance;
    }
}
