/*
 * Runs a home-screen widget that shows one vehicle's range, charge state and control buttons, and
 * turns widget clicks into remote control requests. Every broadcast enters onReceive, which
 * attaches the context to the shared VehicleStatusHelper singleton, registers this provider as its
 * callback if none is set, and routes the action to a handler. Results come back through the
 * callback methods: status pushes, no-car or login-lost prompts, and control outcomes. The static
 * taskIdToActionMap marks control requests still in flight, and status pushes are dropped while it
 * is non-empty. A control goes through handleControl, then executeControl, which shows LOADING,
 * then sendControl; sendControlMessage or a timeout broadcast later clears the entry.
 */
package com.velveria.oc.m01.card.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils;
import com.velveria.oc.m01.app.AppStartupHelper;
import com.velveria.oc.m01.card.R;
import com.velveria.oc.m01.card.helper.ControlActionMapper;
import com.velveria.oc.m01.card.helper.ControlInstructionHelper;
import com.velveria.oc.m01.card.helper.VehicleStatusCache;
import com.velveria.oc.m01.card.helper.VehicleStatusHelper;
import com.velveria.oc.m01.card.model.VehicleStatusBean;
import com.velveria.oc.m01.card.model.WidgetButtonState;
import com.velveria.oc.m01.common.util.ControlActivityResolver;
import com.prilania.android.log.logcat.LogConfig;
import com.prilania.android.util.java.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.c2_2;

import callback.ControlCallback;
import callback.WidgetCallback;

import registry.ControlActionRegistry;

import widget.ControlTimeoutHandler;
import widget.WidgetButtonStore;
import widget.WidgetViewRenderer;

import config.ButtonConfig;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 核心职责：
 * - 组件生命周期管理
 * - 接收并处理外部广播
 * - 委托给 VehicleStatusHelper 处理业务逻辑
 * - 委托给 WidgetViewRenderer 更新UI
 */
public class SimpleWidgetProvider extends AppWidgetProvider implements WidgetCallback {

    /**
     * Used as the log tag and also passed as the first argument of every controlCallback.execute
     * call.
     */
    private static final String TAG = "SimpleWidgetProvider";

    /**
     * Base deep link for the vehicle page; other URLs append "&key=value" pairs to it, so it must
     * keep its existing query string.
     */
    private static final String VEHICLE_JUMP_URL = "example://app.example/vehicle/jump?source=widget";
    /**
     * Opened by the settings icon that bindWidgetClickActions binds.
     */
    private static final String CARD_SETTING_URL = "example://app.example/card/setting";

    // taskId -> 控制 action，存在未完成的控制任务时不刷新车辆状态
    private final static HashMap<String, String> taskIdToActionMap = new HashMap<>();

    // ========================== 生命周期方法 ==========================

    @Override
    public void onEnabled(Context context) {
        // The first widget instance was added. Attaching and registering first lets the refresh
        // result reach sendVehicleStatus. reset then refresh asks for fresh data; if no control
        // callback is set yet, no request is made.
        super.onEnabled(context);
        Logger.info(TAG, "onEnabled", LogConfig.getDefault());
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        helper.attach(context);
        helper.setRefreshing(true);
        helper.registerCallback(this);

        ControlCallback controlCallback = helper.getControlCallback();
        if (controlCallback != null) {
            controlCallback.reset();
            controlCallback.refresh();
        }
    }

    /**
     * The last instance was removed. Releasing the helper is why onReceive returns early on the
     * disabled broadcast rather than attaching again.
     */
    @Override
    public void onDisabled(Context context) {
        Logger.info(TAG, "onDisabled", LogConfig.getDefault());
        super.onDisabled(context);
        VehicleStatusHelper.INSTANCE.release();
    }

    /**
     * Only attaches the context. Drawing happens in onReceive, because the same update broadcast
     * is routed there to handleRefresh after super.onReceive has called this method.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.info(TAG, "onUpdate appWidgetIds: " + JsonUtils.toJson(appWidgetIds), LogConfig.getDefault());
        VehicleStatusHelper.INSTANCE.attach(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Logger.info(TAG, "onDeleted", LogConfig.getDefault());
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Logger.info(TAG, "onRestored", LogConfig.getDefault());
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    // ========================== 广播接收 ==========================

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the system widget broadcasts to onEnabled, onUpdate,
        // onDeleted and the rest before the custom routing below runs.
        super.onReceive(context, intent);
        // onDisabled has already released the helper, so returning here keeps a dead widget from
        // attaching and registering again.
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) return;
        // A broadcast can start a fresh process, so the singletons used below are initialised
        // before anything touches them.
        AppStartupHelper.ensureInitialized();

        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        helper.attach(context);
        // A new provider object may serve each broadcast, so only a missing callback is replaced.
        // Callback methods work on static and singleton state, so any registered instance gives
        // the same result.
        if (helper.getWidgetCallback() == null) {
            helper.registerCallback(this);
        }

        String action = intent.getAction();
        Logger.info(TAG, "onReceive action  : " + action, LogConfig.getDefault());
        // A null action is logged above and then ignored.
        if (action == null) return;

        // Both a manual refresh and a system update drop all pending control entries, so the
        // status they request is no longer held back by sendVehicleStatus.
        if ("com.velveria.widget.ACTION_REFRESH".equals(action) || AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            taskIdToActionMap.clear();
            handleRefresh(context);
        } else if ("com.velveria.widget.ACTION_JUMP".equals(action)) {
            handleJump(context);
        } else if ("com.velveria.widget.ACTION_SUMMON".equals(action)) {
            handleSummon(context);
        } else if ("com.velveria.widget.ACTION_RESTORE_BUTTON_STATE".equals(action)) {
            handleRestoreButtonState(context, intent);
        } else if ("com.velveria.widget.ACTION_CONFIRMATION_TIMEOUT".equals(action)) {
            handleConfirmationTimeout(context, intent);
        } else if ("com.velveria.widget.ACTION_CONTROL_TIMEOUT".equals(action)) {
            handleControlTimeout(context, intent);
        } else {
            // Any other action string is treated as a control action name and later looked up in
            // WidgetButtonStore and ControlActionRegistry.
            handleControl(context, action);
        }
    }

    // ========================== WidgetCallback 接口实现 ==========================

    @Override
    public void sendVehicleStatus(@Nullable VehicleStatusBean status) {
        // Status pushes from the helper end up here. The logging happens before the null check, so
        // a null push is still visible in the log.
        Logger.info(TAG, "sendVehicleStatus: " + (status != null ? JsonUtils.toJson(status) : "null"), LogConfig.getDefault());

        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        Context context = helper.getContext();

        if (status == null) {
            Logger.info(TAG, "sendVehicleStatus: status is null", LogConfig.getDefault());
            return;
        }

        // While a control is pending, the push is dropped entirely: it is not stored in the helper
        // or the cache, the refreshing flag stays set, and the LOADING button stays on screen
        // until the entry is removed.
        if (taskIdToActionMap.size() > 0) {
            Logger.info(TAG, "sendVehicleStatus   taskIdToActionMap  : " + taskIdToActionMap.toString(), LogConfig.getDefault());
            return;
        }

        Logger.info(TAG, "sendVehicleStatus: vin=" + status.getVin(), LogConfig.getDefault());

        // Helper state is set before drawing because updateAllWidgets reads the status back from
        // the helper rather than taking it as a parameter.
        helper.setVehicleStatus(status);
        helper.setRefreshing(false);
        VehicleStatusCache.INSTANCE.update(status);

        // The helper's context can be null after release; in that case the status is stored but
        // nothing is drawn.
        if (context != null) {
            updateAllWidgets(context);
        }
    }

    /**
     * Clearing the status also makes handleControl, sendControl and handleSummon refuse later
     * clicks until a new status arrives.
     */
    @Override
    public void onNoCar() {
        Logger.info(TAG, "onNoCar: 当前无车", LogConfig.getDefault());
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        helper.setVehicleStatus(null);
        Context context = helper.getContext();
        if (context != null) {
            showNoCarPrompt(context);
        }
    }

    /**
     * Same handling as onNoCar, but with the login prompt and its icon.
     */
    @Override
    public void onLoginLose() {
        Logger.info(TAG, "onLoginLose: 用户登录失效", LogConfig.getDefault());
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        helper.setVehicleStatus(null);
        Context context = helper.getContext();
        if (context != null) {
            showLoginPrompt(context);
        }
    }

    @Override
    public void onIdle() {

    }

    /**
     * Control outcome for one task. The map entry is removed only at the end, so
     * handleControlFailure can still find the action for its notification title.
     */
    @Override
    public void sendControlMessage(boolean isSuccess, @NotNull String taskId, String message, int code) {
        Logger.info(TAG, "sendControlMessage: success=" + isSuccess + ", taskId=" + taskId + ", message=" + message + ", code=" + code, LogConfig.getDefault());

        String action = taskIdToActionMap.get(taskId);
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        Context context = helper.getContext();

        if (context != null && message != null) {
            logMessage(context, message);
        }

        // On success, only a fresh status is requested. It is drawn only if it arrives after the
        // entry below has been removed and no other control is pending.
        if (isSuccess) {
            ControlCallback controlCallback = helper.getControlCallback();
            if (controlCallback != null) {
                controlCallback.refresh();
            }
        } else {
            // On failure a notification is shown first. The buttons are then redrawn through
            // restoreButtonStates, which calls updateAllWidgets directly and so is not blocked by
            // the still-present map entry.
            handleControlFailure(taskId, message, context);
            restoreButtonStates(context);
        }

        taskIdToActionMap.remove(taskId);
    }

    /**
     * Pending entries belong to the previous vehicle; clearing them stops them from suppressing
     * the new vehicle's status.
     */
    @Override
    public void onVehicleChanged(String vin) {
        taskIdToActionMap.clear();
        restoreCachedButtonStates(vin);
    }

    // ========================== 业务逻辑方法 ==========================

    private void updateAllWidgets(Context context) {
        // The status may be null, and every instance of this provider then gets a full redraw from
        // the same snapshot.
        VehicleStatusBean status = VehicleStatusHelper.INSTANCE.getVehicleStatus();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SimpleWidgetProvider.class));
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, status);
        }
    }

    /**
     * A full updateAppWidget replaces the previous views entirely, so every click binding must be
     * set again here through bindWidgetClickActions. With a null status the vehicle section keeps
     * the layout's defaults.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, VehicleStatusBean status) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        Logger.info(TAG, "updateAppWidget    ---- ", LogConfig.getDefault());

        if (status != null) {
            updateVehicleInfo(context, views, status);
        }

        // The 12-hour pattern has no AM/PM marker; for example, 14:05 shows as "02:05" followed by
        // the update suffix.
        String timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
        SimpleDateFormat format = new SimpleDateFormat(timePattern, Locale.getDefault());
        String currentTime = format.format(new Date()) + "更新";
        views.setTextViewText(R.id.widget_update_time, currentTime);

        // The name row is clickable only when more than one vehicle exists. For example, a list
        // length of 1 removes the click and hides the back arrow.
        if (status != null && status.getVehicleListLength() > 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(VEHICLE_JUMP_URL + "&from=operationCode&code=9010"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 110, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_ll_name, pendingIntent);
            views.setViewVisibility(R.id.widget_iv_back, View.VISIBLE);
        } else {
            // A null PendingIntent clears any click left from an earlier draw with several
            // vehicles.
            views.setOnClickPendingIntent(R.id.widget_ll_name, null);
            views.setViewVisibility(R.id.widget_iv_back, View.GONE);
        }

        bindWidgetClickActions(context, views);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Replaces the car block with the prompt on each instance. This full update binds only the
     * content-area click, so the refresh and settings clicks from earlier draws are not kept.
     */
    private void showNoCarPrompt(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, SimpleWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            views.setViewVisibility(R.id.ll_widget_car, View.GONE);
            views.setViewVisibility(R.id.re_widget_login, View.VISIBLE);
            views.setTextViewText(R.id.tv_widget_login, context.getText(R.string.widget_no_car_test));
            views.setImageViewResource(R.id.iv_widget_login, R.drawable.ic_widget_nocar);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(VEHICLE_JUMP_URL));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 2 keeps this PendingIntent apart from the login prompt's code 1,
            // although both carry the same deep link.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.re_widget_content, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Same layout swap as showNoCarPrompt, but with the login text, the login icon and request
     * code 1.
     */
    private void showLoginPrompt(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, SimpleWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            views.setViewVisibility(R.id.ll_widget_car, View.GONE);
            views.setViewVisibility(R.id.re_widget_login, View.VISIBLE);
            views.setTextViewText(R.id.tv_widget_login, context.getText(R.string.widget_login_test));
            views.setImageViewResource(R.id.iv_widget_login, R.drawable.ic_widget_login);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(VEHICLE_JUMP_URL));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.re_widget_content, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Fills the vehicle section. chargeStatus picks one of two layouts: a range view, or a
     * charging view that shows percentage and time left.
     */
    private void updateVehicleInfo(Context context, RemoteViews views, VehicleStatusBean data) {
        String name = data.getVehicleName();
        views.setTextViewText(R.id.widget_vehicle_name, name);
        views.setViewVisibility(R.id.ll_widget_car, View.VISIBLE);
        views.setViewVisibility(R.id.re_widget_login, View.GONE);
        // Any chargeStatus other than 50 or 111 shows the ranges. The int cast truncates them; for
        // example, 123.9 shows as "123km".
        if (data.getChargeStatus() != 50 && data.getChargeStatus() != 111) {
            String electricity = (int) (data.getBatteryEnduranceMileage()) + "km";
            views.setTextViewText(R.id.widget_current_mileage, electricity);
            // An alarm value of 0 keeps the normal text colour; any other value switches to the
            // highlight colour. The fuel alarm colours the second range line the same way.
            if (data.getBatteryAlarm() == 0) {
                views.setTextColor(R.id.widget_current_mileage, Color.parseColor("#313D4C"));
            } else {
                views.setTextColor(R.id.widget_current_mileage, Color.parseColor("#FF6933"));
            }
            if (data.getFuelAlarm() == 0) {
                views.setTextColor(R.id.widget_total_mileage, Color.parseColor("#313D4C"));
            } else {
                views.setTextColor(R.id.widget_total_mileage, Color.parseColor("#FF6933"));
            }
            views.setViewVisibility(R.id.tv_widget_charge_desc, View.GONE);
            // A battery-only vehicle shows just the battery row. Other vehicles show both rows and
            // fill the second one with the oil range.
            if (data.isBev()) {
                views.setViewVisibility(R.id.ll_widget_battery, View.VISIBLE);
                views.setViewVisibility(R.id.ll_widget_oil, View.GONE);
            } else {
                views.setViewVisibility(R.id.ll_widget_battery, View.VISIBLE);
                views.setViewVisibility(R.id.ll_widget_oil, View.VISIBLE);
                String oil = (int) data.getOilEnduranceMileage() + "km";
                views.setTextViewText(R.id.widget_total_mileage, oil);
            }
        } else {
            //充电
            int chargeTime = data.getChargeSurplusTime();
            // Status 50 shows the formatted remaining time. Status 111 replaces it with the fixed
            // text below, whatever the time value is.
            String timeStr = formatChargeTime(chargeTime);
            if (data.getChargeStatus() == 111) {
                timeStr = "无法充电";
            }

            // Shows the remaining battery as a percentage, for example 80 becomes "80%", in the
            // charging colour.
            String elect = data.getResidueBattery() + "%";
            views.setViewVisibility(R.id.ll_widget_battery, View.VISIBLE);
            views.setViewVisibility(R.id.ll_widget_oil, View.GONE);
            views.setViewVisibility(R.id.tv_widget_charge_desc, View.VISIBLE);
            views.setTextViewText(R.id.tv_widget_charge_desc, timeStr);
            views.setTextViewText(R.id.widget_current_mileage, elect);
            views.setTextColor(R.id.widget_current_mileage, Color.parseColor("#4BC162"));
        }
    }

    /**
     * Uses partiallyUpdateAppWidget so only the views set by renderError change, and the vehicle
     * info and click bindings already on screen stay in place.
     */
    private void updateButtonErrorUI(Context context, WidgetButtonState buttonState, String action, String message) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, SimpleWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        Logger.info(TAG, "updateButtonErrorUI: action=" + action + ", message=" + message, LogConfig.getDefault());

        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            WidgetViewRenderer.INSTANCE.renderError(views, buttonState, action, message);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Redraws only the button area through the renderer with a partial update. This is how
     * loading, confirmation and timeout states appear without rebuilding vehicle info.
     */
    private void refreshWidgetViews(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SimpleWidgetProvider.class));
        Logger.info(TAG, "updateAllWidgetsWithInfo appWidgetIds  " + JsonUtils.toJson(appWidgetIds), LogConfig.getDefault());
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            WidgetViewRenderer.INSTANCE.render(context, views);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        }
    }

    /**
     * The activity class name is resolved at runtime. If the class cannot be loaded, the result is
     * null and the notification has no tap action. Request code 0 is used.
     */
    private PendingIntent buildMainActivityIntent() {
        Class<?> aClass = null;
        try {
            aClass = Class.forName(ControlActivityResolver.resolveActivityClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (aClass != null) {
            Intent intent = new Intent(BaseApplication.getAppContext(), aClass);
            return PendingIntent.getActivity(BaseApplication.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return null;
    }

    /**
     * With a status, it is fed back into the cache so button states follow it; without one, all
     * button errors are cleared. Either way, every instance is then fully redrawn if a context
     * exists.
     */
    private void restoreButtonStates(Context context) {
        VehicleStatusBean status = VehicleStatusHelper.INSTANCE.getVehicleStatus();
        if (status != null) {
            VehicleStatusCache.INSTANCE.update(status);
        } else {
            WidgetButtonStore.INSTANCE.clearAllErrors();
        }

        Logger.info(TAG, "restoreButtonStates: cleared all error messages", LogConfig.getDefault());

        if (context != null) {
            updateAllWidgets(context);
        }
    }

    /**
     * Reloads button states saved for this vin. The cache is refreshed only if the current status
     * belongs to the same vin, so the old vehicle's data never enters the new vehicle's cache. No
     * redraw happens here.
     */
    private void restoreCachedButtonStates(String vin) {
        VehicleStatusBean status = VehicleStatusHelper.INSTANCE.getVehicleStatus();

        if (!TextUtils.isEmpty(vin)) {
            WidgetButtonStore.INSTANCE.restoreFromCache(vin);
            if (status != null && TextUtils.equals(status.getVin(), vin)) {
                VehicleStatusCache.INSTANCE.update(status);
            }
            Logger.info(TAG, "Button states restored from cache for vin=" + vin, LogConfig.getDefault());
        } else {
            // An empty or null vin skips the restore and leaves the button store unchanged.
            Logger.warn(TAG, "Cannot restore button states: no cached vehicle status", LogConfig.getDefault());
        }
    }

    /**
     * Draws the button states first, then binds the three fixed clicks. Because updateWidget does
     * a full update, these bindings would be lost if this step were skipped.
     */
    private void bindWidgetClickActions(Context context, RemoteViews views) {
        WidgetViewRenderer.INSTANCE.render(context, views);

        Intent refreshIntent = new Intent(context, SimpleWidgetProvider.class);
        refreshIntent.setAction("com.velveria.widget.ACTION_REFRESH");
        // An explicit broadcast back to this class, which onReceive routes to handleRefresh;
        // request code 100.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 100, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.iv_widget_refresh, refreshPendingIntent);

        Intent settingIntent = new Intent(Intent.ACTION_VIEW);
        settingIntent.setData(Uri.parse(CARD_SETTING_URL));
        settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent settingPendingIntent = PendingIntent.getActivity(context, 110, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_iv_setting, settingPendingIntent);

        Intent jumpIntent = new Intent(Intent.ACTION_VIEW);
        jumpIntent.setData(Uri.parse(VEHICLE_JUMP_URL));
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent jumpPendingIntent = PendingIntent.getActivity(context, 120, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A tap anywhere else in the content area opens the vehicle page, with request code 120.
        views.setOnClickPendingIntent(R.id.re_widget_content, jumpPendingIntent);
    }

    // ========================== 控制相关方法 ==========================

    private void handleControl(Context context, String action) {
        // Guard order: a usable status, then a control callback, then the button state. Each
        // failed guard only logs and leaves the widget unchanged.
        Logger.info(TAG, "handleControl action: " + action, LogConfig.getDefault());

        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        VehicleStatusBean status = helper.getVehicleStatus();
        // No status, or an OTA upgrade in progress, means clicks on control buttons do nothing.
        if (status == null || status.isOtaUpgrade()) {
            logMessage(context, "handleControl   statusBean == null || isOtaUpgrade ");
            return;
        }

        if (helper.getControlCallback() == null) {
            logMessage(context, "控制接口未初始化");
            return;
        }

        WidgetButtonState currentState = WidgetButtonStore.INSTANCE.getState(action);
        // The remote button in its SELECTED state ignores further clicks.
        if ("com.velveria.widget.ACTION_REMOTE".equals(action) && currentState == WidgetButtonState.SELECTED) {
            return;
        }

        // 需二次确认的控制：首次点击进入确认状态，确认期间再次点击才执行
        if (ControlActionRegistry.requiresConfirmation(action)) {
            // The first click stores the current state and enters confirmation. A click on the
            // same action during confirmation clears it and executes. If none comes, the handler's
            // timeout broadcast arrives as ACTION_CONFIRMATION_TIMEOUT.
            ControlTimeoutHandler timeoutHandler = ControlTimeoutHandler.INSTANCE;

            if (timeoutHandler.isConfirming(action)) {
                Logger.info(TAG, "Second click, executing control for action: " + action, LogConfig.getDefault());
                timeoutHandler.clearConfirmation(context, action);
                executeControl(context, action);
            } else {
                Logger.info(TAG, "First click, entering confirmation state for action: " + action, LogConfig.getDefault());
                timeoutHandler.enterConfirmation(context, action, currentState);
                timeoutHandler.setTimeoutCallback(SimpleWidgetProvider::createConfirmationTimeoutCallback);
                // A partial redraw is enough to show the confirmation state on the buttons.
                refreshWidgetViews(context);
            }
        } else {
            executeControl(context, action);
        }
    }

    /**
     * Passed as the confirmation timeout callback; it only logs, and the visible revert is done by
     * handleConfirmationTimeout.
     */
    private static c2_2 createConfirmationTimeoutCallback() {
        Logger.info(TAG, "Confirmation timeout callback triggered", LogConfig.getDefault());
        return null;
    }

    /**
     * onReceive has already cleared pending entries. Existing data is redrawn at once so the
     * update time changes, then reset and refresh request new data that arrives through
     * sendVehicleStatus.
     */
    private void handleRefresh(Context context) {
        Logger.info(TAG, "handleRefresh", LogConfig.getDefault());
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        ControlCallback controlCallback = helper.getControlCallback();
        if (controlCallback == null) {
            logMessage(context, "控制接口未初始化");
            return;
        }
        logMessage(context, "正在刷新...");
        helper.setRefreshing(true);
        VehicleStatusBean currentStatus = helper.getVehicleStatus();
        if (currentStatus != null) {
            Logger.info(TAG, "handleRefresh: reloading config for vin=" + currentStatus.getVin(), LogConfig.getDefault());
            updateAllWidgets(context);
        }
        controlCallback.reset();
        controlCallback.refresh();
    }

    /**
     * The receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start one.
     */
    private void handleJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(VEHICLE_JUMP_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Needs a status for its vin. For example, vin "ABC" gives the base URL followed by the
     * operation query and "&vin=ABC". With no status, it only logs.
     */
    private void handleSummon(Context context) {
        Logger.info(TAG, "handleSummon", LogConfig.getDefault());

        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        if (helper.getVehicleStatus() == null) {
            Logger.info(TAG, "handleSummon  getVehicleStatus == null", LogConfig.getDefault());
            return;
        }
        String url = VEHICLE_JUMP_URL + "&from=operationCode&code=9005" + "&vin=" + helper.getVehicleStatus().getVin();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Reads the "taskId" extra and drops that pending entry if present. The buttons are restored
     * even when the extra is missing.
     */
    private void handleRestoreButtonState(Context context, Intent intent) {
        String taskId = intent.getStringExtra("taskId");
        Logger.info(TAG, "handleRestoreButtonState: taskId=" + taskId, LogConfig.getDefault());

        if (taskId != null) {
            taskIdToActionMap.remove(taskId);
        }

        restoreButtonStates(context);
    }

    /**
     * Reads the "timeout_action" extra, lets the timeout handler leave confirmation for that
     * action, then partially redraws. A missing extra is only logged.
     */
    private void handleConfirmationTimeout(Context context, Intent intent) {
        String action = intent.getStringExtra("timeout_action");
        Logger.info(TAG, "🔔 handleConfirmationTimeout RECEIVED: action=" + action + ", intent=" + intent, LogConfig.getDefault());

        if (action != null) {
            Logger.info(TAG, "🔔 Processing timeout for action=" + action, LogConfig.getDefault());
            ControlTimeoutHandler.INSTANCE.onConfirmationTimeout(context, action);
            refreshWidgetViews(context);
            Logger.info(TAG, "🔔 Timeout handled and UI updated for action=" + action, LogConfig.getDefault());
        } else {
            Logger.warn(TAG, "\u26a0\ufe0f handleConfirmationTimeout: timeoutAction is NULL!", LogConfig.getDefault());
        }
    }

    /**
     * Both the "task_id" and "timeout_action" extras are required. A task still in the map never
     * reported back, so its entry is dropped. A status refresh is then requested, or the buttons
     * are restored locally when no callback exists.
     */
    private void handleControlTimeout(Context context, Intent intent) {
        String taskId = intent.getStringExtra("task_id");
        String action = intent.getStringExtra("timeout_action");
        Logger.info(TAG, "⏰ handleControlTimeout: taskId=" + taskId + ", action=" + action, LogConfig.getDefault());

        if (taskId == null || action == null) {
            Logger.warn(TAG, "\u26a0\ufe0f handleControlTimeout: taskId or action is NULL!", LogConfig.getDefault());
            return;
        }

        String mappedAction = taskIdToActionMap.get(taskId);
        if (mappedAction != null) {
            Logger.warn(TAG, "❌ Control timeout detected for taskId=" + taskId + ", action=" + action, LogConfig.getDefault());
            taskIdToActionMap.remove(taskId);
            ControlCallback controlCallback = VehicleStatusHelper.INSTANCE.getControlCallback();
            if (controlCallback != null) {
                Logger.info(TAG, "⏰ Refreshing vehicle status after timeout", LogConfig.getDefault());
                controlCallback.refresh();
            } else {
                restoreButtonStates(context);
            }
            Logger.info(TAG, "⏰ Control timeout handled for taskId=" + taskId, LogConfig.getDefault());
        } else {
            // An absent entry means sendControlMessage or a refresh already cleared it, so the
            // timeout is ignored.
            Logger.info(TAG, "✅ Control already completed for taskId=" + taskId + ", skipping timeout", LogConfig.getDefault());
        }
    }

    /**
     * Returns true for any action outside the eight fixed widget actions listed. This list
     * includes error-recovery and scheduled-task names that onReceive does not route separately.
     */
    private boolean isControlAction(String action) {
        return !"com.velveria.widget.ACTION_REFRESH".equals(action)
                && !"com.velveria.widget.ACTION_JUMP".equals(action)
                && !"com.velveria.widget.ACTION_SUMMON".equals(action)
                && !"com.velveria.widget.ACTION_RESTORE_BUTTON_STATE".equals(action)
                && !"com.velveria.widget.ACTION_CONFIRMATION_TIMEOUT".equals(action)
                && !"com.velveria.widget.ACTION_ERROR_RECOVERY".equals(action)
                && !"com.velveria.widget.ACTION_CONTROL_TIMEOUT".equals(action)
                && !"com.velveria.widget.ACTION_SCHEDULED_TASK".equals(action);
    }

    /**
     * Keeps the first 8 characters plus an ellipsis. For example, "Door unlock failed" becomes
     * "Door unl…"; null and strings of 8 or fewer characters come back unchanged.
     */
    private String abbreviate(String message) {
        return message != null && message.length() > 8
                ? message.substring(0, 8) + "…"
                : message;
    }

    /**
     * Only writes to the log; nothing is shown on the widget or as a toast.
     */
    private void logMessage(Context context, String message) {
        Logger.info(TAG, message, LogConfig.getDefault());
    }

    // ========================== 控制执行方法 ==========================

    private void handleControlFailure(String taskId, String message, Context context) {
        // Without a context no notification can be built, so the failure is only logged.
        if (context == null) {
            Logger.warn(TAG, "handleControlFailure: context is null, taskId=" + taskId, LogConfig.getDefault());
            return;
        }

        // Looked up before sendControlMessage removes the entry. A known action titles the message
        // from its NORMAL button config. An unknown one uses the generic card title, or the server
        // message when it is non-empty.
        String action = taskIdToActionMap.get(taskId);
        String timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
        SimpleDateFormat format = new SimpleDateFormat(timePattern, Locale.getDefault());
        String currentTime = format.format(new Date());

        if (action != null) {
            ButtonConfig config = ControlActionRegistry.INSTANCE.getConfig(action, WidgetButtonState.NORMAL);
            String title = config.getTitle();
            showNotification(context, context.getString(R.string.card_control_fail, title, currentTime));
        } else {
            Logger.warn(TAG, "handleControlFailure: action is null for taskId=" + taskId + ", maybe mapping cleared or process restarted.", LogConfig.getDefault());
            String title = context.getString(R.string.card_setting_title);
            String msg = TextUtils.isEmpty(message) ? context.getString(R.string.card_control_fail, title, currentTime) : message;
            showNotification(context, msg);
        }
    }

    /**
     * Turns the action into an instruction. An empty instruction stops here before any LOADING
     * state is shown; a null one is not checked and would throw on isEmpty.
     */
    private void executeControl(Context context, String action) {
        if (TextUtils.isEmpty(action)) {
            Logger.debug(TAG, "executeControl   action == null ");
            return;
        }

        String instruction = ControlInstructionHelper.buildInstruction(action);
        Logger.info(TAG, "executeControl instruct  : " + instruction + "  action:  " + action, LogConfig.getDefault());
        if (instruction.isEmpty()) return;

        // LOADING is set and drawn before sending, so the tap gives feedback at once, even while
        // the request is in flight.
        WidgetButtonStore.INSTANCE.setState(action, WidgetButtonState.LOADING);
        refreshWidgetViews(context);

        sendControl(context, action, instruction);
    }

    /**
     * action2 is the name mapped from the instruction, or the raw action when the mapping is
     * empty. The map entry is added before execute, so a status push that arrives during the call
     * is already held back.
     */
    private void sendControl(Context context, String action, String instruction) {
        VehicleStatusHelper helper = VehicleStatusHelper.INSTANCE;
        VehicleStatusBean statusBean = helper.getVehicleStatus();
        if (statusBean == null) {
            Logger.debug(TAG, "parseControl   vehicleInfo == null ");
            return;
        }
        ControlCallback controlCallback = helper.getControlCallback();

        if (controlCallback == null) {
            Logger.debug(TAG, "parseControl   controlCallback == null ");
            return;
        }

        String action2 = ControlActionMapper.mapAction(instruction);
        if (StringUtils.isEmpty(action2)) {
            action2 = action;
        }
        String vin = statusBean.getVin();
        LinkedHashMap<String, Object> controlParams = ControlInstructionHelper.buildParams(instruction, statusBean);
        taskIdToActionMap.put(action2, action);
        controlCallback.execute(TAG, action2, instruction, vin, controlParams, 30);
    }

    /**
     * Zero minutes gives a fixed string. Otherwise minutes are split into hours and remainder: 135
     * gives 2 hours and 15 minutes, while 45 gives 0 hours and uses the minute-only text with 45.
     */
    private String formatChargeTime(int totalMinutes) {
        if (totalMinutes == 0) {
            return BaseApplication.getAppContext().getString(R.string.card_charge_time);
        }
        int hours = totalMinutes / 60;
        int mins = totalMinutes % 60;
        return hours > 0 ? BaseApplication.getAppContext().getString(R.string.card_charge_time_hour, hours, mins) :
                BaseApplication.getAppContext().getString(R.string.card_charge_time_min, totalMinutes);
    }

    /**
     * Creates the channel on API 26 and above each time; re-creating an existing channel leaves it
     * as it is. The notification opens the resolved activity and dismisses itself on tap.
     */
    private void showNotification(Context context, String message) {
        String id = context.getString(R.string.card_notification_id);
        String name = context.getString(R.string.card_notification_name);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String title = context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                .setSmallIcon(R.drawable.icon_dl_notification_small)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(buildMainActivityIntent())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        // The cast keeps only the low 32 bits of the time, so IDs may be negative. Two
        // notifications in the same millisecond would share an ID, and the second replaces the
        // first.
        int notifyId = (int) System.currentTimeMillis();
        // A SecurityException from notify, for example when posting is not permitted, is printed
        // and the notification is dropped.
        try {
            notificationManager.notify(notifyId, builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
