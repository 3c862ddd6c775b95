/*
 * Drives a commute-scene car-status card through the vendor helper from VendorFactory, and
 * forwards cards only when that helper is a HonorCarHelper. updateWidget asks isNeedUpdate2
 * whether the new ControlButtonStatus differs from the copy cached for the current VIN, which
 * getControlStatus reads back. If it does, updateWidget shows the card through onValueChanged and
 * then stores the new status as JSON. setImageUrl2 downloads a picture with Glide and passes it as
 * PNG bytes to sendImageList, which updates the card. The fields scene and commandType are shared
 * state: onValueChanged and sendImageList set them, and the asynchronous image callback reads them
 * when it fires.
 */
package com.velveria.oc.m01.widget.option;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.m01.vendor.base.VendorHelper;
import com.velveria.oc.m01.vendor.honor.HonorCarHelper;
import com.velveria.oc.m01.widget.R;
import com.google.gson.Gson;
import com.hihonor.assistant.cardmgrsdk.model.ImageEntity;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import car.control.ControlButtonStatus;

import logging3.AppLogger;

import vendor2.VendorFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CommuteWidgetOption extends BaseRemoteViewOption {
    /**
     * Most methods first pass their arguments to PatchProxy.proxy. When the returned result
     * reports isSupported, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG6 = "f";
    /**
     * Last scene and command type pushed to the card. They start as "commute" and 0 until
     * onValueChanged or sendImageList runs. The image callback sends whatever values these hold
     * when the download finishes.
     */
    private String scene = "commute";
    private int commandType;

    public CommuteWidgetOption(Context context, RemoteViews views) {
        super(context, views);
    }

    @Override
    public void setImageUrl2(int imageId, String url) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(imageId), url}, this, changeQuickRedirect, false, 5012395,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // For the Honor helper the download is skipped when no vehicle or VIN is known, or when
        // the helper already holds image entities for that VIN. This means a VIN whose images are
        // already held is not fetched again.
        VendorHelper vendorHelper = VendorFactory.getInstance();
        if (vendorHelper instanceof HonorCarHelper) {
            HonorCarHelper honorCarHelper = (HonorCarHelper) vendorHelper;
            VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
            if (vehiclesBaseBean == null) {
                return;
            }

            String vin = VehicleBasicDataManager.getInstance().loadVehicle().getVin();
            AppLogger.debug(TAG6, "setImageUrl() vin = " + vin);
            if (TextUtils.isEmpty(vin)) {
                return;
            }
            if (honorCarHelper.getImageEntities(vin) != null) {
                return;
            }
        }

        // With the application context, the Glide request is not bound to a shorter-lived context.
        // The bitmap is sized to 1312 by 558 pixels before it is delivered.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .override(1312, 558)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                        if (PatchProxy.proxy(new Object[]{bitmap, glideAnimation}, this, changeQuickRedirect, false,
                                5012392, new Class[]{Bitmap.class, Transition.class}, void.class).isSupported) {
                            return;
                        }
                        AppLogger.debug(TAG6, "图片下载成功");
                        // PNG is lossless, so the quality argument 100 has no effect. The encoded
                        // bytes become a single ImageEntity keyed by the imageId passed to
                        // setImageUrl2.
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        byte[] result = output.toByteArray();
                        ImageEntity imageEntity = new ImageEntity(imageId, result);
                        ArrayList<ImageEntity> imageEntityList = new ArrayList<>();
                        imageEntityList.add(imageEntity);
                        // scene and commandType here are the fields as they stand when this
                        // callback runs, not values captured when the download started.
                        sendImageList(scene, commandType, imageEntityList);

                    }
                });
    }

    @Override
    public void onValueChanged(String scene, int commandType) {
        if (PatchProxy.proxy(new Object[]{scene, Integer.valueOf(commandType)}, this, changeQuickRedirect, false,
                5012393, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Non-Honor vendors leave the fields unchanged and show nothing. For Honor, the fields are
        // stored first so later image updates reuse the same scene and command, and then the card
        // is shown with a freshly built view-to-action map.
        VendorHelper vendorHelper = VendorFactory.getInstance();
        if (vendorHelper instanceof HonorCarHelper) {
            this.scene = scene;
            this.commandType = commandType;
            HonorCarHelper honorCarHelper = (HonorCarHelper) vendorHelper;
            honorCarHelper.showCard(views, "com.velveria.oc.m01.remote.action", "action_key", createViewIdMap(), scene,
                    commandType);
        }
    }

    @Override
    public void setClickAction(int viewId, int commandType) {

    }

    public void sendImageList(String scene, int commandType, ArrayList<ImageEntity> data) {
        if (PatchProxy.proxy(new Object[]{scene, Integer.valueOf(commandType), data}, this, changeQuickRedirect, false,
                5012394, new Class[]{String.class, int.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Works like onValueChanged, but pushes the image list with updateCard instead of showing
        // the card, and also records scene and commandType.
        VendorHelper vendorHelper = VendorFactory.getInstance();
        if (vendorHelper instanceof HonorCarHelper) {
            this.scene = scene;
            this.commandType = commandType;
            HonorCarHelper honorCarHelper = (HonorCarHelper) vendorHelper;
            honorCarHelper.updateCard(views, "com.velveria.oc.m01.remote.action", "action_key", createViewIdMap(), data,
                    scene, commandType);
        }
    }

    @Override
    public void handleOperate(Context context, OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{context, operateReq}, this, changeQuickRedirect, false, 5012396,
                new Class[]{Context.class, OperateReq.class}, void.class).isSupported) {
            return;
        }
        // A null request or a null context does nothing.
        if (operateReq == null || context == null) {
            return;
        }
        // Opens the safe-code input screen with the request attached as a Serializable.
        // FLAG_ACTIVITY_NEW_TASK lets navigation start from a context that is not an Activity.
        ARouter.getInstance().build("/vehicle/common/input_safe_code")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withSerializable("fin_operatereq", operateReq)
                .withString("intent_action", "com.velveria.oc.m01.remote.action")
                .withString("action_key", String.valueOf(11337989))
                .navigation(context);
    }

    @Override
    public boolean isNeedUpdate2(ControlButtonStatus controlButtonStatus) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{controlButtonStatus}, this, changeQuickRedirect,
                false, 5012399, new Class[]{ControlButtonStatus.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Compares against the status last cached for the current VIN. A null argument, or no
        // cached copy (no vehicle, empty VIN, empty cache or unparsable JSON), leaves isNeed true.
        ControlButtonStatus lastControlButtonStatus = getControlStatus();
        boolean isMillTimeBigger30s = false;
        boolean isNeed = true;
        if (controlButtonStatus != null && lastControlButtonStatus != null) {
            AppLogger.debug(TAG6, "isNeedUpdate() controlButtonStatus = " + controlButtonStatus);
            AppLogger.debug(TAG6, "isNeedUpdate() lastControlButtonStatus = " + lastControlButtonStatus);
            // Modify times more than 30,000 apart in either direction force an update. For
            // example, times 10,000 and 45,000 differ by 35,000, so isNeed stays true. A gap of
            // 20,000 with door, window, temperature, whistle and warningId all equal returns
            // false.
            long diffTime = controlButtonStatus.getModifyTime() - lastControlButtonStatus.getModifyTime();
            isMillTimeBigger30s = Math.abs(diffTime) > 30000;
        }
        if (!isMillTimeBigger30s && controlButtonStatus != null && lastControlButtonStatus != null) {
            isNeed = lastControlButtonStatus.getDoor() != controlButtonStatus.getDoor() ||
                    lastControlButtonStatus.getWindow() != controlButtonStatus.getWindow() ||
                    lastControlButtonStatus.getTemperature() != controlButtonStatus.getTemperature() ||
                    lastControlButtonStatus.getWhistle() != controlButtonStatus.getWhistle() ||
                    lastControlButtonStatus.getWarningId() != controlButtonStatus.getWarningId();
        }
        return isNeed;
    }

    /**
     * 状态有变化时刷新卡片并缓存状态
     *
     * @param controlButtonStatus 本次车状态数据
     */
    @Override
    public void updateWidget(AppWidgetManager appWidgetManager, ControlButtonStatus controlButtonStatus) {
        if (PatchProxy.proxy(new Object[]{appWidgetManager, controlButtonStatus}, this, changeQuickRedirect, false,
                5012398, new Class[]{AppWidgetManager.class, ControlButtonStatus.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG6, "updateAppWidget() isNeedUpdate(controlButtonStatus) = " + isNeedUpdate2(controlButtonStatus));
        // A needed update always shows the card as scene "commute", command 1, before the status
        // is cached. A null status still shows the card but caches nothing, and a missing vehicle
        // or VIN skips only the caching.
        if (isNeedUpdate2(controlButtonStatus)) {
            onValueChanged("commute", 1);
            if (controlButtonStatus != null) {
                VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
                if (vehiclesBaseBean == null) {
                    return;
                }
                String vin = VehicleBasicDataManager.getInstance().loadVehicle().getVin();
                if (TextUtils.isEmpty(vin)) {
                    return;
                }
                // Cached as JSON per VIN, and read back by getControlStatus.
                VehicleCache.getInstance().saveWidgetYoyoControlButtonStatus(vin, new Gson().toJson(controlButtonStatus));
            }
        }
    }

    /**
     * 视图 id 到点击动作码的映射
     */
    private SparseIntArray createViewIdMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012397,
                new Class[0], SparseIntArray.class);
        if (proxyResult.isSupported) {
            return (SparseIntArray) proxyResult.result;
        }
        // A new map is built on each call. The card helper receives it so that each of these five
        // view ids is tied to its action code.
        SparseIntArray map = new SparseIntArray();
        map.put(R.id.iv_lock, 11337984);
        map.put(R.id.iv_window, 11337985);
        map.put(R.id.iv_temperature, 11337986);
        map.put(R.id.iv_whistle, 11337987);
        map.put(R.id.btn_background, 11337988);
        return map;
    }

    /**
     * 获取车状态数据
     */
    @Override
    public ControlButtonStatus getControlStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012400,
                new Class[0], ControlButtonStatus.class);
        if (proxyResult.isSupported) {
            return (ControlButtonStatus) proxyResult.result;
        }
        // Returns null when there is no vehicle, the VIN is empty, nothing is cached for that VIN,
        // or the cached JSON fails to parse. A parse exception is printed and swallowed, so
        // callers only ever see null.
        VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
        if (vehiclesBaseBean == null) {
            return null;
        }

        String vin = VehicleBasicDataManager.getInstance().loadVehicle().getVin();
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String result = VehicleCache.getInstance().getWidgetYoyoControlButtonStatus(vin);
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        Gson gson = new Gson();
        ControlButtonStatus controlButtonStatus = null;
        try {
            controlButtonStatus = gson.fromJson(result, ControlButtonStatus.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controlButtonStatus;
    }
}
