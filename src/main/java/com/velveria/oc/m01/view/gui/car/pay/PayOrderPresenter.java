/*
 * Turns each PayApi call into an Rx subscription that runs the request on the io scheduler and
 * delivers the answer on Android's main thread, where it is handed to the attached PayView. Both
 * cashier info lookups, by one order and transaction or by a list of orders, share one load path
 * and one pair of screen callbacks. Every callback checks the view first, because an answer can
 * arrive after the screen has detached. The presenter keeps no state between calls, so it places
 * no order on them.
 */
package com.velveria.oc.m01.view.gui.car.pay;

import com.drasavel.api.entry.requestbody.CashierApplyReq;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.PayView;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The cashier's calls (PayApi): the order's cashier and channels, applying a channel, and the
 * payment result, each answered to the screen on the main thread. A cashier info or apply
 * failure reaches the screen as a pay error; a failed poll waits for the next one.
 */
public class PayOrderPresenter extends BasePresenter<BaseModel, PayView> {

    /**
     * Sent as the channel argument on both cashier info lookups; the apply, result and detail
     * calls do not send it.
     */
    private static final String CHANNEL = "APP";

    /**
     * No model layer is used: every request goes straight through getDataManager's PayApi.
     */
    @Override
    public BaseModel createModel() {
        return null;
    }

    public void getCashierInfo(String orderId, String transactionId) {
        load(getDataManager().getPayApi().cashierInfo(orderId, transactionId, CHANNEL));
    }

    public void getCashierInfoByOrderIds(String[] orderIds) {
        load(getDataManager().getPayApi().batchCashierInfo(CHANNEL, orderIds));
    }

    /**
     * Shared by both info lookups, so they report through the same callbacks and the screen cannot
     * tell which lookup answered.
     */
    private void load(Observable<RestApiBaseResponseV2<CashierInfoRes>> call) {
        // The request runs on the io pool and the callbacks run on the main thread, where the
        // view's widgets may be touched.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierInfoRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierInfoRes> response) {
                        // view can be null here if the presenter was detached while the request
                        // was in flight; the answer is then dropped.
                        if (view != null) view.onCashierInfoLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierInfoRes> response) {
                        if (view != null) view.onPayError(response.getMsg());
                    }
                });
    }

    /**
     * The apply request is built from the chosen channel bean: its code, its type and the
     * transaction id it carries, with the order id as the only separate argument.
     */
    public void cashierApply(String orderId, CashierDeskBean bean) {
        CashierApplyReq req = new CashierApplyReq();
        req.setOrderId(orderId);
        req.setCashierCode(bean.getCode());
        req.setPayChannelType(bean.getType());
        req.setTransactionId(bean.getTransactionId());
        getDataManager().getPayApi().cashierApply(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierApplyRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierApplyRes> response) {
                        if (view != null) view.onCashierApplied(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierApplyRes> response) {
                        if (view != null) view.onPayError(response.getMsg());
                    }
                });
    }

    public void cashierResult(String tradeId) {
        getDataManager().getPayApi().cashierResult(tradeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierResultRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierResultRes> response) {
                        if (view != null) view.onCashierResult(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierResultRes> response) {
                        // A failed answer reaches the same callback as success, carrying null, so
                        // onCashierResult must accept null data.
                        if (view != null) view.onCashierResult(null);
                    }
                });
    }

    /** The charging order's detail by its order number (the charge cashier's poll before a trade exists). */
    public void getEvvaRexDetail(String orderNo, String payType) {
        getDataManager().getPayApi().evvaRexDetail(orderNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<EvvaRexDetailRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<EvvaRexDetailRes> response) {
                        if (view != null) view.onEvvaRexDetailLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<EvvaRexDetailRes> response) {
                        // As with the result poll, failure is reported as null data through the
                        // success callback, so the view tells the two apart only by null.
                        if (view != null) view.onEvvaRexDetailLoaded(null);
                    }
                });
    }
}
