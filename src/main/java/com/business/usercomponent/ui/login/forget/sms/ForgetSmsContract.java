package com.business.usercomponent.ui.login.forget.sms;

import com.jalsania.base.mvp.MvpView;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.user.entity.requestbody.ForgetSmsCodeReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsReq;

/**
 * Forgotten password, step one: the SMS code that proves the mobile.
 */
public interface ForgetSmsContract {

    interface IView extends MvpView {
        /**
         * errCode is the server code for known cases, -1 for other server codes and -2 for a
         * failed request; count is the codes left today.
         */
        void onSmsResult(int errCode, int count, String message);

        /** The code checked without a session; token is the st for the new password. */
        void onForgetSmsCodeChecked(String token);

        /** The code checked with a session; token is the st for the new password. */
        void onSettingPwdChecked(String token);

        void showErrorInfo(String errInfo);
    }

    interface IPresenter extends Presenter<IView> {
        void sendSms(SmsReq req);

        void checkForgetSmsCode(ForgetSmsCodeReq req);

        void checkSettingPwd(SettingPwdCheckReq req);
    }
}
