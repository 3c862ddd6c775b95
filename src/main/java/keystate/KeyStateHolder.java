package keystate;

/**
 * Whether this process has fetched the session key (LoginActivity sets it after the key refresh;
 * navigateToMain forces a new fetch while it is false).
 */
public final class KeyStateHolder {
    private static volatile boolean keyReady;

    private KeyStateHolder() {
    }

    public static boolean isKeyReady() {
        return keyReady;
    }

    public static void setKeyReady(boolean ready) {
        keyReady = ready;
    }
}
