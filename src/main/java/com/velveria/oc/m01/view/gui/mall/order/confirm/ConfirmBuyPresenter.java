/*
 * Runs the confirmation screen's four backend calls through the mall API from ModelManager: the
 * buyer's recommender level, the affirmed order, the delivery city's agreements, and submitting
 * the order. Each request subscribes on the io scheduler and is observed on the main thread. Every
 * listener checks isViewDetached before touching the view, so a screen closed during a request
 * gets no callback. The class declares no fields, so results pass straight from each answer to the
 * view.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.requestbody.IntentReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.AgreementBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The car order's confirmation: the buyer's recommender first, then the order as the backend prices it
 * (affirm), the city's agreements, and placing the order (an intention whose booking amount is paid next).
 */
public class ConfirmBuyPresenter extends BasePresenter<BaseModel, ConfirmBuyContract.ConfirmBuyView> {

    @Override
    public BaseModel createModel() {
        // Every call goes straight to ModelManager's mall API, so an empty anonymous BaseModel is
        // enough to satisfy the base class.
        return new BaseModel() {
        };
    }

    /** The recommender the buyer came with (none: an empty account id). */
    public void loadInitialData() {
        ModelManager.getInstance().getMallApi().getMyRecommender()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<IncludeLevelRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<IncludeLevelRes> response) {
                        if (!isViewDetached()) {
                            // A missing body becomes an empty IncludeLevelRes, so this call never
                            // passes null to showIncludeLevel.
                            getView().showIncludeLevel(response.getData() == null ? new IncludeLevelRes() : response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<IncludeLevelRes> response) {
                        if (!isViewDetached()) {
                            // A failure also yields an empty object, so the screen treats a failed
                            // lookup the same as having no recommender.
                            getView().showIncludeLevel(new IncludeLevelRes());
                        }
                    }
                });
    }

    /** The order as the backend prices it; its recommender's problems come as the answer's errors. */
    public void loadAffirm(AffirmReq req) {
        ModelManager.getInstance().getMallApi().affirmOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmRes> response) {
                        // Returns before reading the response, so no view call is made after the
                        // view has detached.
                        if (isViewDetached()) {
                            return;
                        }
                        AffirmRes data = response.getData();
                        // The four calls run in this order on the same data: showAffirm receives
                        // the order before the description, tips and recommender.
                        getView().showAffirm(data);
                        getView().showCarDescription(data);
                        // Null data yields null tips rather than an empty list, so showRemindTips
                        // must accept null.
                        getView().showRemindTips(data == null ? null : data.getMemos());
                        // The recommender's problems arrive as the whole answer's error list,
                        // passed through alongside the bean.
                        getView().showRecommender(data == null ? null : data.getRecommender(), response.getErrors());
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmRes> response) {
                        if (!isViewDetached()) {
                            // Of the four calls, only this one reports a load failure to the view.
                            getView().showLoadFailed();
                        }
                    }
                });
    }

    /** The purchase agreements of the delivery city. */
    public void generalAgreementDialogFragment(String cityId) {
        ModelManager.getInstance().getMallApi().listAgreements(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<List<AgreementBean>>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<List<AgreementBean>> response) {
                        if (!isViewDetached()) {
                            getView().showAgreements(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<List<AgreementBean>> response) {
                    }
                });
    }

    /**
     * Places the order. A refusal of the order itself (the backend's 4xx) is shown in the error dialog; a failed
     * connection as a toast.
     */
    public void submitIntent(IntentReq req) {
        ModelManager.getInstance().getMallApi().submitIntent(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        if (!isViewDetached()) {
                            // Hands the view the new order's id and its transaction id from the
                            // answer's data.
                            getView().onOrderCreated(response.getData().getOrderId(), response.getData().getTransactionId());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Only the last entry of the errors list decides how the failure is shown.
                        RestApiBaseResponseV2.ErrorsBean error = response.getErrors().get(response.getErrors().size() - 1);
                        // String.matches requires the whole code to fit the pattern: '422' gives
                        // refused true, while '4220', '500' or a null code give false.
                        boolean refused = error.getErrorCode() != null && error.getErrorCode().matches("4\\d\\d");
                        // asToast is the opposite of refused: '422' goes to the dialog with
                        // asToast false, while '500' or an error without a code becomes a toast.
                        getView().showSubmitError(error.getMessage(), !refused);
                    }
                });
    }
}
