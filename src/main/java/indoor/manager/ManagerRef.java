package indoor.manager;

import com.elderex.indoorlocation.implementation.a_2;

import app.platform.NetworkChangeReceiver;

/**
 * Holds the a_2 instance for connectivity callbacks and adds no members beyond that reference.
 */
public class ManagerRef implements NetworkChangeReceiver.ConnectivityCallback {
    public final a_2 manager;

    public ManagerRef(a_2 manager) {
        this.manager = manager;
    }
}
