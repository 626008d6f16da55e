// Stand-in for com.assaabloy.mobilekeys.api.MobileKeysApi (ASSA ABLOY Mobile Keys SDK, not served):
// the SDK's entry point. initialize() binds the device stand-in (MobileKeys) and the reader
// connection controller to the app's configuration.
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public final class MobileKeysApi {
    private static MobileKeysApi instance;

    private MobileKeys mobileKeys;
    private ReaderConnectionController readerConnectionController;
    private ApiConfiguration configuration;

    public static synchronized MobileKeysApi getInstance() {
        if (instance == null) {
            instance = new MobileKeysApi();
        }
        return instance;
    }

    public synchronized void initialize(Context context, ApiConfiguration configuration, ScanConfiguration scanConfiguration) {
        if (context == null || configuration == null || scanConfiguration == null) {
            throw new IllegalArgumentException("context, configuration and scan configuration are required");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = configuration;
        this.mobileKeys = new MobileKeys(app);
        this.readerConnectionController = new ReaderConnectionController(app, mobileKeys, scanConfiguration);
    }

    public synchronized boolean isInitialized() {
        return mobileKeys != null;
    }

    /** The device's keys and endpoint; null before initialize(). */
    public synchronized MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public synchronized ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }

}
