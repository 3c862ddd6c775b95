/*
 * Sends the forgotten-password SMS and checks the code with three independent requests, each
 * subscribed on io and delivered on the main thread. Every callback returns early when the view is
 * detached. Otherwise it calls hideLoading before reporting, so loading is cleared in every
 * attached branch, success or failure. Each of the two checks hands the returned st to its own
 * view callback, and no state is held between calls.
 */
package com.business.usercomponent.ui.login.forget.sms;

import com.business.usercomponent.ServiceProvider;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.requestbody.ForgetSmsCodeReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.jalsania.user.entity.responsebody.ForgetVerifyCodeCheckVORes;
import com.jalsania.user.entity.responsebody.SettingPwdCheckRes;
import com.jalsania.user.entity.responsebody.SmsRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the forgotten-password SMS code and checks it, without a session (verify-messages) or
 * with one (verify-sms-auth-code). Each answer reaches the view on the main thread.
 */
public class ForgetSmsPresenter extends SimplePresenter<ForgetSmsContract.IView>
        implements ForgetSmsContract.IPresenter {

    @Override
    public void sendSms(SmsReq req) {
        ServiceProvider.getInstance().getUserApi().sendSmsCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SmsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SmsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Loading is hidden before the result, in each branch below.
                        view.hideLoading();
                        int code = response.getCode();
                        // Known codes pass through unchanged and all others are collapsed to -1.
                        // For example, code 240206 gives onSmsResult(240206, 0, msg), while code
                        // 500 gives onSmsResult(-1, 0, msg).
                        switch (code) {
                            case 0:
                                // On success the message is empty and the count falls back to 0
                                // when there is no body.
                                view.onSmsResult(0, response.getData() == null ? 0 : response.getData().getDayLeftCount(), "");
                                break;
                            case 240205:
                            case 240206:
                            case 240212:
                                view.onSmsResult(code, 0, response.getMsg());
                                break;
                            default:
                                view.onSmsResult(-1, 0, response.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SmsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        // -2 marks a failed request, which keeps it apart from every server code,
                        // including the -1 used for unknown ones.
                        view.onSmsResult(-2, 0, response.getMsg());
                    }
                });
    }

    @Override
    public void checkForgetSmsCode(ForgetSmsCodeReq req) {
        ServiceProvider.getInstance().getUserApi().verifyForgetSmsCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ForgetVerifyCodeCheckVORes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ForgetVerifyCodeCheckVORes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        // Code 0 with a null body is treated as an error and shows the server
                        // message instead of passing a null st.
                        if (response.getCode() == 0 && response.getData() != null) {
                            view.onForgetSmsCodeChecked(response.getData().getSt());
                        } else {
                            view.showErrorInfo(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ForgetVerifyCodeCheckVORes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        // Failed requests and refused codes both end in showErrorInfo with the
                        // response message.
                        view.showErrorInfo(response.getMsg());
                    }
                });
    }

    @Override
    public void checkSettingPwd(SettingPwdCheckReq req) {
        // Mirrors checkForgetSmsCode but calls verifySettingPwd and reports through
        // onSettingPwdChecked.
        ServiceProvider.getInstance().getUserApi().verifySettingPwd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SettingPwdCheckRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SettingPwdCheckRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        // As in the unsigned check, a missing body on code 0 counts as an error.
                        if (response.getCode() == 0 && response.getData() != null) {
                            view.onSettingPwdChecked(response.getData().getSt());
                        } else {
                            view.showErrorInfo(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SettingPwdCheckRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showErrorInfo(response.getMsg());
                    }
                });
    }
}
