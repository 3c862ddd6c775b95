/*
 * Home-screen widget provider that sizes its layouts for foldable screens. On each update it
 * records a display event, asks for fresh dynamic vehicle info when the loaded vehicle passes the
 * card-permission check, and points the inherited views option at each widget id. setupContext
 * builds the RemoteViews: from Android 12 it builds a map of five sizes to layouts, otherwise a
 * single layout, and wraps them in a VehicleRemoteViewOption. isDataValid binds click actions on
 * five controls after the base check.
 */
package com.velveria.oc.m01.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.widget.RemoteViews;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.utils.CardPermissionUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;
import com.velveria.oc.m01.widget.option.VehicleRemoteViewOption;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 适配折叠屏
 */
public class VehicleLargeAppWidget extends BaseAppWidget {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String LOG_TAG = "VehicleLargeAppWidget";

    /**
     * Sets the index on views before the readiness check, so views must already have been built by
     * setupContext or this dereference fails.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager,
                              int appWidgetId) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, new Integer(appWidgetId)}, this,
                changeQuickRedirect, false, 5012320,
                new Class[]{Context.class, AppWidgetManager.class, int.class}, void.class).isSupported) {
            return;
        }
        views.setIndex(appWidgetId);
        // When the vehicle is not ready, only the index is set and the log line is skipped.
        if (!isVehicleReady()) {
            return;
        }
        AppLogger.debug(LOG_TAG, "updateAppWidget() appWidgetId = " + appWidgetId);
    }

    /**
     * Logs under BaseAppWidget's simple name rather than LOG_TAG, then shows a short toast.
     */
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5012322, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        AppLogger.debug(BaseAppWidget.class.getSimpleName(), "showToast() " + msg);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                          Bundle newOptions) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, new Integer(appWidgetId), newOptions}, this,
                changeQuickRedirect, false, 5012318,
                new Class[]{Context.class, AppWidgetManager.class, int.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        AppLogger.debug(LOG_TAG, "onAppWidgetOptionsChanged() checkStatus = " + isVehicleReady());
        if (!isVehicleReady()) {
            return;
        }
        // A null vehicle short-circuits the permission check before getModelId is called, so no
        // fetch is requested without a loaded vehicle.
        VehiclesBaseBean vehicleBean = VehicleBasicDataManager.getInstance().loadVehicle();
        final boolean hasPermission = vehicleBean != null
                && CardPermissionUtil.Companion.isHonorCardAllowed(vehicleBean.getModelId(), vehicleBean.getVehicleRoleId());
        if (hasPermission) {
            VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(vehicleBean.getVin());
        }
    }


    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012319,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Android calls onDisabled when the last instance of this provider is removed; the stored
        // control-button status is then reset to an empty string.
        VehicleCache.getInstance().saveWidgetControlButtonStatus("");
    }

    @Override
    public void onUpdate(Context context, final AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, appWidgetIds}, this, changeQuickRedirect, false,
                5012316, new Class[]{Context.class, AppWidgetManager.class, int[].class}, void.class).isSupported) {
            return;
        }

        //桌卡展示事件
        TrackerManager.getInstance().trackEventWithData("show_4A374T4ag8", new HashMap<>());

        // There may be multiple widgets active, so update all of them
        // Perform this loop procedure for each App Widget that belongs to this provider
        AppLogger.debug(LOG_TAG, "onUpdate() " + Arrays.toString(appWidgetIds));

        // The dynamic info fetch is requested once per onUpdate, not once per widget id.
        VehiclesBaseBean vehicleBean = VehicleBasicDataManager.getInstance().loadVehicle();
        final boolean hasPermission = vehicleBean != null
                && CardPermissionUtil.Companion.isHonorCardAllowed(vehicleBean.getModelId(), vehicleBean.getVehicleRoleId());
        if (hasPermission) {
            VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(vehicleBean.getVin());
        }

        // Each id is handled in turn; an empty array skips the loop and does only the tracking and
        // fetch above.
        for (int appWidgetId : appWidgetIds) {
            AppLogger.infoConfigured(LOG_TAG, "appWidgetId= " + appWidgetId, ErrorLogWriter.getInstance());
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public boolean isDataValid(DynamicinfoRes response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012321,
                new Class[]{DynamicinfoRes.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The base result is discarded; apart from the proxy branch this method returns true for
        // any response.
        super.isDataValid(response);
        // Each control gets its own action code, bound on the current views option, which
        // setupContext must already have created.
        views.setClickAction(
                R.id.btn_background,
                11337988);
        views.setClickAction(
                R.id.iv_lock,
                11337984);
        views.setClickAction(
                R.id.iv_window,
                11337985);
        views.setClickAction(
                R.id.iv_temperature,
                11337986);
        views.setClickAction(
                R.id.iv_whistle,
                11337987);
        return true;
    }

    @Override
    public void setupContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012317,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_vehicle_app_widget);
        ArrayList<RemoteViews> arrayList = null;
        // RemoteViews built from a SizeF map needs Android 12 (S); the launcher then picks the
        // layout that best fits the widget's current size in dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Capacity matches the five size entries put below.
            final HashMap<SizeF, RemoteViews> remoteViewsHashMap = new HashMap<>(5);
            RemoteViews unfoldSmall = new RemoteViews(context.getPackageName(), R.layout.widget_layout_vehicle_app_widget);
            RemoteViews foldMedium1 = new RemoteViews(context.getPackageName(), R.layout.layout_vehicle_app_widget_fold);
            RemoteViews foldMedium2 = new RemoteViews(context.getPackageName(), R.layout.layout_vehicle_app_widget_fold);
            RemoteViews foldLarge1 = new RemoteViews(context.getPackageName(), R.layout.layout_vehicle_app_widget_fold);
            RemoteViews foldLarge2 = new RemoteViews(context.getPackageName(), R.layout.layout_vehicle_app_widget_fold);
            // Sizes are width by height in dp; only this 320 by 152 entry uses the normal layout,
            // and the other four use the fold layout.
            remoteViewsHashMap.put(new SizeF(320f, 152f), unfoldSmall);

            remoteViewsHashMap.put(new SizeF(476f, 148f), foldMedium1);

            remoteViewsHashMap.put(new SizeF(561f, 136f), foldMedium2);

            remoteViewsHashMap.put(new SizeF(531f, 136f), foldLarge1);

            remoteViewsHashMap.put(new SizeF(529f, 164f), foldLarge2);
            remoteViews = new RemoteViews(remoteViewsHashMap);
            // The same five per-size instances are kept in a list so the option can apply updates
            // to each of them; below Android 12 the list stays null.
            arrayList = new ArrayList<>();
            arrayList.add(unfoldSmall);
            arrayList.add(foldMedium1);
            arrayList.add(foldMedium2);
            arrayList.add(foldLarge1);
            arrayList.add(foldLarge2);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_vehicle_app_widget);
        }

        // A new option replaces any previous one on every call, so earlier index or click bindings
        // on the old option are lost.
        views = new VehicleRemoteViewOption(context, remoteViews);
        views.setRemoteViews(arrayList);
    }

}
