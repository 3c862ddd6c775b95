/*
 * Drives the large vehicle widget. It routes clicks either to the login activity or to a broadcast
 * back to the widget provider, loads remote images with Glide, and pushes views to every placed
 * instance of that widget. updateWidget checks isNeedUpdate2 against the cached status, pushes
 * views, and only then saves the new status as JSON, so the next check compares against what was
 * last pushed. handleOperate opens the input_safe_code page through ARouter with the request.
 */
package com.velveria.oc.m01.widget.option;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.google.gson.Gson;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import car.control.ControlButtonStatus;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import logging3.AppLogger;

public class VehicleRemoteViewOption extends BaseRemoteViewOption {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG5 ="RemoteViewOption";

    public VehicleRemoteViewOption(Context context, RemoteViews views) {
        super(context, views);
    }

    private PendingIntent buildBroadcastIntent(int caseId) {
        // Builds an explicit broadcast to the widget provider class, carrying caseId as the
        // action_key string.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(caseId)},this,changeQuickRedirect, false, 5012386,new Class[] {Integer.TYPE},PendingIntent.class);
        if(result.isSupported){
            return (PendingIntent) result.result;
        }
        //点击事件
        Intent actionIntent = new Intent("com.velveria.oc.m01.remote.action");
        actionIntent.setComponent(new ComponentName(BaseApplication.getInstance().getPackageName(), "com.velveria.oc.m01.widget.VehicleLargeAppWidget"));
        actionIntent.putExtra("action_key", String.valueOf(caseId));
        // caseId doubles as the request code. PendingIntents whose intents differ only in extras
        // count as the same, so distinct request codes keep each case separate, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        return PendingIntent.getBroadcast(BaseApplication.getInstance(), caseId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void setViewVisibility(@IdRes int viewId, int visibility) {
        // Same fan-out as the base class method.
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Integer(visibility)},this,changeQuickRedirect, false, 5012380,new Class[] {Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                remoteView.setViewVisibility(viewId, visibility);
            }
        } else {
            views.setViewVisibility(viewId, visibility);
        }
    }

    private PendingIntent buildHomeIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {},this,changeQuickRedirect, false, 5012387,new Class[] {},PendingIntent.class);
        if(result.isSupported){
            return (PendingIntent) result.result;
        }
        Class<?> loginClazz = null;
        try {
            // The login activity is resolved by class name at run time; if it cannot be loaded the
            // method returns null and the click target receives a null intent.
            loginClazz = Class.forName(ActivityNames.getLoginActivityName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (loginClazz != null) {
            Intent intent = new Intent(context, loginClazz);
            intent.putExtra("home_wonder_index", 2);
            // Request code 0 is shared by every home intent, so with FLAG_UPDATE_CURRENT they all
            // refer to one PendingIntent.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }
        return null;
    }

    @Override
    public void updateWidget(AppWidgetManager manager, ControlButtonStatus controlButtonStatus) {
        if(PatchProxy.proxy(new Object[] {manager, controlButtonStatus},this,changeQuickRedirect, false, 5012383,new Class[] {AppWidgetManager.class, ControlButtonStatus.class},Void.TYPE).isSupported){
            return;
        }
        if (manager == null){
            return;
        }
        // Skips the push, and also the cache write below, when the new status does not call for a
        // redraw.
        if ( !isNeedUpdate2(controlButtonStatus)){
            return;
        }
        int[] ids = getWidgetIds();
        // With no placed widget instances nothing is updated and the status is not saved.
        if (ids == null || ids.length <= 0){
            return;
        }
        for (int id : ids) {
            // Each instance receives views; the layouts in the remoteViews list are not passed
            // here.
            manager.updateAppWidget(id, views);
        }
        //存储最新的控制状态
        VehicleCache.getInstance().saveWidgetControlButtonStatus(new Gson().toJson(controlButtonStatus));
    }
    private int[] getWidgetIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {},this,changeQuickRedirect, false, 5012388,new Class[] {},int[].class);
        if(result.isSupported){
            return (int[]) result.result;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Ids of every placed instance of the large widget provider in this package; may be empty.
        return appWidgetManager.getAppWidgetIds(new ComponentName(BaseApplication.getInstance().getPackageName(), "com.velveria.oc.m01.widget.VehicleLargeAppWidget"));
    }

    @Override
    public boolean isNeedUpdate2(ControlButtonStatus controlButtonStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controlButtonStatus},this,changeQuickRedirect, false, 5012384,new Class[] {ControlButtonStatus.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        ControlButtonStatus lastControlButtonStatus = getControlStatus();

        if (controlButtonStatus == null || lastControlButtonStatus == null) {
            return true;
        }

        AppLogger.debug(TAG5, "isNeedUpdate() controlButtonStatus = " + controlButtonStatus);
        AppLogger.debug(TAG5, "isNeedUpdate() lastControlButtonStatus = " + lastControlButtonStatus);

        // Same rule as the base method, written with isDifferent. Example: a new window of 2, a
        // cached window of 2 and the other three fields equal yields false.
        boolean controlStatus = controlButtonStatus.getDoor() == 2 ||
                controlButtonStatus.getWindow() == 2 ||
                controlButtonStatus.getTemperature() == 2 ||
                controlButtonStatus.getWhistle() == 2;

        // 有状态为2时，仅在状态变化时才需要更新
        if (controlStatus) {
            return isDifferent(lastControlButtonStatus.getDoor(), controlButtonStatus.getDoor()) ||
                    isDifferent(lastControlButtonStatus.getWindow(), controlButtonStatus.getWindow()) ||
                    isDifferent(lastControlButtonStatus.getTemperature(), controlButtonStatus.getTemperature()) ||
                    isDifferent(lastControlButtonStatus.getWhistle(), controlButtonStatus.getWhistle());
        } else {
            return true;
        }
    }
    private boolean isDifferent(int lastStatus, int status) {
        return lastStatus != status;
    }

    @Override
    public void setImageUrl2(int viewId, String imageUrl) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), imageUrl},this,changeQuickRedirect, false, 5012385,new Class[] {Integer.TYPE, String.class},Void.TYPE).isSupported){
            return;
        }
        // With no widget instance the image is not loaded at all.
        int[] widgetIds = getWidgetIds();
        if (widgetIds == null || widgetIds.length == 0) {
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            // Glide delivers the bitmap later. The callback writes it into each listed layout,
            // then pushes views to all instances in one call.
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(PatchProxy.proxy(new Object[] {resource, transition},this,changeQuickRedirect, false, 5012379,new Class[] {Bitmap.class, Transition.class},Void.TYPE).isSupported){
                        return;
                    }
                    for (RemoteViews remoteView : remoteViews) {
                        remoteView.setImageViewBitmap(viewId, resource);
                    }
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, views);
                }
            };
            GlideImageLoader.getInstance().loadBitmapIntoTarget(context.getApplicationContext(), imageUrl, 1312, 558, simpleTarget);
        } else {
            // AppWidgetTarget sets the loaded bitmap on views and updates the given widget ids
            // itself.
            AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, viewId, views, widgetIds);
            GlideImageLoader.getInstance().loadBitmapIntoTarget(context.getApplicationContext(), imageUrl, 1312, 558, appWidgetTarget);
        }
        // Runs right after the load request, before the image arrives, using the cached status. An
        // empty cache leads to a push. A cached field of 2 makes the status match itself, so
        // nothing is pushed. Otherwise the widget is pushed.
        updateWidget(AppWidgetManager.getInstance(context), getControlStatus());
    }

    @Override
    public void handleOperate(Context context, OperateReq req) {
        if(PatchProxy.proxy(new Object[] {context, req},this,changeQuickRedirect, false, 5012382,new Class[] {Context.class, OperateReq.class},Void.TYPE).isSupported){
            return;
        }
        // A null request or context opens nothing.
        if (req == null || context == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets navigation start from a context that is not an activity. The
        // page receives the request, the widget action string and action_key 11337989.
        ARouter.getInstance().build("/vehicle/common/input_safe_code")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withSerializable("fin_operatereq", req)
                .withString("intent_action", "com.velveria.oc.m01.remote.action")
                .withString("action_key", String.valueOf(11337989))
                .navigation(context);
    }
    @Override
    public void setClickAction(int id, int caseId) {
        if(PatchProxy.proxy(new Object[] {new Integer(id), new Integer(caseId)},this,changeQuickRedirect, false, 5012381,new Class[] {Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        AppLogger.debug(TAG5, "id = " + id);
        AppLogger.debug(TAG5, "caseId = " + caseId);
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                // Case id 11337988 opens the login activity; any other id sends a broadcast
                // carrying that id. A new PendingIntent is built for each layout.
                if (11337988 == caseId) {
                    remoteView.setOnClickPendingIntent(id, buildHomeIntent());
                }else {
                    remoteView.setOnClickPendingIntent(id, buildBroadcastIntent(caseId));
                }
            }
        } else {
            if (11337988 == caseId) {
                views.setOnClickPendingIntent(id, buildHomeIntent());
            }else {
                views.setOnClickPendingIntent(id, buildBroadcastIntent(caseId));
            }
        }
    }
}
