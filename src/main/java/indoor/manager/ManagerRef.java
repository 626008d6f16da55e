/*
 * Keeps a reference to the library's IndoorLocationManager and serves as a connectivity callback;
 * it declares no methods of its own.
 */
package indoor.manager;

import com.elderex.indoorlocation.implementation.IndoorLocationManager;

import app.platform.NetworkChangeReceiver;

public class ManagerRef implements NetworkChangeReceiver.ConnectivityCallback {
    public final IndoorLocationManager manager;

    public ManagerRef(IndoorLocationManager manager) {
        this.manager = manager;
    }
}
