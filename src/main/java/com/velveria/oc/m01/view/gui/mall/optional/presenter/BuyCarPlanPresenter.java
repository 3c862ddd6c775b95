/*
 * Makes two requests to the mall API, each run on an io thread with results delivered on the main
 * thread. calculateLoan returns the loan figures, and modifyOrder sends the plan modules with the
 * request and returns the updated order. Both forward success to the view only while it is
 * attached, and both hand errors to failed.
 */
package com.velveria.oc.m01.view.gui.mall.optional.presenter;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.LoanCalculatorReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.LoanCalculatorRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;

import java.util.List;

import contract.BuyCarPlanContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The plan page's loan calculation, and the order's owner, plan, address and delivery station changed as chosen.
 */
public class BuyCarPlanPresenter extends BuyCarPlanContract.IPresenter {

    /** The order's modules a changed plan rewrites (address and station go out cleared). */
    private static final String PLAN_MODULES = "owner,financial,address,delivery";

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void calculateLoan(LoanCalculatorReq req, boolean fromCommit, boolean fromPeriods) {
        // fromCommit and fromPeriods are not used here; they are passed back unchanged with the
        // result.
        ModelManager.getInstance().getMallApi().calculateLoan(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<LoanCalculatorRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<LoanCalculatorRes> response) {
                        if (!isViewDetached()) {
                            getView().onLoanCalculatorResult(response.getData(), fromCommit, fromPeriods);
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<LoanCalculatorRes> response) {
                        failed(response);
                    }
                });
    }

    @Override
    public void modifyOrder(String orderId, ModifyBuyCarPlanReq req) {
        ModelManager.getInstance().getMallApi().updateOrder(orderId, PLAN_MODULES, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        if (!isViewDetached()) {
                            // The order returned by the update call is handed to onOrderCreated.
                            getView().onOrderCreated(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        failed(response);
                    }
                });
    }

    /**
     * Shared by both requests, so errors look the same for a loan calculation and an order change.
     */
    private void failed(RestApiBaseResponseV2<?> response) {
        // Nothing is shown once the view has detached.
        if (isViewDetached()) {
            return;
        }
        // Loading is hidden on every failure, but a toast appears only when the server sent
        // errors. In that case the last error's message is shown; a null or empty list gives no
        // message at all.
        getView().hideLoading();
        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
        if (errors != null && !errors.isEmpty()) {
            getView().showToast(errors.get(errors.size() - 1).getMessage());
        }
    }
}
