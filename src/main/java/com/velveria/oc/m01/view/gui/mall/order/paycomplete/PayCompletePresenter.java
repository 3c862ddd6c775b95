/*
 * Sends two separate requests for the order-locked page, one for the order detail and one for the
 * share link. Each runs on an IO thread and delivers its result on the main thread. Each request
 * reports success or failure to its own view method, and nothing reaches the view once it has
 * detached.
 */
package com.velveria.oc.m01.view.gui.mall.order.paycomplete;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BasePresenter2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the locked order and its share link for the order-locked page.
 */
public class PayCompletePresenter extends BasePresenter2<PayCompleteContract.PayCompleteView> {

    public void getOrderDetail(String orderId) {
        // Nothing here stops a repeat call: each call sends a new request, and each reply reaches
        // the view separately.
        ModelManager.getInstance().getMallApi().getOrderDetail(orderId, AppConstants.ORDER_DETAIL_QUERY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>(this) {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        if (!isViewDetached()) {
                            getView().onOrderError(response);
                        }
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        if (!isViewDetached()) {
                            // The view gets only the order body; the whole response with its
                            // status is passed on only on failure.
                            getView().onOrderLoaded(response.getData());
                        }
                    }
                });
    }

    public void getShareUrl(String orderId) {
        ModelManager.getInstance().getMallApi().getOrderShareUrl(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<String>(this) {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<String> response) {
                        if (!isViewDetached()) {
                            // A failed link request goes to onShareFailed and no dialog opens;
                            // showShareDialog is reached only with the returned data as its URL.
                            getView().onShareFailed(response);
                        }
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<String> response) {
                        if (!isViewDetached()) {
                            getView().showShareDialog(response.getData());
                        }
                    }
                });
    }
}
