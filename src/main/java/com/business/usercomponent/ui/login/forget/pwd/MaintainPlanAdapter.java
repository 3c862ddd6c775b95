/*
 * A presenter for the password screen. setFirstPwd checks the current password and hands the
 * returned st to the view. The other three methods send a new password through the shared send
 * helper, each to its own endpoint and each with its own success callback. Every request is
 * subscribed on the io scheduler and answered on the main thread. Every callback first checks
 * isViewDetached, so nothing reaches a view that has gone, and no state is kept between calls.
 */
package com.business.usercomponent.ui.login.forget.pwd;

import com.business.usercomponent.ServiceProvider;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.UnLoginForgetPwdReq;
import com.jalsania.user.entity.requestbody.UpdatePwdFirstReq;
import com.jalsania.user.entity.requestbody.UpdatePwdReq;
import com.jalsania.user.entity.responsebody.SettingPwdCheckRes;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of ForgetPwdActivity (the name is the one the screen gives it): checks the current
 * password, and sets a new one with an st, signed in or not.
 */
public class MaintainPlanAdapter extends SimplePresenter<ForgetPwdContract.View> {

    /** TYPE_SET_PWD: the current password; a right one gives the st for the new password. */
    public void setFirstPwd(UpdatePwdFirstReq req) {
        ServiceProvider.getInstance().getUserApi().verifyPassword(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SettingPwdCheckRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SettingPwdCheckRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Success needs both code 0 and a data body. A code-0 answer with null
                        // data is handled as a refusal by onAmFailed, so the view gets
                        // onPwdSubmitted rather than restartWithSt.
                        if (response.getCode() == 0 && response.getData() != null) {
                            view.restartWithSt(response.getData().getSt());
                        } else {
                            // onAmFailed is called directly so refusals and failed requests share
                            // one path, including the limit check below.
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SettingPwdCheckRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // onPwdLimited is chosen only when data is present and flags the limit. A
                        // null body, or any other refusal, goes to onPwdSubmitted with the server
                        // message.
                        if (response.getData() != null && response.getData().isPasswordErrorLimited()) {
                            view.onPwdLimited(response.getCode(), response.getMsg());
                        } else {
                            view.onPwdSubmitted(response.getMsg());
                        }
                    }
                });
    }

    /** TYPE_FORGET without a session: the st of the SMS check proves the mobile. */
    public void forgetPwdUnLogin(UnLoginForgetPwdReq req) {
        send(ServiceProvider.getInstance().getUserApi().resetPasswordUnLogin(req), v -> v.onPwdSetSuccess());
    }

    /** TYPE_FORGET while signed in. */
    public void updatePwd(UpdatePwdReq req) {
        send(ServiceProvider.getInstance().getUserApi().updatePassword(req), v -> v.onPwdSetAndExit());
    }

    /** TYPE_RESET_BY_ST: the st of the current-password check. */
    public void resetPwdBySt(UpdatePwdReq req) {
        send(ServiceProvider.getInstance().getUserApi().changePassword(req), v -> v.onPwdSetAndFinish());
    }

    /**
     * The body type R is left open because only the response code is read, never the data. So all
     * three password calls share this path, and done picks which view callback marks success.
     */
    private <R> void send(Observable<BaseResponse<R>> call, final Action1<ForgetPwdContract.View> done) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<R>() {
                    @Override
                    public void onAmSucceed(BaseResponse<R> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Unlike setFirstPwd, code 0 alone counts as success, even with no body.
                        // Any other code reports its message through onPwdError.
                        if (response.getCode() == 0) {
                            done.call(view);
                        } else {
                            view.onPwdError(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<R> response) {
                        // A failed request reaches the same onPwdError as a refused one, so the
                        // view cannot tell the two apart.
                        if (!isViewDetached()) {
                            view.onPwdError(response.getMsg());
                        }
                    }
                });
    }
}
