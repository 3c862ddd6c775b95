/*
 * Runs the delete and add actions for comments. Each one checks the click throttle, login state
 * and network, then calls the user API on an IO thread and handles the reply on the main thread.
 * On success it calls the caller's onSuccess, changes the comment bean's count and may post an
 * EventSyncStateBean under "event_sync_state". On failure it shows the server message and calls
 * onFailure. The bean supplies each request body, so it must be filled before the call.
 */
package com.velveria.oc.m01.model.command;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentCommandImpl implements EventCommands.CommentCommands {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void deleteComment(AllCommentBean comment, final int position, final ResponseCallbacks.ObjectCallback callback) {
        if (PatchProxy.proxy(new Object[]{comment, new Integer(position), callback}, this, changeQuickRedirect, false, 5006475, new Class[]{AllCommentBean.class, Integer.TYPE, ResponseCallbacks.ObjectCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()){
            LoginNavigator.openRegister();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        // The request body comes from getDelcommentReq, so the bean must carry it before this
        // call.
        UserManager.getInstance().getUserApi().deleteComment(comment.getDelcommentReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006472, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AppLogger.debugForClass(CommentCommandImpl.class,"删除请求 成功 ");
                        // Success needs code 0 and non-null data; a code 0 reply with null data
                        // goes to the failure branch.
                        if (response.getCode() == 0 && response.getData() != null){
                            // onSuccess runs before the count changes, so a callback that reads
                            // getCount still sees the old value.
                            callback.onSuccess(response);
                            int incrementNum = comment.isComment()?position:1;
                            comment.setCount(comment.getCount()-incrementNum);

                            EventSyncStateBean event = new EventSyncStateBean();
                            event.setEventType(EventStateType.DelComment);
                            event.setCommentBean(comment);
                            EventBus.getDefault().post(event, "event_sync_state");

                        }else {
                            ToastUtils.showShort(response.getMsg());
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006473, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AppLogger.debugForClass(CommentCommandImpl.class,"删除请求 失败 ");
                        ToastUtils.showShort(response.getMsg());
                        callback.onFailure(response);
                    }
                });

    }


    /**
     * Sends a new comment built from getAddCommentReq, after tracking the target account and
     * article. On success the count rises by one, and the AddComment event is posted only when
     * isRefresh is true.
     */
    @Override
    public void addComment(AllCommentBean comment, final ResponseCallbacks.CommentCallback callback) {
        if (PatchProxy.proxy(new Object[]{comment, callback}, this, changeQuickRedirect, false, 5006474, new Class[]{AllCommentBean.class, ResponseCallbacks.CommentCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()){
            LoginNavigator.openRegister();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        TrackerModel params=new TrackerModel();
        params.page_id=comment.getPage_id();
        params.content_type=comment.getContent_type();
        params.author_id=comment.getAddCommentReq().toAccountId;
        params.product_id=comment.getAddCommentReq().articleId;
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_comment",params);
        UserManager.getInstance().getUserApi().addComment(comment.getAddCommentReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ResultsBean>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<ResultsBean> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006470, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Success needs a non-null response with code 0; even on success the toast
                        // shows the server message.
                        if (response != null && response.getCode() == 0) {
                            ToastUtils.showShortCentered(response.getMsg());
                            callback.onSuccess(response);
                            // The count rises only after onSuccess has run, so the callback sees
                            // the old count.
                            comment.setCount(comment.getCount()+1);

                            // With isRefresh false the count still changes on the bean, but no
                            // event is posted.
                            if (comment.isRefresh()){
                                EventSyncStateBean event = new EventSyncStateBean();
                                event.setEventType(EventStateType.AddComment);
                                event.setCommentBean(comment);
                                EventBus.getDefault().post(event, "event_sync_state");
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ResultsBean> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006471, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                        callback.onFailure(response);
                    }
                });
    }
}
