package login;

import com.jalsania.loginsharelib.model.LoginUserInfo;

/**
 * Callback invoked with the LoginUserInfo of a login.
 */
public interface LoginListener {
    void onLogin(LoginUserInfo loginUserInfo);
}
