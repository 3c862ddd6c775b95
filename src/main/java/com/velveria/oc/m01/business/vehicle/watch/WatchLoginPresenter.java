/*
 * Asks the car manager to exchange a watch token and reports the outcome to the attached WatchView
 * through onWatchResult. The request runs on the RxJava io scheduler and its callbacks on the
 * Android main thread, so the view is touched only on the UI thread. Both callbacks first check
 * isViewDetached, so a result arriving after the view is gone is dropped. The second argument of
 * onWatchResult carries the token on success and a user-facing message on failure.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.responsebody.WatchLoginRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WatchLoginPresenter extends BasePresenter2<WatchContract.WatchView> implements WatchContract.WatchPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void connectWatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003956, new Class[0], void.class).isSupported) {
            return;
        }
        getDataManager().getCarManager().exchangeWatchToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<WatchLoginRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<WatchLoginRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003954,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        // A successful response with no data or an empty token still counts as
                        // failure. It is reported with the generic network error text rather than
                        // a server message.
                        if (null != response && null != response.getData() && !TextUtils.isEmpty(response.getData().token)) {
                            view.onWatchResult(true, response.getData().token);
                        } else {
                            view.onWatchResult(false, BaseApplication.getInstance().getResources().getString(R.string.net_error_tip));
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<WatchLoginRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003955,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        // Server-side failures pass the response's own message to the view.
                        view.onWatchResult(false, response.getMsg());
                    }
                });
    }
}
