package com.business.usercomponent.helper;

import android.app.Activity;

/**
 * After a password change the server ends the account's sessions: the local sign-in state goes
 * too and the screen closes.
 */
public class ExitHelper {

    public static void exit(Activity activity) {
        UserSessionManager.getInstance().clearLoginState();
        activity.finish();
    }
}
