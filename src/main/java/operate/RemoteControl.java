/*
 * Declares the same members as RemoteControlListener, with keyed requests answered through that
 * listener's callback types.
 */
package operate;

public interface RemoteControl {
    boolean isReady();

    void setEnabled(boolean enabled);

    void setMode(int mode);

    void request(String key, String value, RemoteControlListener.EnabledCallback callback);

    void setVisible(boolean visible);

    void start();

    void stop();

    void fetch(String key, String value, RemoteControlListener.StatusCallback2 callback);
}
