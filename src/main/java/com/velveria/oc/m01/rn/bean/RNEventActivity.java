/*
 * Relays app events from EventBus to the React Native page of the LXReactActivity it is built
 * with. The constructor registers the object as a lifecycle observer of that activity and as an
 * EventBus subscriber. Each @Subscriber method checks its payload, copies fields into a
 * WritableMap and sends it under a fixed event name through sendEventToRN. onResume and onPause
 * keep mIsForeground current, and onDestroy removes both registrations. As a ShareResponseListener
 * it reacts only to a completed share.
 */
package com.velveria.oc.m01.rn.bean;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.ShareHelper;
import com.velveria.oc.m01.rn.view.timeSelect.TimeIndexEvent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.TaggedValue;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import share.ShareResponseListener;

/**
 * @describe 向rn传递事件参数
 */
@Deprecated
public class RNEventActivity extends ReactPageDelegate implements ShareResponseListener, DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity that supplies the lifecycle and receives every outgoing event.
     */
    private LXReactActivity mActivity;
    /**
     * Starts false, turns true in onResume and false in onPause; nothing in this class reads it.
     */
    protected boolean mIsForeground;

    public RNEventActivity(@NonNull LXReactActivity activity) {
        super(activity);
        mActivity = activity;
        // Observing the activity lifecycle is what gets onDestroy called, and onDestroy is where
        // both registrations are undone.
        mActivity.getLifecycle().addObserver(this);
        // EventBus delivers posts to the @Subscriber methods below by their tag; without this call
        // none of them would run.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On completion the helper's shareToWeibo is called first, then the share-success toast is
        // shown.
        ShareHelper.getInstance().shareToWeibo();
        ToastUtils.showShort(M01Application.getInstance().getString(R.string.share_success));
    }

    /**
     * Errors and cancellations produce no feedback.
     */
    @Override
    public void onError(TaggedValue error) {

    }

    @Override
    public void onCancel() {

    }

    //绑定车牌号回调
    @Subscriber(tag = "event_set_car_no_success")
    public void updateCarNumber(String plateNumber) {
        if (PatchProxy.proxy(new Object[]{plateNumber}, this, changeQuickRedirect, false, 5006528, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty plate number sends nothing to React Native.
        if (TextUtils.isEmpty(plateNumber)) {
            return;
        }
        WritableMap data = Arguments.createMap();
        data.putString("plateNumber", plateNumber);
        sendEventToRN("getPlateNumber", data);
    }

    /**
     * RN 轮胎租赁联系人选择
     *
     * @param bean 联系人
     */
    @Subscriber(tag = "input_contacts_result")
    public void updateContacts(AffirmDeliveryContactsBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5006527, new Class[]{AffirmDeliveryContactsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // bean must not be null, because its getters are called here before any check.
        AppLogger.debugFormat("轮胎租赁 name: " + bean.getName() + " mobile: " + bean.getMobile());
        // Sends when at least one of name or mobile is non-empty. For example, an empty name with
        // a mobile number still sends, with name as "".
        if (TextUtils.isEmpty(bean.getName()) && TextUtils.isEmpty(bean.getMobile())) //如果为空 不做回复
        {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putString("name", bean.getName());
        // The mobile value is sent under the key "phone", not "mobile".
        map.putString("phone", bean.getMobile());
        sendEventToRN("atGetContractInfo", map);
    }


    /**
     * RN 选车页面，选择车辆
     *
     * @param vehiclesBaseBean 选择的车辆
     */
    @Subscriber(tag = "SERVICE_ORDER_SELECT_CAR")
    public void onCarChanged(VehiclesRes.Data vehiclesBaseBean) {
        if (PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 5006529, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null vehicle is ignored; otherwise vin and plate number are sent under "vin" and
        // "plateNo".
        if (vehiclesBaseBean == null) {
            return;
        }
        AppLogger.debugFormat("选择车辆 :  plateNumber: " + vehiclesBaseBean.getPlateNumber());
        WritableMap data = Arguments.createMap();
        data.putString("vin", vehiclesBaseBean.getVin());
        data.putString("plateNo", vehiclesBaseBean.getPlateNumber());
        sendEventToRN("onSelectFeedbackVehicle", data);

    }

    /**
     * RN 时间选择控件更新
     *
     * @param timeSelected RN 时间选择
     */
    @Subscriber(tag = "rn_time_widget_update")
    public void onTimeWidgetUpdate(TimeIndexEvent timeSelected) {
        if (PatchProxy.proxy(new Object[]{timeSelected}, this, changeQuickRedirect, false, 5006530, new Class[]{TimeIndexEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // timeSelected must not be null; it is read for this log line before the map is built.
        AppLogger.debugFormat("时间选择 start: " + timeSelected.getStartIndex() + "  emd :  " + timeSelected.getEndIndex());
        WritableMap data = Arguments.createMap();
        // Both indices are sent as ints under "startIndex" and "endIndex".
        data.putInt("startIndex", timeSelected.getStartIndex());
        data.putInt("endIndex", timeSelected.getEndIndex());
        sendEventToRN("calendarGetIndex", data);
    }

    /**
     * 给rn传递数据
     *
     */
    private void sendEventToRN(String functionName, @Nullable WritableMap params) {
        if (PatchProxy.proxy(new Object[]{functionName, params}, this, changeQuickRedirect, false, 5006531, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // All four subscribers reach React Native through this call, which passes the event name
        // and the map, possibly null, to the activity's sendEvent.
        mActivity.sendEvent(functionName, params);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006525, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        mIsForeground = false;
        AppLogger.debugFormat("RNEventActivity onPause");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006524, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        mIsForeground = true;
        AppLogger.debugFormat("RNEventActivity onResume");

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006526, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNEventActivity onDestroy");
        // Undoes the constructor's two registrations. Skipping either would leave this object
        // referenced by the activity lifecycle or by the default EventBus after the page is
        // destroyed.
        mActivity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);

    }
}
