/*
 * Presenter base for the cashier calls on the pay API: applyCashier requests a payment through a
 * chosen cashier and channel, and queryCashierResult asks for a trade's result. Both run the
 * request on the io scheduler and deliver on the Android main thread. Response data reaches the
 * RequestCallback2 only on success and only while view and the callback are non-null. A failed
 * apply is logged and a failed query is ignored, and in neither case is the callback told.
 */
package com.velveria.oc.m01.view.base;

import com.drasavel.api.entry.requestbody.CashierApplyReq;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CashierPresenter<M extends BaseModel, T extends LoadingView2> extends BasePresenter<M, T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String source = "APP";

    /**
     * The order id is traceId, and the cashier code and channel type come from cashierDeskBean,
     * which must not be null.
     */
    public void applyCashier(String traceId, CashierDeskBean cashierDeskBean, final RequestCallback2 mCallBack) {
        if (PatchProxy.proxy(new Object[]{traceId, cashierDeskBean, mCallBack}, this, changeQuickRedirect, false, 5006921, new Class[]{String.class, CashierDeskBean.class, RequestCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        CashierApplyReq cashierApplyReq = new CashierApplyReq();
        cashierApplyReq.setOrderId(traceId);
        cashierApplyReq.setCashierCode(cashierDeskBean.getCode());
        cashierApplyReq.setPayChannelType(cashierDeskBean.getType());

        // subscribeOn puts the network call on the io scheduler and observeOn moves both callbacks
        // to the main thread, where the view can be touched.
        getDataManager().getPayApi().cashierApply(cashierApplyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierApplyRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierApplyRes> responseno) {
                        if (PatchProxy.proxy(new Object[]{responseno}, this, changeQuickRedirect, false, 5006919, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Only the response's toString goes to the log.
                        AppLogger.debugFormat(responseno.toString());

                    }

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierApplyRes> responseno) {
                        if (PatchProxy.proxy(new Object[]{responseno}, this, changeQuickRedirect, false, 5006918, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When view or the callback is null, the response data is dropped.
                        if (view != null && mCallBack != null) {
                            mCallBack.onSuccess(responseno.getData());
                        }

                    }
                });
    }

    /**
     * tradeNo selects the trade; a successful response's data goes to mCallBack as in
     * applyCashier, and a failure has no effect.
     */
    public void queryCashierResult(String tradeNo, final RequestCallback2 mCallBack) {
        if (PatchProxy.proxy(new Object[]{tradeNo, mCallBack}, this, changeQuickRedirect, false, 5006922, new Class[]{String.class, RequestCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        getDataManager().getPayApi().cashierResult(tradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierResultRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierResultRes> responseno) {

                    }

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierResultRes> responseno) {
                        if (PatchProxy.proxy(new Object[]{responseno}, this, changeQuickRedirect, false, 5006920, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (view != null && mCallBack != null) {
                            mCallBack.onSuccess(responseno.getData());
                        }
                    }
                });
    }
}
