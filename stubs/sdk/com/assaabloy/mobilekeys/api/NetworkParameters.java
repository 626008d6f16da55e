// Stand-in for the network settings of the ASSA ABLOY Mobile Keys SDK (not served): timeouts the
// SDK would use towards its key server.
package com.assaabloy.mobilekeys.api;

public final class NetworkParameters {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;

    public NetworkParameters() {
        this(30000, 30000);
    }

    public NetworkParameters(int connectTimeoutMillis, int readTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }
}
