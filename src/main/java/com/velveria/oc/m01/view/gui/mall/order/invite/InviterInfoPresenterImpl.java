/*
 * Runs the two network calls of the recommender check. Each request runs on an io thread and
 * delivers its result on the main thread. Every callback first checks that the view is still
 * attached, so a page closed mid-request gets no call. Loading reports either the profile or a
 * load error, and binding reports either success or the best error message it has.
 */
package com.velveria.oc.m01.view.gui.mall.order.invite;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.oc.m01.view.base.BaseModel;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the recommender's profile and check (CommunityApi#getIncludeLevel) and binds an accepted recommender to
 * the order (MallApi#bindInviter).
 */
public class InviterInfoPresenterImpl extends InviterInfoContract.InviterInfoPresenter {

    /**
     * The model is empty: both requests go through getDataManager, not through the model.
     */
    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void loadInviterInfo(String accountId) {
        // The profile comes from getUserApi().getIncludeLevel. A reply with code 0 shows the data;
        // any other code, or a failed request, shows the reply's message as a load error.
        getDataManager().getUserApi().getIncludeLevel(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<IncludeLevelRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<IncludeLevelRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            view.showInviterInfo(response.getData());
                        } else {
                            view.showLoadError(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<IncludeLevelRes> response) {
                        if (!isViewDetached()) {
                            view.showLoadError(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void bindInviter(String salesOrderId, IncludeLevelRes inviter) {
        // inviter must be non-null, since its account id is read here. The body is a one-entry map
        // from inviterAccountId to that id, sent for salesOrderId.
        getDataManager().getMetaApi().bindInviter(salesOrderId, Collections.singletonMap("inviterAccountId", inviter.getAccountId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<Object>() {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<Object> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        // The last listed error wins: with errors A then B the view shows B's
                        // message, and with no errors it falls back to the reply's message.
                        view.showError(errors.isEmpty() ? response.getMsg() : errors.get(errors.size() - 1).getMessage());
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<Object> response) {
                        if (!isViewDetached()) {
                            view.onSaveSuccess();
                        }
                    }
                });
    }
}
