/*
 * Runs one request. changeOrder shows loading and calls the meta API on an io thread. Back on the
 * main thread, it hides loading and either confirms or shows an error, skipping the view when it
 * is gone.
 */
package com.velveria.oc.m01.view.gui.mall.middleware.presenter;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.oc.m01.view.base.BaseModel;

import java.util.List;

import middleware.MiddleWareContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the order through the mall (MallApi#changeToOrder) and tells the page: confirmed, or the server's
 * message.
 */
public class MiddleWarePresenterImpl extends MiddleWareContract.MiddleWarePresenter {

    @Override
    public BaseModel createModel() {
        // No model state is needed; an empty BaseModel satisfies the base class.
        return new BaseModel() {
        };
    }

    @Override
    public void changeOrder(String orderId) {
        if (view != null) {
            view.showLoading();
        }
        getDataManager().getMetaApi().changeToOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<Object>() {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<Object> response) {
                        // view is checked again in each callback because it may have become null
                        // while the request ran.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        // The last error's message wins; an empty error list falls back to the
                        // response message.
                        view.showError(errors.isEmpty() ? response.getMsg() : errors.get(errors.size() - 1).getMessage());
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<Object> response) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.onConfirm();
                    }
                });
    }
}
