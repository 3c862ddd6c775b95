/*
 * Fetches the user's identity card and passes it to the attached view. requestIdCard runs the
 * certificate request on an IO thread and delivers its result on the Android main thread. On
 * failure the server's message appears as a short toast. On success the card goes to the view's
 * showIdCard. The view field comes from BasePresenter2 and is checked before use.
 */
package com.velveria.oc.m01.business.user.ui.verified;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.gui.user.usercenter.UserInfoContract;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdCardPresenter extends BasePresenter2<UserInfoContract.IdCardView> implements UserInfoContract.IdCardPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void requestIdCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003868, new Class[0], void.class).isSupported) {
            return;
        }
        // subscribeOn moves the request off the main thread. observeOn brings the callbacks back
        // to it, which is needed because both callbacks touch the UI.
        UserManager.getInstance().getCarManager().getIdCardCertificate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<IdCardRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<IdCardRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003867,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // The toast shows response.getMsg() as received. The view is not told
                        // about the failure, so its list stays as it was.
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<IdCardRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003866,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // Returns quietly if the view is gone or the body has no data. The screen
                        // then keeps its empty list instead of receiving a null card.
                        if (view == null || response.getData() == null) {
                            return;
                        }
                        view.showIdCard(response.getData());
                    }
                });
    }
}
