/*
 * Widget provider for a commute card whose state is pushed through a CommuteWidgetOption under the
 * key "commute". Value 2 is written when the user is not logged in, when there is no vehicle or
 * VIN, or when the PowerModeState from VehicleManager.getTirePressureStatus() reports isModeTwo.
 * onUpdate records a display event, requests dynamic info for a permitted vehicle, and for each id
 * builds views lazily and sets the index. onRefresh reads cached dynamic info keyed by VIN and, if
 * isDataValid passes, updates time, charge and status. getScene2 reads the scene from the options
 * of the first instance of a named widget component.
 */
package com.velveria.oc.m01.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.utils.CardPermissionUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.PowerModeState;
import com.velveria.oc.m01.widget.option.CommuteWidgetOption;
import com.hihonor.assistant.cardmgr.utils.YOYOWidgetMsgParser;
import com.hihonor.assistant.cardmgrsdk.model.YOYOWidgetMsg;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import cache.CacheKeys;
import logging3.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;

public class YOYOWidgetProvider extends BaseAppWidget {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String LOG_TAG = "YOYOWidgetProvider";

    /**
     * Returns an empty string when there is no widgetManager, no widget ids, no parsed message, or
     * the vehicle is not ready; otherwise it returns the scene of the first id only.
     */
    private String getScene2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012328,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.widgetManager == null) return "";
        // Looks up ids for the component named by this string in the application package.
        int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(BaseApplication.getInstance().getPackageName(), "com.velveria.oc.m01.widget.VehicleYoYoWidget"));
        AppLogger.debug(LOG_TAG, "appWidgetIds = " + Arrays.toString(appWidgetIds));
        // A null or empty id array also yields an empty string.
        if (null != appWidgetIds && appWidgetIds.length > 0) {
            Bundle bundle = this.widgetManager.getAppWidgetOptions(appWidgetIds[0]);
            Optional<YOYOWidgetMsg> msgOptional = new YOYOWidgetMsgParser().parse(bundle);
            if (!msgOptional.isPresent()) return "";
            String business = msgOptional.get().getBusiness();
            String scene = msgOptional.get().getScene();
            AppLogger.infoConfigured(LOG_TAG, "business:" + business + ",scene:" + scene + ",type:" + msgOptional.get().getType() + ",extras: " + msgOptional.get().getExtras(), ErrorLogWriter.getInstance());
            // Runs after parsing and logging, so the message is logged even when the result is
            // empty; isVehicleReady may also write commute value 2 here.
            if (!isVehicleReady()) return "";
            return scene;
        } else {
            return "";
        }
    }

    /**
     * setupContext runs first so views is non-null; it builds only once, so every id shares one
     * option and only its index changes.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, new Integer(appWidgetId)}, this,
                changeQuickRedirect, false, 5012324,
                new Class[]{Context.class, AppWidgetManager.class, int.class}, void.class).isSupported) {
            return;
        }
        setupContext(context);
        views.setIndex(appWidgetId);
    }

    @Override
    public void showNotLoggedIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012330, new Class[0],
                void.class).isSupported) {
            return;
        }
        // views is null until setupContext has run once.
        if (views != null) {
            views.onValueChanged("commute", 2);
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012326, new Class[0],
                void.class).isSupported) {
            return;
        }
        // With no vehicle, or no cached response or data, the widget is left unchanged.
        VehiclesBaseBean vehiclesBean = VehicleBasicDataManager.getInstance().loadVehicle();
        if (null != vehiclesBean) {
            // The cache key is the VIN followed by the dynamic-info suffix constant.
            BaseResponse<DynamicinfoRes> response = VehicleCache.getInstance().getDynamicInfo(vehiclesBean.getVin() + CacheKeys.DYNAMIC_INFO_KEY_SUFFIX);
            if (null != response && null != response.getData()) {
                // When the data is invalid, the commute value has been set to 2 and the time,
                // charge and status updates are skipped.
                if (!isDataValid(response.getData())) {
                    return;
                }
                updateModifyTime(response.getData());
                updateChargeStatus(response.getData());
                updateStatus(response.getData());
            }
        }
    }

    @Override
    public boolean isVehicleReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012329,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When logged out, the vehicle is not loaded at all; commute is set to 2 if views exists,
        // and the result is false.
        if (!AppContext.getInstance().getPreferenceStore().isLoggedIn()) {
            if (views != null) {
                views.onValueChanged("commute", 2);
            }
            return false;
        } else {
            VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
            AppLogger.debug(LOG_TAG, "没车辆？ = " + (vehiclesBaseBean == null || TextUtils.isEmpty(vehiclesBaseBean.getVin())));
            // TextUtils.isEmpty treats a null VIN as empty, so a missing bean and a blank VIN both
            // count as no vehicle.
            if (vehiclesBaseBean == null || TextUtils.isEmpty(vehiclesBaseBean.getVin())) {
                if (views != null) {
                    views.onValueChanged("commute", 2);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, appWidgetIds}, this, changeQuickRedirect, false,
                5012323, new Class[]{Context.class, AppWidgetManager.class, int[].class}, void.class).isSupported) {
            return;
        }
        // There may be multiple widgets active, so update all of them
        //桌卡展示事件
        TrackerManager.getInstance().trackEventWithData("show_4A374T4ag8", new HashMap<>());

        // Perform this loop procedure for each App Widget that belongs to this provider
        VehiclesBaseBean vehicleBean = VehicleBasicDataManager.getInstance().loadVehicle();
        // The fetch is requested once per call, and only for a loaded vehicle that passes the
        // permission check.
        final boolean hasPermission = vehicleBean != null
                && CardPermissionUtil.Companion.isHonorCardAllowed(vehicleBean.getModelId(), vehicleBean.getVehicleRoleId());
        if (hasPermission) {
            VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(vehicleBean.getVin());
        }
        AppLogger.debug(LOG_TAG, "appWidgetIds = " + Arrays.toString(appWidgetIds));
        // An empty id array leaves views unbuilt by this call.
        for (int appWidgetId : appWidgetIds) {
            AppLogger.infoConfigured(LOG_TAG, "appWidgetId= " + appWidgetId, ErrorLogWriter.getInstance());
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public boolean isDataValid(DynamicinfoRes response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012327,
                new Class[]{DynamicinfoRes.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The base result is discarded; the outcome rests only on the power-mode check below.
        super.isDataValid(response);
        PowerModeState vehiclePowerModeHolder = VehicleManager.getInstance().getTirePressureStatus();
        AppLogger.debug(LOG_TAG, "vehiclePowerModeHolder.isOn()" + vehiclePowerModeHolder.isModeTwo());
        // Mode two writes commute value 2 and returns false, which makes onRefresh skip the time,
        // charge and status updates.
        if (vehiclePowerModeHolder.isModeTwo()) {
            views.onValueChanged("commute", 2);
            return false;
        }
        return true;
    }

    @Override
    public void setupContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012325,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Lazy build: the first context seen creates the option, and later calls keep it.
        if (views == null) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_vehicle_yoyo_widget);
            views = new CommuteWidgetOption(context, remoteViews);
        }
    }
}
