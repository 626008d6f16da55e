/*
 * Subclasses q_2 so that constructing it calls super with 1 and then passes seventeen classes from
 * app.connectivity to b, one call per class.
 */
package app.registry;

import androidx.lifecycle.q_2;

import app.connectivity.BluetoothLink;
import app.connectivity.CellularLink;
import app.connectivity.DirectLink;
import app.connectivity.EthernetLink;
import app.connectivity.FallbackLink;
import app.connectivity.GatewayLink;
import app.connectivity.HotspotLink;
import app.connectivity.InfraredLink;
import app.connectivity.JoinedLink;
import app.connectivity.KeepAliveLink;
import app.connectivity.LocalLink;
import app.connectivity.MeshLink;
import app.connectivity.NfcLink;
import app.connectivity.OfflineLink;
import app.connectivity.RelayLink;
import app.connectivity.SerialLink;
import app.connectivity.TunnelLink;

public class ConnectivityClassRegistry extends q_2 {

    public ConnectivityClassRegistry() {
        super(1);
        b(BluetoothLink.class);
        b(CellularLink.class);
        b(DirectLink.class);
        b(EthernetLink.class);
        b(FallbackLink.class);
        b(GatewayLink.class);
        b(HotspotLink.class);
        b(InfraredLink.class);
        b(JoinedLink.class);
        b(KeepAliveLink.class);
        // From here the sequence leaves alphabetical order: NfcLink comes before MeshLink and
        // OfflineLink before LocalLink, so the sorted imports do not show the call order.
        b(NfcLink.class);
        b(MeshLink.class);
        b(OfflineLink.class);
        b(LocalLink.class);
        b(RelayLink.class);
        b(SerialLink.class);
        b(TunnelLink.class);
    }
}
