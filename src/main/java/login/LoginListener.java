package login;

import com.jalsania.loginsharelib.model.OAuthUserInfo;

/**
 * Callback invoked with the OAuthUserInfo of a login.
 */
public interface LoginListener {
    void onLogin(OAuthUserInfo loginUserInfo);
}
