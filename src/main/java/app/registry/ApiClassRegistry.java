/*
 * Subclasses q_2 so that constructing it calls super with 1 and then passes seven classes from
 * app.api to b, one call per class, in alphabetical order.
 */
package app.registry;

import androidx.lifecycle.q_2;

import app.api.AccessApi;
import app.api.BluetoothApi;
import app.api.EndpointApi;
import app.api.FirmwareApi;
import app.api.GatewayApi;
import app.api.HistoryApi;
import app.api.InvitationApi;

public class ApiClassRegistry extends q_2 {

    public ApiClassRegistry() {
        super(1);
        b(AccessApi.class);
        b(BluetoothApi.class);
        b(EndpointApi.class);
        b(FirmwareApi.class);
        b(GatewayApi.class);
        b(HistoryApi.class);
        b(InvitationApi.class);
    }
}
