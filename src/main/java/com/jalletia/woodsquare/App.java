package com.jalletia.woodsquare;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.content.pm.PackageManager;

import app.mobileaccess.MobileAccessConfiguration;

import com.jalletia.mobileaccess.MobileAccessManager;

import java.lang.ref.WeakReference;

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
        // The channels MyFirebaseMessagingService posts to; on Android 8 and later nothing shows in a missing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(getPackageName(), "High importance", NotificationManager.IMPORTANCE_HIGH));
            notificationManager.createNotificationChannel(new NotificationChannel(getPackageName() + ".MEDIUM_IMPORTANCE", "Medium importance", NotificationManager.IMPORTANCE_DEFAULT));
            notificationManager.createNotificationChannel(new NotificationChannel(getPackageName() + ".LOW_IMPORTANCE", "Low importance", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Builds the API component once; later calls keep it. */
    public void initialize() {
        if (component == null) {
            component = new ApiClientComponent(new AppModule(this), new ClientSettings());
        }
    }

    /**
     * Gives the mobile-access manager its configuration (this application, app id "WDSQ", the
     * project MainActivity's usage report is sent for); the manager itself is made on first use.
     * The usage stream's key is not in the tree: it is the setting woodsquare.stream.apiKey.
     */
    public void setupMobileAccess() {
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        MobileAccessConfiguration.ProjectInfo project = new MobileAccessConfiguration.ProjectInfo(
                "WDSQ", System.getProperty("woodsquare.stream.apiKey", ""), getString(R.string.app_name), version);
        // hceEnabled adds the Twist-and-Go trigger: on when the user chose it on the pass-info screen.
        MobileAccessManager.configuration = new MobileAccessConfiguration(new WeakReference<>(this), "WDSQ",
                Boolean.parseBoolean(SessionPreferences.getString("SessionStore.STORE_USE_TWIST_AND_GO")), null, null, false, true, true, project);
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
