/*
 * Sends a status update for one push message to the server through the car manager's
 * updatePushMsgStatus call, and only while a login token is present. Both public methods build the
 * same request from the message id, its category, the current user id and fixed channel and status
 * values. Each subscribes on the io scheduler and observes on the main thread. The plain variant
 * ignores the response, while the callback variant calls onComplete only on a successful response.
 * One shared instance is created lazily with double-checked locking.
 */
package com.velveria.oc.sharing.helper;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.SetPushMsgStatusReq;
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushMessageStatusManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile ensures that a thread reading a non-null instance outside the lock also sees it
     * fully constructed.
     */
    private static volatile PushMessageStatusManager instance = null;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static PushMessageStatusManager getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006183, new Class[0], PushMessageStatusManager.class);
        if(result.isSupported) {
            return (PushMessageStatusManager) result.result;
        }
        //Double Check
        if (instance == null) {
            //同步
            synchronized (PushMessageStatusManager.class) {
                if (instance == null) {
                    instance = new PushMessageStatusManager();
                }
            }
        }

        return instance;
    }

    private PushMessageStatusManager() {
    }

    /**
     * 更新推送消息状态
     *
     * @param category 消息目录
     * @param messageId 消息id
     */
    public void markPushMessageRead(String category, String messageId) {

        // Fire-and-forget: an empty head token returns before any request is made, and both
        // response handlers do nothing, so the caller learns nothing about the outcome.
        if(PatchProxy.proxy(new Object[]{category,messageId}, this, changeQuickRedirect, false, 5006184, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        String token = UserManager.getInstance().getTokenStore().getHeadToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SetPushMsgStatusReq setPushMsgStatusReq = new SetPushMsgStatusReq();
        setPushMsgStatusReq.setAppId("YOUR_APP_ID");
        setPushMsgStatusReq.setChannelType(1);
        setPushMsgStatusReq.setStatusResult(8);
        setPushMsgStatusReq.setStatus(2);
        // The request takes a list of ids; this method always sends exactly one.
        List<String> ids = new ArrayList<>();
        ids.add(messageId);
        setPushMsgStatusReq.setMessageIds(ids);
        setPushMsgStatusReq.setCategory(category);
        setPushMsgStatusReq.setUserId(UserManager.getInstance().getUserPreferences().getUserId());
        // The request runs on an io thread and its response is handled on the main thread. The
        // subscription is not kept, so it cannot be cancelled from here.
        UserManager.getInstance().getCarManager().updatePushMsgStatus(setPushMsgStatusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> s) {
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> s) {
                    }
                });
    }

    /**
     * Notified only after a successful status update.
     */
    public interface Callback2 {
        void onComplete();
    }

    /**
     * Sends the same request as markPushMessageRead. onComplete is not called when the token is
     * empty or when the response reaches onAmFailed, so callers waiting on it must handle those
     * cases themselves. callback must be non-null by the time a success arrives.
     */
    public void markPushMessageReadWithCallback(String category, String messageId, PushMessageStatusManager.Callback2 callback) {

        if(PatchProxy.proxy(new Object[]{category,messageId,callback}, this, changeQuickRedirect, false, 5006185, new Class[]{String.class, String.class, PushMessageStatusManager.Callback2.class}, void.class).isSupported) {
            return;
        }
        String token = UserManager.getInstance().getTokenStore().getHeadToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SetPushMsgStatusReq setPushMsgStatusReq = new SetPushMsgStatusReq();
        setPushMsgStatusReq.setAppId("YOUR_APP_ID");
        setPushMsgStatusReq.setChannelType(1);
        setPushMsgStatusReq.setStatusResult(8);
        setPushMsgStatusReq.setStatus(2);
        List<String> ids = new ArrayList<>();
        ids.add(messageId);
        setPushMsgStatusReq.setMessageIds(ids);
        setPushMsgStatusReq.setCategory(category);
        setPushMsgStatusReq.setUserId(UserManager.getInstance().getUserPreferences().getUserId());
        UserManager.getInstance().getCarManager().updatePushMsgStatus(setPushMsgStatusReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> s) {

                        if(PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5006182, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // Runs on the main thread because of the observeOn above.
                        callback.onComplete();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> s) {
                    }
                });
    }

}
