package network;

/**
 * Told by NetBroadcastReceiver when the device gets or loses its network connection.
 */
public interface NetworkListener {
    void onNetworkConnected();

    void onNetworkDisconnected();
}
