/*
 * Reacts to connectivity broadcasts by checking the active network. When connected, it asks the
 * indoor-location manager, reached through the callback, to load application data. It reloads with
 * true when application data is present and the stored update time is non-zero but either over a
 * day old or the data is incomplete. It loads with false when no application is present.
 */
package app.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elderex.indoorlocation.implementation.IndoorLocationManager;
import indoor.manager.ManagerRef;

// Receiver for network connectivity changes
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Must be a ManagerRef, because onReceive casts it and reads its manager.
     */
    public ConnectivityCallback lifecycle;

    /**
     * A marker type with no methods; its only use here is to be cast to ManagerRef.
     */
    public interface ConnectivityCallback {}

    public NetworkChangeReceiver(ConnectivityCallback lifecycle) {
        this.lifecycle = lifecycle;
    }

    // When connectivity status is changed
    @Override
    public void onReceive(final Context context, final Intent intent) {

        ConnectivityCallback lifecycle = this.lifecycle;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        // A null active network means offline, so isConnected is false and neither branch runs.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // Throws ClassCastException if the constructor received a callback that is not a
        // ManagerRef.
        ManagerRef managerRef = (ManagerRef) lifecycle;
        // Refresh content older than one day (or not loaded yet), or set up the manager once connected
        if (isConnected && IndoorLocationManager.application != null
                && managerRef.manager.prefs.getLong("last_content_update_time", 0L) != 0L
                && (managerRef.manager.prefs.getLong("last_content_update_time", 0L) < System.currentTimeMillis() - 86400000L
                || !managerRef.manager.isAllDataFetched())) {
            // A stored time from 25 hours ago is below now minus 86,400,000 ms (24 hours), so this
            // runs even when all data is fetched. A stored 0 skips the branch, and with an
            // application present nothing happens.
            managerRef.manager.loadApplication(true);
        } else if (isConnected && IndoorLocationManager.application == null) {
            // Runs again on every connected broadcast while the application stays null.
            managerRef.manager.loadApplication(false);
        }
    }
}
