/*
 * Handles a tap on a system push notification: the popup callback passes the title and the JSON
 * content to handlePushMessage, which reads the JSON fields into an ActionPushBean and then fans
 * the push out. It posts a React Native event through EventBus, calls handleActionPush to track
 * the click, store the router on the application and navigate, sends the raw title and content to
 * React Native directly, and finally posts more EventBus events chosen by tag, router and
 * category. handleActionPush ends by finishing the activity, and the catch in handlePushMessage
 * finishes it on any failure. Every method first asks PatchProxy.proxy whether the call is taken
 * over, and skips its body if so.
 */
package com.velveria.oc.m01.component;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.common.service.IVehicleService;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.velveria.oc.sharing.helper.PushMessageStatusManager;
import com.velveria.oc.m01.model.bean.CPushMessageSub;
import com.velveria.oc.m01.rn.bean.RNPushBean;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.bean.EventData;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AssistPushActivity extends AndroidPopupActivity {

    static final String TAG = "AssistPushActivity";
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a numeric id that differs
     * per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, even super.onCreate is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5004177, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * extMap is ignored; only the title and the content string reach handlePushMessage.
     */
    @Override
    public void onSysNoticeOpened(String title, String pushContent, Map<String, String> extMap) {
        if (PatchProxy.proxy(new Object[]{title, pushContent, extMap}, this, changeQuickRedirect, false, 5004178, new Class[]{String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        handlePushMessage(title, pushContent);
    }

    /**
     * 處理推送消息
     */
    public void handlePushMessage(String title, String pushContent) {
        if (PatchProxy.proxy(new Object[]{title, pushContent}, this, changeQuickRedirect, false, 5004179, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("消息推送", "接收到推送，推送内容：" +  pushContent);
        AppLogger.debugToFile("消息推送", "接收到推送，推送内容：" +  pushContent);
        // Logs the isFinishing value of the activity stack manager, the same value that gates the
        // strong-tag posts below.
        AppLogger.debugToFile("消息推送", "app是否处于前台：" + LXActivityStackManage.getInstance().isFinishing());
        ActionPushBean actionPushBean;
        CPushMessageSub cPushMessageSub = new CPushMessageSub();
        try {
            JSONObject jsonObject = new JSONObject(pushContent);
            String action = jsonObject.optString("action");
            String summary = jsonObject.optString("summary");
            String category = jsonObject.optString("category");
            // Like the reads above, optString gives "" when "tag" is absent. Non-JSON content
            // throws at the parse above; the catch then ends handling: no event is posted,
            // nothing is opened and the activity is finished.
            String tag = jsonObject.optString("tag");
            String messageId = jsonObject.optString("messageId");
            String vin = jsonObject.optString("vin");
            cPushMessageSub.setTitle(title);
            cPushMessageSub.setContent(summary);
            actionPushBean = PushIntentFactory.parseAction(action);
            // When parseAction yields null, an empty bean takes its place, so the setters and
            // getters below never work on null.
            if (null == actionPushBean) {
                actionPushBean = new ActionPushBean();
            }
            actionPushBean.setTitle(title);
            actionPushBean.setSummary(summary);
            actionPushBean.setMessageId(messageId);
            // The vin from the push replaces the action's vin only when it is non-empty; otherwise
            // whatever parseAction set is kept.
            if (!TextUtils.isEmpty(vin)) {
                actionPushBean.setVin(vin);
            }
            cPushMessageSub.setType(actionPushBean.getType());
            cPushMessageSub.setUrl(actionPushBean.getUrl());
            cPushMessageSub.setImgUrl(actionPushBean.getImgUrl());
            cPushMessageSub.setVin(actionPushBean.getVin());
            cPushMessageSub.setCategory(category);
            // The bean is serialized to JSON and posted under the LXRNDeviceEvent tag as an
            // LXRNPushEvent, before any navigation happens.
            RNPushBean rnPushBean = new RNPushBean(actionPushBean);
            String json = JsonUtils2.toJsonString(rnPushBean);
            EventData eventData = new EventData("LXRNPushEvent", json);
            EventBus.getDefault().post(eventData, "LXRNDeviceEvent");
            // 处理小助手的推送事件
            handleActionPush(actionPushBean, category);
            // Runs after handleActionPush has already called finish(); finish() does not end this
            // method, so this call and the checks below still execute.
            emitRnPushEvent(title, pushContent);
            // Both conditions must hold; a tag such as "strong,sys_app_push_message" with
            // isFinishing true posts the dialog and red-point events and then also enters the
            // sys_app_push_message block below.
            if (tag.contains("strong") && LXActivityStackManage.getInstance().isFinishing()) {
                EventBus.getDefault().post(actionPushBean, "global_tip_dialog");
                EventBus.getDefault().post(actionPushBean, "GLOBAL_REFRESH_RED_POINT");
            }
            // The empty check comes first so that contains is never called on a null router.
            if (!TextUtils.isEmpty(actionPushBean.getRouter()) && actionPushBean.getRouter().contains("/order/home/")) {
                EventBus.getDefault().post("", "event_transfer_car_base");
            }
            // Category then picks the target: "vehicle" posts one of two events for type 41 or 20,
            // and "ble" hands the bean to the service resolved from /vehicle_service/main.
            if (tag.contains("sys_app_push_message")) {
                if ("vehicle".equals(category)) {
                    if (actionPushBean.getType() == 41) {
                        EventBus.getDefault().post(actionPushBean, "event_transfer_car_system_invalid");
                    }
                    if (actionPushBean.getType() == 20) {
                        EventBus.getDefault().post(actionPushBean, "event_transfer_car_receive_success");
                    }
                    actionPushBean.getType();
                }
                if ("ble".equals(category)) {
                    ((IVehicleService) ARouter.getInstance().build("/vehicle_service/main").navigation()).handleActionPush(actionPushBean);
                }
            }
        } catch (Exception e) {
            // Exceptions from parsing, the posts or handleActionPush all land here; the trace is
            // printed and the activity closed.
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 向RN发送事件
     *
     */
    private void emitRnPushEvent(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 5004181, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Skips with a file log when React Native is not initialized; any error while sending
            // is logged and not rethrown.
            if (!RNInitHelper.isInitialized()) {
                AppLogger.debugToFile(TAG, "emitLockParkingRnEventV2  rn isInit false");
                return;
            }
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("title", title);
            writableMap.putString("content", content);
            RNInitHelper.sendEventToRN("LXRNPushEvent", writableMap);
        } catch (Exception e) {
            AppLogger.debugToFile(TAG, "emitLockParkingRnEventV2 error:" + e.getMessage());
        }
    }
    /**
     * 处理AndroidPopupActivity的推送点击事件
     */
    private void handleActionPush(ActionPushBean actionPushBean, String category) {
        if (PatchProxy.proxy(new Object[]{actionPushBean, category}, this, changeQuickRedirect, false, 5004180, new Class[]{ActionPushBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // productId is converted with String.valueOf, so it reaches the tracking properties and
        // resolveJumpIntent as text.
        int type = actionPushBean.getType();
        String url = actionPushBean.getUrl();
        String productId = String.valueOf(actionPushBean.getProductId());
        String router = actionPushBean.getRouter();
        String messageId = actionPushBean.getMessageId();
        // Failures while building or sending these properties are swallowed, so navigation still
        // happens.
        try {
            JSONObject properties = new JSONObject();
            properties.put("p1", productId);
            properties.put("p2", url);
            properties.put("p3", router);
            properties.put("p4", category);
            properties.put("p5", messageId);
            properties.put("p6", TAG);
            TrackerManager.getInstance().trackJsonEvent("MyMessageReceiverOpen", properties);
        } catch (Exception e) {

        }
        //上报推送的点击行为
        Map eventMap = new HashMap();
        eventMap.put("notification_title", actionPushBean.getTitle()); //消息标题
        eventMap.put("router", router); //消息跳转路由
        eventMap.put("category", category); //消息分类
        TrackerManager.getInstance().trackEventWithData("click_72yXo6ZHhu", eventMap);

        // The router is stored on the application before the branch, whichever path is taken.
        M01Application.getInstance3().setAssistRouter(router);
        boolean homeActivityIsRunning = LXActivityStackManage.getInstance().hasActivity(ActivityNames.getHomeActivityName());
        AppLogger.debugToFile("消息推送", "接收到推送，推送点击homeActivityRunning：" + homeActivityIsRunning);
        // Without the home activity in the stack, /home/main is started in a cleared new task with
        // the router passed as ASSIST_ROUTER; MiniAppRouter and the intent path are used only when
        // home is already running.
        if (!homeActivityIsRunning) {
            ARouter.getInstance()
                    .build("/home/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withInt("THIRD_LOGOIN", 0)
                    .withString("ASSIST_ROUTER",router)
                    .navigation(this);
        } else {
            // A non-empty router wins; with none, resolveJumpIntent builds an intent from type,
            // productId and url, and a null result opens nothing.
            if (!TextUtils.isEmpty(router)) {
                new MiniAppRouter(this).openRoute(router);
            } else {
                Intent intent = PushIntentFactory.resolveJumpIntent(this, type, productId, url);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
        // && binds tighter than ||: router "" with type 5 and productId "12" marks the message
        // read, router "" with type 0 does not, and any non-empty router marks it regardless of
        // type.
        if (!TextUtils.isEmpty(router) || type != 0 && !TextUtils.isEmpty(productId)) {
            PushMessageStatusManager.getInstance().markPushMessageRead(category, messageId);
        }
        // Closes the popup after tracking and navigation; an exception that escapes is caught in
        // handlePushMessage, which also finishes.
        finish();
    }
}
