package com.business.usercomponent.ui.login.forget.pwd;

import com.jalsania.base.mvp.MvpView;

/**
 * Forgotten password, step two (or setting a password): the new password, sent with the st the
 * code or password check gave.
 */
public interface ForgetPwdContract {

    interface View extends MvpView {
        /** Password reset for a signed-in account: every session ends, so the app exits to sign-in. */
        void onPwdSetAndExit();

        /** Password changed with the st of a password check. */
        void onPwdSetAndFinish();

        void saveUserFlags(boolean hasAdd, boolean hasFinger);

        /** Password reset without a session. */
        void onPwdSetSuccess();

        /** The current password was right: go on to the new one with this st. */
        void restartWithSt(String st);

        /** The password was refused with this message. */
        void onPwdSubmitted(String message);

        void onPwdError(String message);

        /** Too many wrong passwords: code and message of the refusal. */
        void onPwdLimited(int code, String message);
    }
}
