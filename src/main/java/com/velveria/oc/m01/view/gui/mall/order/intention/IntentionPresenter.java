/*
 * Fetches the account's latest intention once per loadIntention call and hands the result to the
 * view: the data on success, or a load error on failure. The request runs on the io scheduler and
 * both callbacks run on the main thread. Each callback skips the view once it has detached.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.IntentionRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The intention sheet: loads the account's latest intention order.
 */
public class IntentionPresenter extends BasePresenter<BaseModel, IntentionContract.IntentionView> {

    @Override
    public BaseModel createModel() {
        // The page needs no model of its own, so an empty anonymous one satisfies the base class.
        return new BaseModel() {
        };
    }

    public void loadIntention() {
        ModelManager.getInstance().getMallApi().getLatestIntention()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<IntentionRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<IntentionRes> response) {
                        // The answer can arrive after the page has gone, so the view is touched
                        // only while attached.
                        if (!isViewDetached()) {
                            getView().showIntentionDetail(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<IntentionRes> response) {
                        if (!isViewDetached()) {
                            getView().showLoadError();
                        }
                    }
                });
    }
}
