package com.business.usercomponent.ui.login;

/**
 * Stand-in for the carrier one-key login (the carrier SDK is not served): no carrier can vouch
 * for the phone number here, so every one-key attempt fails and the user stays with the web login.
 * Keeps the listeners callers register and releases them as the real manager does.
 */
public class LoginManager {

    public interface OneKeyLoginListener {
        void onSuccess(String token);

        void onFailed();
    }

    public interface TokenCallback {
        void onTokenReceived(String token);

        void onFailed();
    }

    private static final LoginManager INSTANCE = new LoginManager();

    private OneKeyLoginListener oneKeyLoginListener;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setOneKeyLoginListener(OneKeyLoginListener listener) {
        this.oneKeyLoginListener = listener;
    }

    /** Asks the carrier for a login token; with no carrier the listener hears onFailed. */
    public void startLogin(String eventKey) {
        OneKeyLoginListener listener = oneKeyLoginListener;
        if (listener != null) {
            listener.onFailed();
        }
    }

    /** Opens the carrier's one-key page; with no carrier it opens nothing. */
    public void startOneKeyLogin(String registerActionCode) {
    }

    public void onLoginPageClosed() {
        release();
    }

    public void exit() {
        release();
    }

    public void release() {
        oneKeyLoginListener = null;
    }
}
