/*
 * Runs the confirm-order page's four server calls and reports each result to the view.
 * requestAffirm prices the selection from setSelectReq and keeps the answer. requestConfirm asks,
 * with the same selection, whether a confirmation must be shown first. requestCreateOrder sends
 * the request from setCreateReq, and verifyMfa checks a security code. The setters must be called
 * before the calls that read them. Callbacks run on the main thread; the first three skip a
 * detached view, while verifyMfa checks its view field for null.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.mall.entity.requestbody.AffirmBuyCreatePlusReq;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AffirmBuyCreatePlusRes;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.AffirmConfirmRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The goods' confirm order: prices the page's current selection (affirm), asks whether the order needs a
 * confirmation first (confirm), creates the order of the last priced selection, and checks the security code
 * that spending points needs.
 */
public class AffirmBuyPresenter extends BasePresenter<BaseModel, AffirmBuyContract.AffirmBuyView> {

    /**
     * Sent by both requestAffirm and requestConfirm; setSelectReq replaces it as a whole.
     */
    private AffirmBuySelectReq selectReq;
    /**
     * Read only by requestCreateOrder.
     */
    private AffirmBuyCreatePlusReq createReq;
    /**
     * Overwritten by each successful affirm, even with null data; a failed affirm leaves it as it
     * was.
     */
    private AffirmBuyRes affirmBuyRes;

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    public void setSelectReq(AffirmBuySelectReq selectReq) {
        this.selectReq = selectReq;
    }

    public void setCreateReq(AffirmBuyCreatePlusReq createReq) {
        this.createReq = createReq;
    }

    /** The last priced selection; null before the first answer. */
    public AffirmBuyRes getAffirmBuyRes() {
        return affirmBuyRes;
    }

    public void requestAffirm() {
        ModelManager.getInstance().getMallApi().affirmBuy(selectReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmBuyRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmBuyRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Stored before the view is notified, so getAffirmBuyRes already returns
                        // the new answer inside the view callbacks.
                        affirmBuyRes = response.getData();
                        List<RestApiBaseResponseV2.ErrorsBean> errors = realErrors(response);
                        // The view gets null when no meaningful error is left, otherwise a JSON
                        // array of the kept errors. For example, entries with empty code and
                        // message plus one with code E1 reach it as a one-element array.
                        getView().onErrorsReceived(errors.isEmpty() ? null : new Gson().toJson(errors));
                        getView().onAffirmLoaded(affirmBuyRes);
                        // A null answer sends a null delivery instead of dereferencing it.
                        getView().onDeliveryChanged(affirmBuyRes == null ? null : affirmBuyRes.getDelivery());
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmBuyRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // With no stored answer (none yet, or the last one held no data), the view
                        // is told there is nothing to show. Otherwise the last priced selection
                        // stays on screen and only the first error message is shown.
                        if (affirmBuyRes == null) {
                            getView().onAffirmLoaded(null);
                        } else {
                            getView().hideLoading();
                            getView().showErrorDialog(firstMessage(response));
                        }
                    }
                });
    }

    /** A confirmation to ask shows it; none submits the order. */
    public void requestConfirm() {
        ModelManager.getInstance().getMallApi().confirmBuy(selectReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmConfirmRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmConfirmRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Null data means no confirmation is needed, so the view moves straight to
                        // submitting. Any data is passed to the dialog as JSON.
                        if (response.getData() == null) {
                            getView().submitOrder();
                        } else {
                            getView().showConfirmDialog(new Gson().toJson(response.getData()));
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmConfirmRes> response) {
                        if (!isViewDetached()) {
                            // firstError never returns null, so the view always receives an error
                            // object even when the answer listed none.
                            getView().onRequestError(firstError(response));
                        }
                    }
                });
    }

    public void requestCreateOrder() {
        ModelManager.getInstance().getMallApi().createBuyOrder(createReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmBuyCreatePlusRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmBuyCreatePlusRes> response) {
                        if (!isViewDetached()) {
                            getView().onOrderCreated(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmBuyCreatePlusRes> response) {
                        if (!isViewDetached()) {
                            // Loading is hidden before the error is reported, unlike the confirm
                            // failure path, which leaves loading to the view.
                            getView().hideLoading();
                            getView().onRequestError(firstError(response));
                        }
                    }
                });
    }

    /** The security code is sent encrypted only (as the other security checks do). */
    public void verifyMfa(MfasReq req) {
        // The plain code is kept locally for the callback and removed from the request, so it is
        // not sent in mfaValue.
        final String mfaToken = req.mfaValue;
        req.mfaValue = null;
        // An empty or null code leaves mfaValueCipher as the caller set it.
        if (!TextUtils.isEmpty(mfaToken)) {
            req.mfaValueCipher = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), mfaToken);
        }
        M01Application.getInstance().getUserModel().getCarManager().verifyMfa(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> response) {
                        if (view != null) {
                            // Success requires response code 0; the plain code is returned with
                            // the answer so the view can use it.
                            view.onMfaResult(response.getCode() == 0, mfaToken, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> response) {
                        if (view != null) {
                            // A failed call is always reported as unsuccessful, with the same code
                            // and the failed answer.
                            view.onMfaResult(false, mfaToken, response);
                        }
                    }
                });
    }

    /** The answer's errors that say something (a fresh answer carries an empty entry). */
    private static List<RestApiBaseResponseV2.ErrorsBean> realErrors(RestApiBaseResponseV2<?> response) {
        // A new list is always returned, empty for a null answer or a null error list, so callers
        // never test for null.
        List<RestApiBaseResponseV2.ErrorsBean> errors = new ArrayList<>();
        if (response != null && response.getErrors() != null) {
            for (RestApiBaseResponseV2.ErrorsBean e : response.getErrors()) {
                // An entry is kept when it has an error code or a message. Null entries and
                // entries with both empty are dropped.
                if (e != null && (!TextUtils.isEmpty(e.getErrorCode()) || !TextUtils.isEmpty(e.getMessage()))) {
                    errors.add(e);
                }
            }
        }
        return errors;
    }

    private static RestApiBaseResponseV2.ErrorsBean firstError(RestApiBaseResponseV2<?> response) {
        List<RestApiBaseResponseV2.ErrorsBean> errors = realErrors(response);
        // With no kept error a newly constructed ErrorsBean is returned, so callers never get
        // null.
        return errors.isEmpty() ? new RestApiBaseResponseV2.ErrorsBean() : errors.get(0);
    }

    private static String firstMessage(RestApiBaseResponseV2<?> response) {
        String msg = firstError(response).getMessage();
        // A null message becomes an empty string for the error dialog.
        return msg == null ? "" : msg;
    }
}
