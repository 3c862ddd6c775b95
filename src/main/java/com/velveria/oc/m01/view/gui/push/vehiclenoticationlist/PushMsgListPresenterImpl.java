/*
 * Loads push messages page by page and marks a message category read. Each request runs on an IO
 * thread and delivers its result on the Android main thread. loadPushList hands a page to
 * showPushList or shows the empty state, and loadMorePushList hands it to appendPushList. Before
 * the view sees a page, both turn each element's non-blank action string into a parsed push bean.
 * Every callback returns early once the view has detached, and the page size is fixed at 20.
 */
package com.velveria.oc.m01.view.gui.push.vehiclenoticationlist;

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

/**
 * desc 推送消息Presneter
 */
public class PushMsgListPresenterImpl extends BasePresenter2<PushMsgListContract.PushMsgListView> implements PushMsgListContract.PushMsgListPresenter {
    /**
     * Holds only the elements of the page most recently received by either load method. Each
     * non-null success overwrites it, so it never collects pages.
     */
    private List<GetPushMsgListRes.Elements> elements;
    /**
     * Total page count from the latest non-empty response. An empty page returns before this is
     * assigned, so the previous value stays.
     */
    private int totalPages;
    @Override
    public void markCategoryRead(String category) {
        // The request has a fixed app id, channel type 1 and status result 4, plus the given
        // category and the signed-in user's id.
        SetPushMsgStatusReq req = new SetPushMsgStatusReq();
        req.setAppId("chj_app_m01");
        req.setChannelType(1);
        req.setStatusResult(4);
        req.setCategory(category);
        req.setUserId(UserManager.getInstance().getUserPreferences().getUserId());
        // The response payload is not read. Both outcomes only hide the loading indicator, so the
        // list is not reloaded here.
        getDataManager().getCarManager().updatePushMsgStatus(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
            @Override
            public void onAmFailed(BaseResponse<GetPushMsgStatusRes> response) {
                // The reply arrives later on the main thread, by which time the screen may have
                // detached. Returning here keeps the callback from touching a view that is gone.
                if (isViewDetached()) {
                    return;
                }
                view.hideLoading();
            }

            @Override
            public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> response) {
                if (isViewDetached()) {
                    return;
                }
                view.hideLoading();
            }
        });
    }

    //查询分页数据
    public void loadPushList(GetPushMsgListReq getPushMsgListReq) {
        String appId = getPushMsgListReq.getAppId();
        String channelType = getPushMsgListReq.getChannelType();
        String status = getPushMsgListReq.getStatus();
        String category = getPushMsgListReq.getCategory();
        int pageNumber = getPushMsgListReq.getPageNumber();
        // Only app id, channel type, status, category and page number are taken from the request.
        // The page size passed is always 20.
        getDataManager().getCarManager().getPushMsgList(appId, channelType, status, category, 20, pageNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<GetPushMsgListRes>() {
            @Override
            public void onAmFailed(BaseResponse<GetPushMsgListRes> response) {
                if (isViewDetached()) {
                    return;
                }
                // A failed first load only hides the loading indicator. No error or empty state is
                // shown.
                view.hideLoading();
            }

            @Override
            public void onAmSucceed(BaseResponse<GetPushMsgListRes> response) {
                if (isViewDetached()) {
                    return;
                }
                view.hideLoading();
                if (response != null) {
                    elements = response.getData().getElements();
                    // An empty page shows the empty state and returns before totalPages is updated
                    // and before any action parsing.
                    if (CollectionUtils.isListEmpty(elements)) {
                        view.showEmptyList();
                        return;
                    }
                    totalPages = response.getData().getTotalPages();
                    // Each element with a non-blank action gets a parsed push bean attached. Blank
                    // actions leave the bean unset.
                    for (int i = 0; i < elements.size(); i++) {
                        GetPushMsgListRes.Elements element = elements.get(i);
                        String action = element.getAction();
                        AppLogger.debugForClass(NotificationAdapter.class, "action  " + action);
                        if (!StringUtils2.isBlank(action)) {
                            element.setActionPushBean(PushIntentFactory.parseAction(action));
                        }
                    }
                    // Page numbers are treated as zero-based. With totalPages 3, page 2 gives 2 +
                    // 1 == 3, so the last-page flag is true, while pages 0 and 1 give false. Only
                    // exact equality sets it.
                    if ((pageNumber + 1) == totalPages) {
                        view.showPushList(response.getData(),true);
                    }else {
                        view.showPushList(response.getData(),false);
                    }
                }
            }
        });
    }


    //查询分页数据
    @Override
    public void loadMorePushList(GetPushMsgListReq getPushMsgListReq) {
        String appId = getPushMsgListReq.getAppId();
        String userId = getPushMsgListReq.getUserId();
        String channelType = getPushMsgListReq.getChannelType();
        String status = getPushMsgListReq.getStatus();
        String category = getPushMsgListReq.getCategory();
        int pageNumber = getPushMsgListReq.getPageNumber();
        getDataManager().getCarManager().getPushMsgList(appId, channelType, status, category, 20, pageNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<GetPushMsgListRes>() {
            @Override
            public void onAmFailed(BaseResponse<GetPushMsgListRes> response) {
                // When a later page fails, nothing is done besides the detach check. The loading
                // indicator is not touched here.
                if (isViewDetached()) {
                    return;
                }
            }

            @Override
            public void onAmSucceed(BaseResponse<GetPushMsgListRes> response) {
                if (isViewDetached()) {
                    return;
                }
                if (response != null) {
                    elements = response.getData().getElements();
                    // An empty later page is still appended, with isLastPage true, unlike the
                    // first-page path, which shows the empty state.
                    if (CollectionUtils.isListEmpty(elements)) {
                        view.appendPushList(response.getData(),true);
                        return;
                    }
                    totalPages = response.getData().getTotalPages();
                    for (int i = 0; i < elements.size(); i++) {
                        GetPushMsgListRes.Elements element = elements.get(i);
                        String action = element.getAction();
                        AppLogger.debugForClass(NotificationAdapter.class, "action  " + action);
                        if (!StringUtils2.isBlank(action)) {
                            element.setActionPushBean(PushIntentFactory.parseAction(action));
                        }
                    }
                    // Same zero-based last-page test as the first load. With totalPages 5, page 4
                    // appends with true and page 3 appends with false.
                    if ((pageNumber + 1) == totalPages) {
                        view.appendPushList(response.getData(),true);
                    }else {
                        view.appendPushList(response.getData(),false);
                    }
                }
            }
        });
    }
}
