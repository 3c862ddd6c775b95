package com.prilania.limesh.nativelib.node;

/** Told by Node about the relay stream to the cloud proxy (native callbacks go through Node's wrappers). */
public interface RelayStreamDelegate {
    void onRelayStreamConnected(boolean connected);

    void onRelayStreamDisconnected();

    /** The options (e.g. the current VIN) each connection attempt carries. */
    RelayStreamOptions onRelayStreamStartConnection();
}
