package netstate;

/**
 * Told when the device gets or loses its network connection.
 */
public interface StateListener {
    void onNetConnected();

    void onNetDisconnected();
}
