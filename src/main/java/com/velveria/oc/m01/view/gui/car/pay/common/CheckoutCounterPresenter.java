package com.velveria.oc.m01.view.gui.car.pay.common;

import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the down/final payment cashier (PayApi cashier info of the order and its transaction).
 * The backend's refusal reaches the screen as an error message; a failed request as a load
 * failure it can retry.
 */
public class CheckoutCounterPresenter extends BasePresenter<BaseModel, CheckoutCounterContract.CheckoutCounterView> {

    private static final String CHANNEL = "APP";

    @Override
    public BaseModel createModel() {
        return null;
    }

    public void loadCashierInfo(String orderId, String transactionId) {
        getDataManager().getPayApi().cashierInfo(orderId, transactionId, CHANNEL)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierInfoRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierInfoRes> response) {
                        if (view != null) view.showCashierInfo(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierInfoRes> response) {
                        if (view != null) view.showErrorMessage(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showLoadFailed();
                    }
                });
    }
}
