/*
 * Pairs the two sides of the phone-number change screen: the presenter side sends SMS,
 * verification, identity-card and setting-password requests, and the view side receives their
 * outcomes.
 */
package com.business.usercomponent.ui.login.settingphone;

import com.jalsania.base.mvp.MvpView;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsCodeReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.jalsania.user.problem.IdCardRes;

/**
 * @desc: 设置 手机验证码（修改手机号）
 */
public interface SettingPhoneContract {
    interface SettingPhoneViewApi extends MvpView {

        void showMessage(String string);

        void onIdCardLoaded(IdCardRes res);

        void onReady();

        void onMobileNotRegistered();

        /**
         * As SettingPhonePresenter calls it, resCode is 0 for success, a passed-through server
         * code, -1 for an unlisted code or -2 for a failed request; smsCount is the remaining
         * daily count or 0.
         */
        void onSendSmsResult(int resCode, int smsCount, String errorMsg);

        void showErrorCode(int code, String msg);

        void onPasswordChecked(String msg, String st, boolean hasValidCertificate);
    }

    interface SettingPhonePresenterApi extends Presenter<SettingPhoneViewApi> {

        void sendSms(SmsReq smsReq);

        void verifySmsCode(SmsCodeReq smsCodeReq);

        void  checkAndSendSms(SmsReq req);

        void getIdCardInfo();

        void checkSettingPwd(SettingPwdCheckReq settingPwdCheckReq);

    }
}
