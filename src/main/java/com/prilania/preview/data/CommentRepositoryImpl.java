/*
 * Sends comment delete and add requests to the chat API. On success it adjusts the comment bean's
 * count and posts the bean on the event bus under the "event_sync_state" tag so that other screens
 * can sync. Each method first passes three guards in order: click throttle, login and network. A
 * failed guard returns without calling the callback. Requests run on Rx IO threads and their
 * results arrive on the Android main thread, so callbacks, toasts and bean updates happen there.
 */
package com.prilania.preview.data;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.data.R;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.chat.data.ChatApiManager;
import com.velveria.oc.m01.common.service.IUserService;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentRepositoryImpl implements CommentRepository {
    @Override
    public void deleteComment(AllCommentBean item, int subCount, ApiCallbacks.ObjectCallback callback) {
        // A throttled click ends the call silently, and the callback is never invoked, so callers
        // must not wait on it.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // When the user is logged out, the user service found through the router at
        // "/usermodule/service" is asked to refresh user info, and the delete is not sent.
        if (!AccountUtils.isLogin()) {
            ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            //无网络
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }
        //请求接口
        ChatApiManager.getInstance().getChatApi().deleteComment(item.getDelcommentReq()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        AppLogger.debugForClass(CommentRepositoryImpl.class, "删除请求" + " 成功 ");
                        // Success needs both code 0 and non-null data, so a code-0 reply with null
                        // data takes the failure branch and shows a toast.
                        if (t.getCode() == 0 &&t.getData() != null) {//删除成功
                            // The callback runs before the count changes, so code inside onSuccess
                            // still sees the old count on item.
                            callback.onSuccess(t);
                            // 子评论和主评论减法不一样
                            int price = item.isComment() ? subCount : 1;
                            // Worked example: a count of 12 with isComment true and subCount 3
                            // becomes 9, while with isComment false it becomes 11.
                            item.setCount(item.getCount() - price);
                            EventSyncStateBean bean = new EventSyncStateBean();
                            bean.setEventType(EventStateType.DelComment);
                            bean.setCommentBean(item);
                            // Receivers of this tag get the item carrying the updated count and
                            // the DelComment type.
                            EventBus.getDefault().post(bean, "event_sync_state");
                        } else {
                            ToastUtils.showShort(t.getMsg());
                            callback.onFailure(t);
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        AppLogger.debugForClass(CommentRepositoryImpl.class, "删除请求" + " 失败 ");
                        // Failures reported by HttpResponseSubscriber toast the message and pass
                        // the same response to the callback.
                        ToastUtils.showShort(t.getMsg());
                        callback.onFailure(t);
                    }
                });
    }

    @Override
    public void addComment(AllCommentBean item, ApiCallbacks.ResultsCallback callback) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!AccountUtils.isLogin()) {
            ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            //无网络
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }
        // Tracking fires before the request, so the event is recorded even if the add later fails;
        // the author and product ids come from the add request.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.page_id = item.getPage_id();
        trackerModel.content_type = item.getContent_type();
        trackerModel.author_id = item.getAddCommentReq().toAccountId;
        trackerModel.product_id = item.getAddCommentReq().articleId;
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_comment", trackerModel);
        //请求接口
        ChatApiManager.getInstance().getChatApi().addComment(item.getAddCommentReq()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<ResultsBean>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ResultsBean> t) {
                        // Only code 0 counts as success here, and data may be null, unlike on the
                        // delete path.
                        if (t != null && t.getCode() == 0) {
                            // On success the server's own message is shown as the confirmation
                            // toast.
                            ToastUtils.showShortCentered(t.getMsg());
                            callback.onSuccess(t);

                            //评论成功局部刷新
                            item.setCount(item.getCount() + 1);
                            // The count goes up by exactly one, for example 4 becomes 5, before
                            // the AddComment event is posted.
                            EventSyncStateBean bean = new EventSyncStateBean();
                            bean.setEventType(EventStateType.AddComment);
                            bean.setCommentBean(item);
                            EventBus.getDefault().post(bean, "event_sync_state");

                        } else {
                            ToastUtils.showShort(t.getMsg());
                            callback.onFailure(t);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ResultsBean> t) {
                        ToastUtils.showShort(t.getMsg());
                        callback.onFailure(t);
                    }
                });
    }
}
