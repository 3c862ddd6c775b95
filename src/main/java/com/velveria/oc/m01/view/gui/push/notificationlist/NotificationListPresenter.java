/*
 * Fetches notification pages through the data manager's push-message call, on the IO scheduler,
 * and delivers results on the main thread. refreshPushList and loadMorePushList follow one flow.
 * Each reads the request fields, asks for 20 items of the given page and parses every element's
 * non-blank action into an ActionPushBean. Each then tells the view whether this is the last page.
 * The two methods differ in which view method they call and in how they handle failures and
 * response codes. The elements and totalPages fields hold the latest response and are overwritten
 * by later successful calls. Every callback returns early once the view is detached.
 */
package com.velveria.oc.m01.view.gui.push.notificationlist;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.user.entity.requestbody.GetPushMsgListReq;
import com.jalsania.user.entity.requestbody.SetPushMsgStatusReq;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.gui.adapter.NotificationAdapter;

import java.util.List;

import logging3.AppLogger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenter extends BasePresenter2<NotificationListContract.View2> implements NotificationListContract.Presenter{
    /**
     * Element list of the most recent response, shared by both load methods. Its items are changed
     * in place when actions are parsed.
     */
    private List<GetPushMsgListRes.Elements> elements;
    /**
     * Total page count from the last non-empty response, compared against the zero-based page
     * number.
     */
    private int totalPages;

    @Override
    public void markCategoryRead(String category) {
        // Builds a status update scoped to one category and the stored user id; the numeric
        // channel and status values are sent as given.
        SetPushMsgStatusReq setPushMsgStatusReq = new SetPushMsgStatusReq();
        setPushMsgStatusReq.setAppId("chj_app_m01");
        setPushMsgStatusReq.setChannelType(1);
        setPushMsgStatusReq.setStatusResult(4);
        setPushMsgStatusReq.setCategory(category);
        setPushMsgStatusReq.setUserId(UserManager.getInstance().getUserPreferences().getUserId());
        getDataManager().getCarManager().updatePushMsgStatus(setPushMsgStatusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Both outcomes only hide the loading indicator; nothing else in the view
                        // changes.
                        view.hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                    }
                });
    }

    public void loadMorePushList(GetPushMsgListReq getPushMsgListReq) {
        String appId = getPushMsgListReq.getAppId();
        String channelType = getPushMsgListReq.getChannelType();
        String status = getPushMsgListReq.getStatus();
        String category = getPushMsgListReq.getCategory();
        int pageNumber = getPushMsgListReq.getPageNumber();
        // Page size is fixed at 20 here and in refreshPushList, since the request object carries
        // no size.
        int pageSize = 20;
        getDataManager().getCarManager()
                .getPushMsgList(appId, channelType, status, category, pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgListRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgListRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        // A null response hides the loading indicator but calls no list method on
                        // the view.
                        if (data == null) {
                            return;
                        }
                        elements = data.getData().getElements();
                        // An empty page ends paging through showNoMoreData and leaves totalPages
                        // untouched.
                        if(CollectionUtils.isListEmpty(elements)){
                            view.showNoMoreData();
                        }else {
                            totalPages = data.getData().getTotalPages();
                            for (int i = 0; i < elements.size(); i ++){
                                GetPushMsgListRes.Elements element = elements.get(i);
                                String action = element.getAction();
                                /**
                                 * 解析action中包含最终跳转的router地址
                                 */
                                AppLogger.debugForClass(NotificationAdapter.class, "action  " + action);
                                // Elements with a blank action get no ActionPushBean, so the
                                // activity's scroll tracking sends no router for them.
                                if(!StringUtils2.isBlank(action)){
                                    element.setActionPushBean(PushIntentFactory.parseAction(action));
                                }
                            }
                            // Pages are zero-based. With totalPages 3, page 2 gives 2 + 1 == 3 and
                            // is flagged as last, while pages 0 and 1 are not.
                            if (pageNumber + 1 == totalPages) {
                                view.appendElements(data.getData(), true);
                            } else {
                                view.appendElements(data.getData(), false);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgListRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A failed load-more only hides the loading indicator and calls no list
                        // method on the view.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void refreshPushList(GetPushMsgListReq getPushMsgListReq) {
        // A null request sends nothing and leaves the view as it is.
        if(getPushMsgListReq == null){
            return;
        }
        String appId = getPushMsgListReq.getAppId();
        String channelType = getPushMsgListReq.getChannelType();
        String status = getPushMsgListReq.getStatus();
        String category = getPushMsgListReq.getCategory();
        int pageNumber = getPushMsgListReq.getPageNumber();
        int pageSize = 20;
        getDataManager().getCarManager()
                .getPushMsgList(appId, channelType, status, category, pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgListRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgListRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Only code 0 counts as success; a null response or any other code shows
                        // the load error.
                        if (data != null && data.getCode() == 0) {
                            elements = data.getData().getElements();
                            if(CollectionUtils.isListEmpty(elements)){
                                // An empty first page still goes to refreshElements, which shows
                                // the empty state. isLastPage is false here, and totalPages keeps
                                // its previous value.
                                view.refreshElements(data.getData(), false);
                            }else {
                                totalPages = data.getData().getTotalPages();
                                for (int i = 0; i < elements.size(); i ++){
                                    GetPushMsgListRes.Elements element = elements.get(i);
                                    String action = element.getAction();
                                    /**
                                     * 解析action中包含最终跳转的router地址
                                     */
                                    AppLogger.debugForClass(NotificationAdapter.class, "action  " + action);
                                    if(!StringUtils2.isBlank(action)){
                                        element.setActionPushBean(PushIntentFactory.parseAction(action));
                                    }
                                }
                                // Uses the same last-page rule as loadMorePushList. A refresh asks
                                // for page 0, so it counts as last only when totalPages is 1.
                                if (pageNumber + 1 == totalPages) {
                                    view.refreshElements(data.getData(), true);
                                } else {
                                    view.refreshElements(data.getData(), false);
                                }
                            }
                        } else {
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgListRes> data) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A network or server failure shows the loading view's error state.
                        view.showLoadError();
                    }
                });
    }
}
