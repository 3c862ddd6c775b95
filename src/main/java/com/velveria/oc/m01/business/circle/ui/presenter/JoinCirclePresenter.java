/*
 * Pages through the circles the current user has joined, keeping a next/version cursor between
 * calls. refresh clears the cursor and replaces the view's list with the first page, while
 * loadCircle requests the page after the saved cursor and appends it. Both read the user id from
 * preferences only while userId is empty, and both show the server's message as a toast when a
 * request fails or returns a non-zero code.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.JoinCircleRes;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.view.base.BasePresenter2;

import community2.CircleContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinCirclePresenter extends BasePresenter2<CircleContract.CircleView> implements CircleContract.CirclePresenter {

    /**
     * Cursor from the last response; an empty value asks for the first page, and an empty next in
     * a response marks the last page.
     */
    private String next = "";
    private String version = "";
    /**
     * Filled lazily from user preferences and reused by later calls once it is non-empty.
     */
    private String userId;

    /**
     * Appends the page after the saved cursor. The cursor moves forward only when that page has
     * results, so an empty page shows the empty state and leaves the cursor unchanged.
     */
    @Override
    public void loadCircle() {
        if (TextUtils.isEmpty(userId)) {
            userId = getDataManager().getUserPreferences().getUserId();
        }
        CircleManager.getInstance().getCircleApi().getJoinCircle(next, version, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<JoinCircleRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<JoinCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            if (!CollectionUtils.isListEmpty(baseResponse.getData().getResults())) {
                                if (TextUtils.isEmpty(baseResponse.getData().getNext())) {
                                    view.appendCircles(baseResponse.getData().getResults(), true);
                                } else {
                                    view.appendCircles(baseResponse.getData().getResults(), false);
                                }
                                next = baseResponse.getData().getNext();
                                version = baseResponse.getData().getVersion();
                            } else {
                                view.showEmpty();
                            }
                        } else {
                            // A non-zero code or missing data shows the empty state together with
                            // the server message.
                            view.showEmpty();
                            view.showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<JoinCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showToast(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Resets the cursor and reloads from the first page; the new cursor is saved before the view
     * call, so the end flag reflects the new next.
     */
    @Override
    public void refresh() {
        next = "";
        version = "";
        if (TextUtils.isEmpty(userId)) {
            userId = getDataManager().getUserPreferences().getUserId();
        }
        CircleManager.getInstance().getCircleApi().getJoinCircle(next, version, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<JoinCircleRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<JoinCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            next = baseResponse.getData().getNext();
                            version = baseResponse.getData().getVersion();
                            if (TextUtils.isEmpty(next)) {
                                view.showCircles(baseResponse.getData().getResults(), true);
                            } else {
                                view.showCircles(baseResponse.getData().getResults(), false);
                            }
                        } else {
                            // A non-zero code, missing data or a failed request hides the list
                            // rather than showing the empty state, and the message is shown as a
                            // toast.
                            view.hideList();
                            view.showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<JoinCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideList();
                        view.showToast(baseResponse.getMsg());
                    }
                });
    }
}
