/*
 * Sends follow, unfollow and blacklist changes for another account to the user API when the user
 * is logged in, and otherwise opens a login or register screen. Each request runs on the io
 * scheduler and its response is handled on the Android main thread. When the server accepts a
 * change, the passed event bean is updated in place, wrapped in an EventSyncStateBean and posted
 * on the "event_sync_state" EventBus tag, and UserOperateNotifier is told of the new state. The
 * caller's callback reports the outcome.
 */
package com.velveria.oc.m01.model.command;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AttentionReq;
import com.jalsania.community.entity.requestbody.BlackListReq;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventBlackListBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.user.UserHttpStatus;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.util.UserOperateNotifier;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRelationCommand implements EventCommands.RelationCommands{
    @Override
    public void followUser(final EventAttentionBean event, final ResponseCallbacks.ObjectCallback callback) {
        if (UserManager.getInstance().isLoggedIn()) {
            // The network check runs only in followUser and comes before tracking, so an offline
            // tap sends neither a tracker event nor a request; the blacklist methods do not check.
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())){
               ToastUtils.showShort(M01Application.getInstance().getResources().getString(R.string.net_error_tip));
               return;
            }
            // The tracker status is the inverse of the request type: an account with isAttention()
            // true gives status 0 and type 1, one with false gives status 1 and type 0.
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.to_account_id = event.getAccountId();
            trackerModel.status =event.isAttention()?0:1;
            trackerModel.page_id =event.getPage_id();
            trackerModel.content_type =event.getContent_type();
            TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_attention", trackerModel);
            AttentionReq attentionReq = new AttentionReq();
            attentionReq.accountId = event.getAccountId();
            attentionReq.type = event.isAttention()? 1 : 0;
            // The bean still holds the state that was sent to the server here; the response
            // handler below flips it only after a code 0 response.
            UserManager.getInstance().getUserApi().followUser(attentionReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                    // A rate-limit code shows the server message, posts the bean with its
                    // attention value unchanged, and fails the callback; the early return skips
                    // the UserOperateNotifier call at the end.
                    if (response.getCode()==UserHttpStatus.TOO_MANY_OPERATIONS.value()){
                        ToastUtils.showShort(response.getMsg());
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.Attenton);
                        event.setAttention(event.isAttention());
                        syncStateBean.setAttentionBean(event);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                        callback.onFailure(response);
                        return;
                    }else if (response.getCode() == 0) {
                        callback.onSuccess(response);
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.Attenton);
                        event.setAttention(!event.isAttention());
                        syncStateBean.setAttentionBean(event);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                    } else {
                        ToastUtils.showShort(response.getMsg());
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.Attenton);
                        event.setAttention(event.isAttention());
                        syncStateBean.setAttentionBean(event);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                        callback.onFailure(response);
                    }
                    // Reached for code 0 and for every other code except the rate limit, so
                    // notifier listeners get the flipped value on success or the unchanged one on
                    // failure.
                    UserOperateNotifier.postAttentionChange(event.isAttention(), event.getAccountId());
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    ToastUtils.showShort(response.getMsg());
                    if (response.getCode()==UserHttpStatus.TOO_MANY_OPERATIONS.value()){
                        callback.onFailure(response);
                    }
                }
            });
        } else {
            // The login route opens only when ClickUtils.isClickAllowed() agrees, while the
            // blacklist methods call LoginNavigator.openRegister() with no such gate.
            if (ClickUtils.isClickAllowed()){
                ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "101").navigation();
            }
        }
    }

    /**
     * Asks updateBlackList to take the account off the blacklist; only code 0 sets inBlackList to
     * false, posts the sync event, shows the cancel toast and notifies UserOperateNotifier, while
     * any other code just fails the callback without a toast.
     */
    @Override
    public void removeFromBlackList(final EventBlackListBean event, final ResponseCallbacks.ObjectCallback callback) {
        if (UserManager.getInstance().isLoggedIn()) {
            BlackListReq blackListReq = new BlackListReq();
            blackListReq.accountId = event.getAccountId();
            UserManager.getInstance().getUserApi().updateBlackList(blackListReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                    if (response.getCode() == 0) {
                        callback.onSuccess(response);
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.BlackList);
                        event.setInBlackList(false);
                        syncStateBean.setEventBlackListBean(event);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                        ToastUtils.showShort(M01Application.getInstance().getResources().getString(R.string.cancle_black_success));
                        UserOperateNotifier.postBlackListChange(false, event.getAccountId());
                    } else {
                        callback.onFailure(response);
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    // Failures reported here show the message and always fail the callback, unlike
                    // followUser.
                    ToastUtils.showShort(response.getMsg());
                    callback.onFailure(response);
                }
            });
        } else {
            LoginNavigator.openRegister();
        }
    }

    /**
     * Follows the same steps as removeFromBlackList but calls addBlackList, and on code 0 sets
     * inBlackList to true and shows no toast.
     */
    @Override
    public void addToBlackList(final EventBlackListBean event, final ResponseCallbacks.ObjectCallback callback) {
        if (UserManager.getInstance().isLoggedIn()) {
            BlackListReq blackListReq = new BlackListReq();
            blackListReq.accountId = event.getAccountId();
            UserManager.getInstance().getUserApi().addBlackList(blackListReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                    if (response.getCode() == 0) {
                        callback.onSuccess(response);
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.BlackList);
                        event.setInBlackList(true);
                        syncStateBean.setEventBlackListBean(event);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                        UserOperateNotifier.postBlackListChange(true, event.getAccountId());
                    } else {
                        callback.onFailure(response);
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    ToastUtils.showShort(response.getMsg());
                    callback.onFailure(response);
                }
            });
        } else  {
            LoginNavigator.openRegister();
        }
    }
}
