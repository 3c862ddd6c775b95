/*
 * Receives callbacks from the Aliyun push message channel for notifications and pass-through
 * messages and only logs them. Each of the six overrides first asks PatchProxy.proxy whether the
 * call is taken over and returns if so; otherwise it writes one debug line under the "receiver"
 * tag. No state is kept and nothing is opened or navigated here.
 */
package com.velveria.oc.m01.component;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import java.util.Map;

/**
 * 消息通道使用的IntentService，用于接收对应的推送，如果没有特殊的需求，只需要填写对应的回调方法即可
 */

public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "MyMessageIntentService";
    /**
     * Passed to each PatchProxy.proxy call below, paired with a numeric id that is distinct for
     * each callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 推送通知的回调方法
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5004182, new Class[]{Context.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the title and summary only; extraMap is not written out.
        AppLogger.debug("receiver", "收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    /**
     * 推送消息的回调方法
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        if (PatchProxy.proxy(new Object[]{context, cPushMessage}, this, changeQuickRedirect, false, 5004183, new Class[]{Context.class, CPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the title and content from the message, so the message must be non-null.
        AppLogger.debug("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5004184, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Here extraMap arrives as a String, unlike the Map in onNotification, and is concatenated
        // as is.
        AppLogger.debug("receiver", "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        if (PatchProxy.proxy(new Object[]{context, messageId}, this, changeQuickRedirect, false, 5004186, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A removed notification supplies only its message id, which is the single logged value.
        AppLogger.debug("receiver", "onNotificationRemoved ： " + messageId);
    }

    /**
     * 无动作通知点击回调
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap}, this, changeQuickRedirect, false, 5004185, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same log shape as onNotificationOpened, with extraMap again passed as a String.
        AppLogger.debug("receiver", "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // openType is boxed with new Integer for the Object array, while Integer.TYPE declares
        // that parameter as an int.
        if (PatchProxy.proxy(new Object[]{context, title, summary, extraMap, new Integer(openType), openActivity, openUrl}, this, changeQuickRedirect, false, 5004187, new Class[]{Context.class, String.class, String.class, Map.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
          // Logs every argument, including openType, openActivity and openUrl, without acting on
          // any of them.
          AppLogger.debug("receiver", "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

}
