package com.jalletia.woodsquare;

import android.app.Application;

import app.session.SessionPreferences;

import modules.AppModule;

import net.garrobex.ApiClient;
import net.garrobex.ApiClientComponent;
import net.garrobex.ClientSettings;

/**
 * The application: holds the process-wide instance and the API client component the view models
 * build their Retrofit client from.
 */
public class App extends Application {

    public static App instance;

    public static App application;

    private ApiClient component;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        // The session holder is opened on the preferences file of this application.
        SessionPreferences.open(this);
        initialize();
    }

    /** Builds the API component once; later calls keep it. */
    public void initialize() {
        if (component == null) {
            component = new ApiClientComponent(new AppModule(this), new ClientSettings());
        }
    }

    /** Called as a screen builds its view; the screen's view model needs the component. */
    public void onScreenCreated() {
        initialize();
    }

    public ApiClient getComponent() {
        return component;
    }

    public ApiClient getAppComponent() {
        return component;
    }
}
