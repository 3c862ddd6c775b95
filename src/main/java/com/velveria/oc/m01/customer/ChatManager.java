package com.velveria.oc.m01.customer;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.jalsania.user.entity.responsebody.FindVehicleV2Res;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.chat.helper.ImLoginHelper;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.msg.MsgService;

import java.util.List;

import app.net.ResultCallback2;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.network3.BaseResponseSubscriber;

/**
 * 客服帮助中心功能入口
 */
public class ChatManager {
    private Subscription subscription;
    private ChatCallback chatCallback;
    public static final String TAG = "ChatManger";

    /**
     * Holder idiom: INSTANCE is built on the first call, and JVM class initialization makes that
     * thread-safe.
     */
    public static ChatManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void enableConnect2(boolean flag) {
        // The NIM auth service is touched only when IM is enabled in settings; otherwise this call
        // does nothing.
        if (ServiceManager.getInstance().getSettings().isImEnabled()) {
            NIMClient.getService(AuthService.class).enableConnect(flag);
        }

    }

    /**
     * 向服务器请求客服电话，失败或无数据时回调 null
     */
    public void fetchServicePhone(ServicePortalReq servicePortalReq, ResultCallback2<String> callback) {
        // Sets 1 for overseas builds and 0 otherwise, writing it into the caller's request object.
        servicePortalReq.setLanguageType(LocaleUtils.isOverseasBuild() ? 1 : 0);
        // The request runs on the io scheduler and delivers on the main thread, so the callback
        // always runs on the main thread.
        ServiceManager.getInstance().getUserApi().getServicePortal(servicePortalReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<List<FindVehicleV2Res>>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<List<FindVehicleV2Res>> response) {
                        if (callback != null) {
                            callback.apply(null);
                        }
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<List<FindVehicleV2Res>> response) {
                        String phone = null;
                        // Only the first entry's phone is used. The result is null for a non-zero
                        // code or for null or empty data.
                        if (response.getCode() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                            phone = response.getData().get(0).phone;
                        }
                        if (callback != null) {
                            callback.apply(phone);
                        }
                    }
                });
    }

    /**
     * loginSuccess must not be null, because unboxing a null Boolean throws.
     */
    private void handleLoginResult(ChatCallback callback,Boolean loginSuccess) {
        if (loginSuccess) {
            if (callback != null) {
                chatCallback.onSuccess("");
            }
        } else {
            if (callback != null) {
                chatCallback.onError(-1, BaseApplication.getInstance().getString(R.string.hd_login_error));
            }
        }
    }

    public void login(ChatCallback callback) {
        // Replaces any earlier callback. It must be non-null, since the broken-network branch
        // calls it directly.
        chatCallback = callback;
        // When the network is broken, this reports success at once and skips the IM login check.
        if (NIMClient.getStatus() == StatusCode.NET_BROKEN) {
            chatCallback.onSuccess("");
        } else {
            ImLoginHelper.checkIMLoginStatus(loginSuccess -> {
                handleLoginResult(callback,loginSuccess);
            });

        }
    }

    public void clearUnreadCount() {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    /**
     * Drops the stored callback and cancels any pending subscription.
     */
    public void logout() {
        chatCallback = null;
        cancelSubscription();
    }

    public void setChatCallback(ChatCallback callback) {
        this.chatCallback = callback;
    }

    public interface ChatCallback {
        void onSuccess(String value);

        void onError(int errorCode, String errorString);
    }

    private ChatManager() {
    }

    public static class SingletonHolder {
        public static final ChatManager INSTANCE = new ChatManager();

        private SingletonHolder() {
        }
    }
}
