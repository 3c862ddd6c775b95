/*
 * Pages through a circle's feedback list for a view and keeps the server's next-page token in
 * nextPage between calls. sendLog clears the token, fetches the first page and hands its results
 * to appendLogs. uploadLog fetches the page named by the stored token and hands its results to
 * showLogs. Both pass a flag that is true when the new token is empty. uploadLog does nothing
 * until sendLog has stored a non-empty token, so sendLog must run first, and each callback returns
 * early when view is null.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.business.circle.api.responsebody.FeedbackListInfoRes;
import com.velveria.oc.m01.view.base.BasePresenter2;
import community2.NoaLogContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackListPresenter extends BasePresenter2<NoaLogContract.LogView> implements NoaLogContract.LogPresenter {
    /**
     * The token is null at start and empty as soon as sendLog begins, and either value makes
     * uploadLog return early. Only a successful response with results replaces it.
     */
    private String nextPage;

    @Override
    public void uploadLog(String circleId) {
        // This early return covers calls made before the first page has arrived and calls made
        // after a page whose next token came back empty.
        if (TextUtils.isEmpty(nextPage)) {
            return;
        }
        if (TextUtils.isEmpty(circleId)) {
            return;
        }

        CircleManager.getInstance()
                .getCircleApi()
                .getFeedbackList(circleId, nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<FeedbackListInfoRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<FeedbackListInfoRes> baseResponse) {
                        if (view == null) {
                            return;
                        }
                        // A failed page load leaves the shown list as it is and shows a toast only
                        // when the server sent a message.
                        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<FeedbackListInfoRes> baseResponse) {
                        if (view == null) {
                            return;
                        }
                        if (baseResponse.getCode() != 0) {
                            view.hideLogs();
                            return;
                        }
                        if (baseResponse.getData() == null) {
                            view.hideLogs();
                            return;
                        }

                        // An empty page is shown with the flag forced to true, and nextPage is
                        // left unchanged.
                        if (CollectionUtils.isListEmpty(baseResponse.getData().getResults())) {
                            view.showLogs(baseResponse.getData().getResults(), true);
                            return;
                        }

                        nextPage = baseResponse.getData().getNext();
                        view.showLogs(baseResponse.getData().getResults(), TextUtils.isEmpty(nextPage));
                    }
                });
    }

    @Override
    public void sendLog(String circleId) {
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        // The token is reset before the request, so an uploadLog call made while the first page is
        // still loading returns early.
        nextPage = "";
        CircleManager.getInstance()
                .getCircleApi()
                .getFeedbackList(circleId, nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<FeedbackListInfoRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<FeedbackListInfoRes> baseResponse) {

                        if (view == null) {
                            return;
                        }
                        view.hideLogs();

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<FeedbackListInfoRes> baseResponse) {

                        if (view == null) {
                            return;
                        }
                        // Unlike in uploadLog, a non-zero code here returns without any call on
                        // the view.
                        if (baseResponse.getCode() != 0) {
                            return;
                        }
                        if (baseResponse.getData() == null) {
                            view.hideLogs();
                            return;
                        }

                        // An empty first page shows the empty state and leaves nextPage empty, so
                        // later uploadLog calls do nothing.
                        if (CollectionUtils.isListEmpty(baseResponse.getData().getResults())) {
                            view.showEmptyLog();
                            return;
                        }

                        nextPage = baseResponse.getData().getNext();
                        view.appendLogs(baseResponse.getData().getResults(), TextUtils.isEmpty(nextPage));
                    }
                });
    }

}
