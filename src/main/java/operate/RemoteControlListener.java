/*
 * Declares readiness, enable, mode and visibility switches, start and stop, and two keyed calls
 * whose answers come back asynchronously through the nested callback interfaces.
 */
package operate;

public interface RemoteControlListener {
    boolean isReady();

    void setEnabled(boolean enabled);

    void setMode(int mode);

    void request(String key, String value, EnabledCallback callback);

    void setVisible(boolean visible);

    void start();

    void stop();

    void fetch(String key, String value, StatusCallback2 callback);

    public static interface EnabledCallback {
        void onEnabled(boolean enabled);
    }

    public static interface StatusCallback2 {
        /**
         * Reports a success flag together with a status code and message strings.
         */
        void onStatus(boolean success, String code, String message);
    }
}
