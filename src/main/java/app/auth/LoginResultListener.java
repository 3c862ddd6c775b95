/*
 * Receives a login's outcome: success with its info, a cancellation, or an error message.
 */
package app.auth;

import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.LoginInfo;

public interface LoginResultListener {

   void onLoginSuccess(LoginInfo loginInfo);

   void onLoginCancel();

   void onLoginError(LoginErrorMsg loginErrorMsg);
}
