/*
 * Sends follow and blacklist requests to the community API for the account named in an event bean.
 * Each method checks login first; when logged out, it asks the user service found through ARouter
 * to refresh user info and does not call the callback. Requests run on the io scheduler and are
 * answered on the main thread. A response with code 0 counts as success: the bean's state is then
 * updated, an event_sync_state event is posted on EventBus, and UserOperateNotifier is told.
 * Transport failures only show a toast and call onFailed.
 */
package com.velveria.oc.m01.chat.data;

import app.community.api.CommunityApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AttentionReq;
import com.jalsania.community.entity.requestbody.BlackListReq;
import com.jalsania.data.R;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventBlackListBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.common.service.IUserService;
import com.velveria.oc.m01.common.util.UserOperateNotifier;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelationRepository implements RelationDataSource {
    @Override
    public void changeAttention(EventAttentionBean eventBean, ChatCallbacks.ObjectCallback callback) {
        if(com.jalsania.base.utils.AccountUtils.isLoggedIn()) {

            // With no network, a toast is shown and the method returns, so the callback is not
            // called and nothing is tracked.
            if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
                return;
            }

            // Tracked before the request is sent, so the click is logged whether or not the call
            // succeeds. status and type are opposite flags of isAttention: a bean with isAttention
            // true gives status 0 and request type 1.
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.to_account_id = eventBean.getAccountId();
            trackerModel.status = eventBean.isAttention() ? 0 : 1;
            trackerModel.page_id = eventBean.getPage_id();
            trackerModel.content_type = eventBean.getContent_type();
            TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_attention", trackerModel);

            AttentionReq request = new AttentionReq();
            request.accountId = eventBean.getAccountId();
            request.type = eventBean.isAttention()?1:0;


            ChatApiManager.getInstance().getChatApi().followUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        // onSucceed runs before the flag flips, so code reading eventBean inside
                        // it still sees the old state.
                        if(bean.getCode() == 0){
                            callback.onSucceed(bean);
                            EventSyncStateBean stateBean = new EventSyncStateBean();
                            stateBean.setEventType(EventStateType.Attenton);
                            // Flips the caller's bean in place so listeners of event_sync_state
                            // see the new follow state.
                            eventBean.setAttention(!eventBean.isAttention());
                            stateBean.setAttentionBean(eventBean);
                            EventBus.getDefault().post(stateBean, "event_sync_state");

                        }else{
                            ToastUtils.showShort(bean.getMsg());

                            EventSyncStateBean stateBean = new EventSyncStateBean();
                            stateBean.setEventType(EventStateType.Attenton);
                            // Sets the flag to its own value, so the event carries the unchanged
                            // state for listeners to resync to.
                            eventBean.setAttention(eventBean.isAttention());
                            stateBean.setAttentionBean(eventBean);
                            EventBus.getDefault().post(stateBean, "event_sync_state");

                            callback.onFailed(bean);
                        }
                        // Runs for both codes: with the flipped state after success, and with the
                        // unchanged state after a rejected request.
                        UserOperateNotifier.postAttentionChange(
                                eventBean.isAttention(),
                                eventBean.getAccountId());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        // A transport-level failure posts no sync event and makes no notifier
                        // call.
                        ToastUtils.showShort(bean.getMsg());
                        callback.onFailed(bean);
                    }
                });

        }else{
            // Here the refresh is throttled by ClickUtils; the blacklist methods refresh on every
            // call.
            if(ClickUtils.isClickAllowed()){
                IUserService userService=(IUserService)ARouter.getInstance().build("/usermodule/service").navigation();
                userService.refreshUserInfo();
            }

        }
    }

    @Override
    public void addToBlackList(EventBlackListBean blackListBean, ChatCallbacks.ObjectCallback callback) {
        if(com.jalsania.base.utils.AccountUtils.isLoggedIn()) {
            BlackListReq request = new BlackListReq();
            request.accountId = blackListBean.getAccountId();

            ChatApiManager chatApiManager = ChatApiManager.getInstance();
            // A missing manager or API returns silently, without calling the callback.
            if (chatApiManager == null) {
                return;
            }
            CommunityApi communityApi = chatApiManager.getChatApi();
            if (communityApi == null) {
                return;
            }
            communityApi.addBlackList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        // The blacklist flag is set to true only after code 0. A non-zero code
                        // reaches onFailed without a toast, while transport failures do show one.
                        if (bean.getCode() == 0) {
                            callback.onSucceed(bean);
                            EventSyncStateBean stateBean = new EventSyncStateBean();
                            stateBean.setEventType(EventStateType.BlackList);
                            blackListBean.setInBlackList(true);
                            stateBean.setEventBlackListBean(blackListBean);
                            EventBus.getDefault().post(stateBean, "event_sync_state");
                            UserOperateNotifier.postBlackListChange(
                                    true,
                                    blackListBean.getAccountId());
                        }else{
                            callback.onFailed(bean);
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        ToastUtils.showShort(bean.getMsg());
                        callback.onFailed(bean);
                    }
                });

        }else{
            // No click throttle here: each logged-out call triggers a refresh.
            IUserService userService=(IUserService)ARouter.getInstance().build("/usermodule/service").navigation();
            userService.refreshUserInfo();
        }
    }


    @Override
    public void removeFromBlackList(EventBlackListBean blackListBean, ChatCallbacks.ObjectCallback callback) {
        if(com.jalsania.base.utils.AccountUtils.isLoggedIn()) {
            BlackListReq request = new BlackListReq();
            request.accountId = blackListBean.getAccountId();

            // Sent straight away, without the network check or null checks the other methods make.
            ChatApiManager.getInstance().getChatApi().updateBlackList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<Object>() {
                        @Override
                        public void onAmSucceed(BaseResponse<Object> bean) {
                            if(bean.getCode() == 0){
                                callback.onSucceed(bean);
                                EventSyncStateBean stateBean = new EventSyncStateBean();
                                stateBean.setEventType(EventStateType.BlackList);
                                // Mirrors addToBlackList with the flag cleared, plus a success
                                // toast that adding does not show.
                                blackListBean.setInBlackList(false);
                                stateBean.setEventBlackListBean(blackListBean);
                                EventBus.getDefault().post(stateBean, "event_sync_state");
                                ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.data_cancle_black_success));
                                UserOperateNotifier.postBlackListChange(
                                        false,
                                        blackListBean.getAccountId());
                            }else{
                                callback.onFailed(bean);
                            }

                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> bean) {
                            ToastUtils.showShort(bean.getMsg());
                            callback.onFailed(bean);
                        }
                    });

        }else{
            IUserService userService=(IUserService)ARouter.getInstance().build("/usermodule/service").navigation();
            userService.refreshUserInfo();

        }
    }
}
