// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Qiyu customer-service entry. The service cloud cannot be had: init keeps the options,
 * a session request is recorded (no Qiyu chat UI opens), the user is set once the IM client is signed in.
 */
public class Unicorn {
    private static final List<UnreadCountChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static String appKey;
    private static Context context;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;
    private static String lastTitle;
    private static ProductDetail pendingProduct;
    private static boolean notificationOn = true;

    public static boolean init(Context context, String key, YSFOptions ysfOptions, Object imageLoader) {
        appKey = key;
        options = ysfOptions;
        Unicorn.context = context == null ? null : context.getApplicationContext();
        return true;
    }

    public static boolean isInit() { return appKey != null; }
    public static Context appContext() { return context; }
    public static String appKey() { return appKey; }
    public static YSFOptions options() { return options; }
    public static void updateOptions(YSFOptions ysfOptions) { options = ysfOptions; }
    public static boolean isServiceAvailable() { return false; }
    public static String sessionId() { return appKey; }
    public static ConsultSource lastSource() { return lastSource; }
    public static String lastTitle() { return lastTitle; }
    public static boolean notificationOn() { return notificationOn; }
    public static YSFUserInfo userInfo() { return userInfo; }
    public static void pendingProduct(ProductDetail d) { pendingProduct = d; }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (source.productDetail == null) source.productDetail = pendingProduct;
        pendingProduct = null;
        lastTitle = title;
        lastSource = source;
    }

    /** The user is set over the IM link: it needs the IM client signed in (else 415, unreachable) and a user id. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback == null) return;
        if (NIMClient.getStatus() != StatusCode.LOGINED) callback.onFailed(415);
        else if (info == null || info.userId == null || info.userId.isEmpty()) callback.onFailed(400);
        else callback.onSuccess(null);
    }

    public static void logout() {
        userInfo = null;
        lastSource = null;
    }

    public static void toggleNotification(boolean on) { notificationOn = on; }

    public static int getUnreadCount() { return 0; }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) listeners.add(listener);
        else listeners.remove(listener);
    }
}
