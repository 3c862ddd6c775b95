/*
 * Sends a scan-login request through the car manager and reports the outcome to the attached view.
 * The call runs on the io scheduler and its callbacks on the Android main thread, so view methods
 * run on the UI thread. A response with code 0 passes its data to onLoginSucceeded. Any other
 * code, and any failed call, goes to onLoginFailed with the response's code and message. Both
 * callbacks check isViewDetached first, so nothing is delivered once the view has gone.
 */
package com.velveria.oc.m01.view.gui.car.family;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FamilyAuthorizationPresenter extends BasePresenter2<FamilyAuthorizationContract.View2>
    implements FamilyAuthorizationContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;



    @Override
    public void scanLogin(ScanLoginReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 5007699,
            new Class[]{ScanLoginReq.class}, void.class).isSupported) {
            return;
        }

        // A null request returns with no call and no view callback.
        if (req == null) {
            return;
        }
        // The subscription is not kept, so the call cannot be cancelled here. The detach checks in
        // the callbacks guard against a closed screen instead.
        M01Application.getInstance3().getUserModel().getCarManager()
            .operateBarcode(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpResponseSubscriber<QrLoginRes>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAmSucceed(BaseResponse<QrLoginRes> res) {
                    if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5007697,
                        new Class[]{BaseResponse.class}, void.class).isSupported) {
                        return;
                    }

                    if (isViewDetached()) return;
                    // Code 0 is the only success. For example, a delivered response with code 1
                    // still goes to onLoginFailed with code 1 and its message.
                    if (res.getCode() == 0) {
                        view.onLoginSucceeded(res.getData());
                    } else {
                        view.onLoginFailed(res.getCode(), res.getMsg());
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<QrLoginRes> res) {
                    if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5007698,
                        new Class[]{BaseResponse.class}, void.class).isSupported) {
                        return;
                    }

                    if (isViewDetached()) return;
                    // A failed call reaches the view the same way as a non-zero code, so the view
                    // can tell the two apart only by the code it receives.
                    view.onLoginFailed(res.getCode(), res.getMsg());
                }
            });
    }
}
