package com.velveria.oc.m01.lib.customerservice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.config.ConfigManager;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import logging3.AppLogger;

/**
 * The app's face of the Qiyu customer-service SDK: setup, the CRM environment (0 SAAS,
 * 1 local deployment), the signed-in user, and opening a service session. The session last
 * opened is kept so that a notification tap can open it again.
 */
public class CustomerServiceHelper {
    /** 0: SAAS, 1: local deployment. */
    public static int crmEnv;
    /** Text sent into the session once a staff member has joined (ImWelcomeMessageSender). */
    public static String carOwnerSkillId = "";
    /** The account of the session being chatted in. */
    public static String defaultMessage;
    /** A product card that goes with the next session opened. */
    public static ProductDetail productDetail;
    /** A question that goes with the next session opened. */
    public static String question;

    private static YSFOptions options;
    private static String title;
    private static long groupId = -1;
    private static String sourceUrl;
    private static String sourceTitle;
    private static long robotId;
    private static String sessionTag;
    private static String entranceType;

    private CustomerServiceHelper() {
    }

    public static void init() {
        init(BaseApplication.getInstance());
    }

    public static void init(Context context) {
        if (Unicorn.isInit()) {
            return;
        }
        Unicorn.init(context, getAppKey(), options(), null);
        AppLogger.infoFormat("CHAT unicorn init, crmEnv: " + crmEnv);
    }

    /** Setup in the customer-service process. */
    public static void initConfig(Context context) {
        init(context);
    }

    /** Makes sure the SDK is set up before an IM sign-in. */
    public static void prepare() {
        init();
    }

    /** Applies the current options again (after the privacy choice or an env change). */
    public static void updateOptions(Context context) {
        Unicorn.updateOptions(options());
    }

    private static YSFOptions options() {
        if (options == null) {
            options = new YSFOptions();
            options.statusBarNotificationConfig = new StatusBarNotificationConfig();
            options.uiCustomization = new UICustomization();
        }
        options.unicornAddress = crmEnv == 1 ? CustomerServiceAddressProvider.INSTANCE.getUnicornAddress() : null;
        return options;
    }

    public static String getAppKey() {
        return ConfigManager.getInstance().getStringByKey("new_service.lxCrmAppKey");
    }

    public static void setCrmEnv(int env) {
        crmEnv = env;
        updateOptions(null);
    }

    /** Drops the signed-in user and the last session of the given env's deployment. */
    public static void clearCrmInfo(int env) {
        AppLogger.infoFormat("CHAT clearCrmInfo env: " + env);
        logout();
    }

    /** The car-owner skill group, the group a session falls back to. */
    public static long getCarOwnerSkillId() {
        String id = ConfigManager.getInstance().getStringByKey("app.carOwnerSkillId");
        try {
            return TextUtils.isEmpty(id) ? 0L : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void updateAvatar(String avatar) {
        options().uiCustomization.rightAvatar = avatar;
        Unicorn.updateOptions(options);
    }

    public static void toggleNotification(boolean on) {
        Unicorn.toggleNotification(on);
    }

    public static void updateNotificationEntrance(Class<? extends Activity> entrance) {
        options().statusBarNotificationConfig.notificationEntrance = entrance;
        Unicorn.updateOptions(options);
    }

    /** Signs the user in to the CRM with their open id and token and the vehicle names. */
    public static void loginUser(String openId, String token, String vehicleSeriesName, String vehicleModelName,
                                 ProgressCallback callback) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = openId;
        userInfo.authToken = token;
        JsonArray data = new JsonArray();
        data.add(item("vehicleSeriesName", vehicleSeriesName));
        data.add(item("vehicleModelName", vehicleModelName));
        userInfo.data = data.toString();
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callback.onComplete();
            }

            @Override
            public void onFailed(int code) {
                callback.onProgress(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onProgress(-1);
            }
        });
    }

    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    /** Opens a service session and remembers it as the last one. */
    public static void openServiceActivity(Context context, String title, long groupId, String sourceUrl,
                                           String sourceTitle, long robotId, String sessionTag, String entranceType) {
        CustomerServiceHelper.title = title;
        CustomerServiceHelper.groupId = groupId;
        CustomerServiceHelper.sourceUrl = sourceUrl;
        CustomerServiceHelper.sourceTitle = sourceTitle;
        CustomerServiceHelper.robotId = robotId;
        CustomerServiceHelper.sessionTag = sessionTag;
        CustomerServiceHelper.entranceType = entranceType;
        if (!TextUtils.isEmpty(question)) {
            carOwnerSkillId = question;
            question = null;
        }
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, sessionTag);
        source.groupId = groupId;
        source.robotId = robotId;
        source.robotFirst = robotId > 0;
        source.shopEntrance = entranceType;
        source.productDetail = productDetail;
        productDetail = null;
        AppLogger.infoFormat("CHAT openServiceActivity groupId: " + groupId + ", robotId: " + robotId);
        Unicorn.openServiceActivity(context, title, source);
    }

    public static void logout() {
        Unicorn.logout();
        title = null;
        groupId = -1;
        sourceUrl = null;
        sourceTitle = null;
        robotId = 0;
        sessionTag = null;
        entranceType = null;
    }

    public static String getTitle() {
        return title;
    }

    public static long getGroupId() {
        return groupId;
    }

    public static String getSourceUrl() {
        return sourceUrl;
    }

    public static String getSourceTitle() {
        return sourceTitle;
    }

    public static long getRobotId() {
        return robotId;
    }

    public static String getSessionTag() {
        return sessionTag;
    }

    public static String getEntranceType() {
        return entranceType;
    }
}
