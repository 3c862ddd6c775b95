/*
 * Bridges app-wide EventBus events to the React Native page hosted by a ReactFragment. The
 * constructor adds this object as an observer of the fragment's lifecycle. onCreate registers it
 * with the default EventBus, and onDestroy unregisters it and removes the observer, so the
 * Subscriber methods receive events only between those two callbacks. Each Subscriber method is
 * chosen by its tag and parameter type, turns the event into a WritableMap and emits it by name to
 * JavaScript. Several use the shared SynMessageToRN event, told apart by a MsgTagId value, while
 * plate selection instead answers a Callback stored from an earlier event.
 */
package com.velveria.oc.m01.rn.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.City;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging3.AppLogger;
import order.state.OrderState;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * rn 事件
 */
public class RNMiniAppEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared event name; the receiver tells these messages apart by their MsgTagId entry.
     */
    private static final String SYN_MESSAGE_EVENT = "SynMessageToRN";
    private static final String ORDER_ID_KEY = "orderId";
    public static final String MSG_TAG_ID_KEY = "MsgTagId";

    /**
     * Set by selectNumberCallBack and invoked by selectNumber; it stays null until the first
     * callback event arrives.
     */
    private Callback selectNumberCallback;

    private ReactFragment fragment;

    private String selectedCarNumber;

    public static final String TAG = "RNMiniAppEx";

    public RNMiniAppEx(@NonNull ReactFragment fragment) {
        super(fragment);
        this.fragment = fragment;

        // A lifecycle observer added after the fragment is already created still receives onCreate
        // as a catch-up event, so EventBus registration is not missed.
        fragment.getLifecycle().addObserver(this);
    }

    /**
     * Handlers that call fragment.emitEvent directly skip this method's PatchProxy check but
     * otherwise emit the same way.
     */
    private void emitEvent(String eventName, @Nullable WritableMap params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 5006660, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported)
            return;
        fragment.emitEvent(eventName, params);
    }

    @Subscriber(tag = "AFFIR_BUY_ADD_INVOCIE")
    public void addInvoiceBean(AffirmBuyRes addInvoiceBean) {

        if (PatchProxy.proxy(new Object[]{addInvoiceBean}, this, changeQuickRedirect, false, 5006659, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        // Only the order id of the purchase result is forwarded, as invoiceRefresh.
        params.putString(ORDER_ID_KEY, addInvoiceBean.getOrderId());
        emitEvent("invoiceRefresh", params);
    }

    @Subscriber(tag = "maintenance_puc_order_cancel")
    public void cancelMaintenancePucOrder(String ospOrderId) {

        if (PatchProxy.proxy(new Object[]{ospOrderId}, this, changeQuickRedirect, false, 5006667, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        // JavaScript receives MsgTagId CANCEL_PUC_ORDER_SUCCESS together with the ospOrderId that
        // came with the event.
        params.putString(MSG_TAG_ID_KEY, "CANCEL_PUC_ORDER_SUCCESS");
        params.putString("ospOrderId", ospOrderId);
        fragment.emitEvent(SYN_MESSAGE_EVENT, params);
    }

    @Subscriber(tag = "cancel_maintence_order")
    public void maintenanceCancel(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006668, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        // The message carries only MsgTagId; the msg text is not forwarded.
        params.putString(MSG_TAG_ID_KEY, "MaintenanceOrderCancelSucceed");
        fragment.emitEvent(SYN_MESSAGE_EVENT, params);
    }

    @Subscriber(tag = "notifyRnRefresh")
    public void notifyRnRefresh(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006662, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        WritableMap params = Arguments.createMap();
        // The string is passed unchanged under the data key of LXRNDeviceEvent.
        params.putString("data", data);
        fragment.emitEvent("LXRNDeviceEvent", params);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006654, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNMiniAppEx onCreate");
        // Pairs with the unregister in onDestroy; while registered, the EventBus holds a reference
        // to this object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006655, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing the observer and unregistering together leave no path from the fragment or the
        // EventBus back to this delegate once it is destroyed.
        fragment.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Subscriber(tag = "event_charge_mesh_pay_result")
    public void payStatusRefresh(OrderState orderState) {

        if (PatchProxy.proxy(new Object[]{orderState}, this, changeQuickRedirect, false, 5006658, new Class[]{OrderState.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        // The order id and numeric status are copied from the OrderState, and the status is sent
        // as an int rather than as text.
        params.putString(ORDER_ID_KEY, orderState.getOrderId());
        AppLogger.debugFormat("充电网络订单详情支付成功 status " + orderState.getStatus());
        params.putInt("status", orderState.getStatus());

        emitEvent("payStatusRefresh", params);
    }

    @Subscriber(tag = "EVENT_MAINTENANCE_CITY")
    public void selectCity(City city) {
        if (PatchProxy.proxy(new Object[]{city}, this, changeQuickRedirect, false, 5006661, new Class[]{City.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        params.putString("name", city.getName());
        params.putString("code", city.getCode());
        // Latitude and longitude are passed as the strings the City object returns.
        params.putString("latitude", city.getLatitude());
        params.putString("longitude", city.getLongitude());
        fragment.emitEvent("maintenanceSelectCity", params);
    }

    @Subscriber(tag = "select_number")
    public void selectNumber(String number) {
        if (PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 5006656, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        AppLogger.debugFormat("选择车牌 mCarNumber " + number);

        // Each plate event overwrites the stored number and, when a callback is held, invokes it
        // with that plate.
        this.selectedCarNumber = number;
        if (null != this.selectNumberCallback) {
            this.selectNumberCallback.invoke(number);
        }
    }

    @Subscriber(tag = "select_number_rn_call_back")
    public void selectNumberCallBack(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006657, new Class[]{Callback.class}, Void.TYPE).isSupported)
            return;
        AppLogger.debugFormat("选择车牌 selectNumberCallBack ");

        // A later callback event replaces the earlier one, so only the newest callback receives
        // plate numbers.
        this.selectNumberCallback = callback;
    }


    @Subscriber(tag = "event_select_service_location")
    public void selectServiceLocation(LocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 5006663, new Class[]{LocationInfo.class}, Void.TYPE).isSupported)
            return;
        AppLogger.debugFormat("选择地点");
        // A null location ends the call after logging, so no event reaches JavaScript.
        if (null == locationInfo) {
            return;
        }
        String address = locationInfo.getAddress();
        double lat = locationInfo.getLxLatLng().latitude;
        double lon = locationInfo.getLxLatLng().longitude;
        String cityCode = locationInfo.getCityCode();
        AppLogger.debugFormat("选择地点 address " + address);
        WritableMap params = Arguments.createMap();
        params.putString("address", address);
        // Coordinates become text by concatenation, so 31.23 is sent as "31.23"; a null cityCode
        // would be sent as the text "null".
        params.putString("lat", lat + "");
        params.putString("lon", lon + "");
        params.putString("cityCode", cityCode + "");
        fragment.emitEvent("maintenanceSelectAddress", params);

    }

    @Subscriber(tag = "event_set_car_no_success")
    public void setCarNoSuccess(String carNo) {
        if (PatchProxy.proxy(new Object[]{carNo}, this, changeQuickRedirect, false, 5006664, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        WritableMap params = Arguments.createMap();
        params.putString("plateNumber", carNo);
        fragment.emitEvent("uploadCarNoSuccess", params);
    }

    @Subscriber(tag = "maintenance_order_success")
    public void updateMaintenanceOrderSuccess(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 5006666, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        // Only MAINTENANCE_UPDATE_ORDER_SUCCESS is sent; the orderId argument is not included.
        params.putString(MSG_TAG_ID_KEY, "MAINTENANCE_UPDATE_ORDER_SUCCESS");
        fragment.emitEvent(SYN_MESSAGE_EVENT, params);
    }

    /**
     * Overloads payStatusRefresh(OrderState); EventBus tells the two apart by the success_pay tag
     * and the PayResult parameter type.
     */
    @Subscriber(tag = "success_pay")
    public void payStatusRefresh(PayResult payResult) {
        if (PatchProxy.proxy(new Object[]{payResult}, this, changeQuickRedirect, false, 5006665, new Class[]{PayResult.class}, Void.TYPE).isSupported)
            return;
        WritableMap params = Arguments.createMap();
        params.putString(MSG_TAG_ID_KEY, "PAY_STATUS_REFRESH");
        params.putString(ORDER_ID_KEY, payResult.getOrderId());
        // A type of 0 maps to status 1 and any other type maps to status 0, so type 2 gives status
        // 0.
        params.putInt("status", payResult.getType() != 0 ? 0 : 1);
        emitEvent(SYN_MESSAGE_EVENT, params);
    }
}
