/*
 * Sends user-profile changes and lookups to the server through the data manager's car manager and
 * reports each outcome to a UserInfoView. Every public method follows the same path. It checks
 * connectivity, builds or passes on a request, runs the call on the IO scheduler, then handles the
 * reply on the Android main thread. A reply with code 0 may update the stored user preferences
 * before the view is told; any other code shows the server message as a toast. The attached view
 * is inherited from BasePresenter2 and is checked in every callback, since a reply can arrive
 * after the screen is gone.
 */
package com.velveria.oc.m01.business.user.ui.usercenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.AvatarReq;
import com.jalsania.user.entity.requestbody.UpDateUserInfoReq;
import com.jalsania.user.entity.responsebody.AvatarRes;
import com.jalsania.user.entity.responsebody.WxInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.gui.user.usercenter.UserInfoContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields of its own; the view and data manager come from BasePresenter2, so each
 * request's handling depends only on its arguments and the server reply.
 */
public class UserCenterPresenterImpl extends BasePresenter2<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {

    @Override
    public void verifySmsCode(String code) {
        // Without a network this shows a centered toast from the application resources and returns
        // before any request or loading indicator, so the view gets no callback at all.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        // Exchanges the given code for WeChat user info; subscribeOn puts the HTTP call on the IO
        // pool and observeOn delivers both callbacks on the main thread, where view methods can
        // run.
        getDataManager().getCarManager().getWechatUserInfo(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<WxInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<WxInfoRes> response) {
                        // Skips the view when it was detached while the request was in flight;
                        // without this the callback would touch a view that is gone.
                        if (isViewDetached()) return;
                        // The whole response goes to the view without checking its code, so
                        // showWxInfo decides how to read the result.
                        view.showWxInfo(response);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<WxInfoRes> response) {
                        if (isViewDetached()) return;
                        view.hideLoading();
                        view.showToast(response.getMsg());
                    }
                });
    }



    @Override
    public void requestSmsCode(String avatarBase64) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        // The detach check comes before showLoading, so no indicator is shown for a view that has
        // already gone.
        if (isViewDetached()) return;
        view.showLoading();

        // The Base64 string is wrapped as-is in an AvatarReq and sent through updateAvatar;
        // nothing here checks or trims it.
        AvatarReq req = new AvatarReq();
        req.setAvatarBase64(avatarBase64);

        getDataManager().getCarManager().updateAvatar(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<AvatarRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AvatarRes> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            // Code 0 counts as success: the avatar value returned by the server,
                            // not the uploaded string, is saved in user preferences and then
                            // passed to showSmsCode.
                            if (response.getCode() == 0) {
                                String avatar = response.getData().getAvatar();
                                getDataManager().getUserPreferences().setAvatar(avatar);
                                view.showSmsCode(avatar);
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                        // Runs after both branches and also when the response is null, so loading
                        // is dismissed on every success-callback path of an attached view.
                        view.hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AvatarRes> response) {
                        if (isViewDetached()) return;
                        view.showToast(response.getMsg());
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void updateNickName(UpDateUserInfoReq req) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        // The anonymous subscriber reads req only when the reply arrives, so changes a caller
        // makes to the same request object after this call are what get stored and shown.
        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // On code 0 the nickname from the request, not from the reply, is
                                // saved locally and handed to showBankCard.
                                getDataManager().getUserPreferences().setNickname(req.getNickname());
                                view.showBankCard(req.getNickname());
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        // In this method hideLoading is called only from the failure callback; a
                        // success or non-zero code leaves the indicator as it is.
                        view.hideLoading();
                        view.showToast(response.getMsg());
                    }
                });
    }


    @Override
    public void updateAvatar(UpDateUserInfoReq req) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // TextUtils.isEmpty covers both null and "", so a request without
                                // a nickname leaves the stored nickname untouched.
                                if (!TextUtils.isEmpty(req.getNickname())) {
                                    getDataManager().getUserPreferences().setNickname(req.getNickname());
                                }
                                // After code 0 the request's introduction is shown whether or not
                                // a nickname was stored.
                                view.showMessage(req.getIntroduction());
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        // Neither callback here calls hideLoading; a failure only shows the server
                        // message.
                        view.showToast(response.getMsg());
                    }
                });
    }

    @Override
    public void updateSex(UpDateUserInfoReq req) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // On code 0 the request's avatar field is stored and shown through
                                // showSmsCode, the same view method requestSmsCode uses after an
                                // upload.
                                getDataManager().getUserPreferences().setAvatar(req.getAvatar());
                                view.showSmsCode(req.getAvatar());
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        view.showToast(response.getMsg());
                    }
                });
    }

    @Override
    public void updateBirthday(UpDateUserInfoReq req) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // Nothing is saved locally on success; the view only receives the
                                // birthday from the request through showCountdown.
                                view.showCountdown(req.getBirthday());
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                        // As in requestSmsCode, loading is hidden after either branch and also on
                        // a null response.
                        view.hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        view.showToast(response.getMsg());
                        // Both callbacks end with hideLoading, so the indicator clears whether the
                        // call succeeds, returns a non-zero code, or fails.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void updateUserInfo(UpDateUserInfoReq req) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // On code 0 the request's gender goes to showNickName; no
                                // preference is written.
                                view.showNickName(req.getGender());
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        view.showToast(response.getMsg());
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void updateUserInfoWithSt(UpDateUserInfoReq req, String mobile) {
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        getDataManager().getCarManager().updateUserInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // The mobile shown is the caller's argument, not a server value,
                                // and it is not written to user preferences.
                                view.showMobile(mobile);
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (isViewDetached()) return;
                        // A failed call toasts the server message and clears loading, matching the
                        // end of the success callback.
                        view.showToast(response.getMsg());
                        view.hideLoading();
                    }
                });
    }
}
