package keystate;

/**
 * Whether this process has fetched a fresh key suite since it started. LoginActivity sets it after
 * a successful key-suite refresh; ImplMainService forces a refresh (expires the token) while it is
 * false.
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
