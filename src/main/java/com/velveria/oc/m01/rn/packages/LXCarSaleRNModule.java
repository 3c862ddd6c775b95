/*
 * Bridges React Native calls from the car-sale and order screens to native code. Most bridge
 * methods either relay a string or number onto the app-wide EventBus under a fixed tag, or open a
 * native dialog on the current activity and report the user's choice back through a Promise or a
 * presenter call. The order dialog flow starts in cancelDialog, which builds a dialog for one of
 * four type codes. A click then goes to DismissListener or CancelActionListener, and the latter
 * hands off to onCancelDialogButton, which sends the same type code to MaintainPlanPresenter. Most
 * methods first ask PatchProxy whether a hot-fix patch takes over, and return early when it does.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import orderhelper.OrderCancelHelper;

import com.jalsania.apigetway.utils.ObjectConverter;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.widget.CustomDialog;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ShippingAddressRNRes;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.velveria.oc.m01.rn.helper.RnMapHelper;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectShippingCityDialog;
import com.velveria.oc.m01.view.gui.mall.order.detail.presenter.MaintainPlanPresenter;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.OperationDialogFragment;
import com.velveria.oc.m01.view.widget.OrderTimeShaftView;
import com.velveria.oc.m01.view.widget.WebViewDialogFragment;
import com.velveria.oc.m01.vehicle.view.home.widget.selectcar.SelectCarDialogFragment;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.RecursiveStubTwo;

public class LXCarSaleRNModule extends BaseNativeModule {
    // Hot-fix redirect consulted by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebViewDialogFragment webViewDialogFrag;
    /**
     * A new view replaces this one on each jumpRefundOrShaftView call whose bean has progress
     * entries, so only the most recent view is held.
     */
    protected OrderTimeShaftView mOrderTimeShaftView;
    private OrderV2Bean mOrderV2Bean;
    /**
     * Carries out the order action chosen in the cancel dialog and builds the timeline's top
     * widget. It is created in the constructor, and no shown code reassigns it.
     */
    private MaintainPlanPresenter mPresenter;
    private OrderCancelHelper mOrderDetailHelper;

    public LXCarSaleRNModule(@androidx.annotation.NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        // The presenter and cancel helper are created once per module instance, so every bridge
        // call on this instance shares them.
        this.mPresenter = new MaintainPlanPresenter();
        this.mOrderDetailHelper = new OrderCancelHelper();
    }

    @androidx.annotation.NonNull
    @Override
    public String getName() {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // JavaScript reaches this module through the bridge by this returned name, so renaming it
        // breaks every script call to the module.
        return "LXCarSaleRNModule";
    }

    @ReactMethod
    public void notifyRnRefresh(String params) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 164007073, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("原生notifyRnRefresh   params " + params);
        // Params that StringUtils reports as empty are dropped without posting, so subscribers to
        // "notifyRnRefresh" only ever receive a non-empty string.
        if (StringUtils.isEmpty(params)) {
            return;
        }
        EventBus.getDefault().post(params, "notifyRnRefresh");
    }

    @ReactMethod
    public void notifyAffirmBuyPoint(String params) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 164007074, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("notifyAffirmBuyPoint   params " + params);
        // Same rule as notifyRnRefresh: an empty payload is never posted under
        // "notifyAffirmBuyPoint".
        if (StringUtils.isEmpty(params)) {
            return;
        }
        EventBus.getDefault().post(params, "notifyAffirmBuyPoint");
    }

    @ReactMethod
    public void carHomeTitleChanged(String name) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 164007070, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only logs the new title; no event is posted and no view changes here.
        Logger2.debug("carHomeTitleChanged name=" + name);
    }

    @ReactMethod
    public void carHomeViewHeightChanged(int height) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 164007069, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("carHomeViewHeightChanged height=" + height);
        // The height is boxed to an Integer before posting, so subscribers to "car_home_height"
        // must accept an Integer payload.
        EventBus.getDefault().post(Integer.valueOf(height), "car_home_height");
    }

    @ReactMethod
    public void carHomeClickedTitle(String selectId) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{selectId}, this, changeQuickRedirect, false, 164007071, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("carHomeClickedTitle ");
        // Logged-out users get neither the tracking event nor the dialog; the call ends here.
        if (!AccountUtils.isLogin()) {
            return;
        }
        TrackerModel model = new TrackerModel();
        // The selected id is sent as the tracked content, so the event records which entry was
        // picked.
        model.content = selectId;
        Tracker.getInstance().trackModelEvent("lxzz_10000010_Content_DropDown_mylxONE", model);
        // The car-selection dialog opens only when the foreground activity is a HomeActivity. With
        // any other activity, or none, the call ends after the tracking event.
        if (getCurrentActivity() instanceof HomeActivity) {
            FragmentManager supportFragmentManager = ((HomeActivity) getCurrentActivity()).getSupportFragmentManager();
            SelectCarDialogFragment.newInstance(selectId)
                    .show(supportFragmentManager, "order_card");
        }
    }

    @ReactMethod
    public void carHomeOrderDataError() {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The payload is an empty string because it carries no data; only the
        // "event_car_home_api_faile" tag tells subscribers that the order data failed to load.
        EventBus.getDefault().post("", "event_car_home_api_faile");
    }

    @ReactMethod
    public void selectedDeliveryAddress(String params) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 164007072, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("selectedDeliveryAddress   params " + params);
        // The JSON from the script is parsed into the wrapper bean, which holds the address data
        // and the order id it belongs to.
        ShippingAddressRNRes shippingAddressRNRes = (ShippingAddressRNRes) JsonUtils.fromJson(params, ShippingAddressRNRes.class);
        // When parsing gives null, subscribers still receive an address, tagged but otherwise
        // empty. This lets the waiting screen react rather than keep waiting.
        if (shippingAddressRNRes == null) {
            ShippingAddressRes shippingAddressRes = new ShippingAddressRes();
            shippingAddressRes.setTag("AffirmBuyInventedActivity");
            EventBus.getDefault().post(shippingAddressRes, "select_shipping_address");
            return;
        }
        ShippingAddressRes data = shippingAddressRNRes.getData();
        // The tag names the screen the address is meant for, and is set the same way in both
        // branches so that subscribers can filter on it.
        data.setTag("AffirmBuyInventedActivity");
        // The wrapper's order id is copied onto the address itself, so subscribers to
        // "select_shipping_address" receive one object holding both.
        data.setAddressOrderId(shippingAddressRNRes.getOrderId());
        EventBus.getDefault().post(data, "select_shipping_address");
    }

    @ReactMethod
    public void selectCityDialog(String content, final Promise promise) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{content, promise}, this, changeQuickRedirect, false, 164007075, new Class[]{String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("selectCityDialog   content " + content);
        AtomicReference atomicReference = new AtomicReference();
        SelectShippingCityDialog dialog = atomicReference.get() == null ? SelectShippingCityDialog.newInstance(null) : SelectShippingCityDialog.newInstance((ShippingAddressRes) atomicReference.get());
        Activity currentActivity = getCurrentActivity();
        // With no current activity this throws NullPointerException before any dialog is shown,
        // and the promise is left unresolved.
        Objects.requireNonNull(currentActivity);
        // The current activity must be a FragmentActivity, or the cast throws ClassCastException.
        dialog.show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "");
        // The promise is resolved only from this listener's onResetConfirm. Nothing in this method
        // settles it, so a script awaiting it waits until the user confirms a city.
        dialog.setResetConfirmListener(new ResetConfirmListener(promise));
    }

    /**
     * This static nested class holds only the promise, so the dialog keeps no reference to the
     * module.
     */
    static class ResetConfirmListener implements SelectShippingCityDialog.OnResetConfirmListener {
        Promise promise;

        ResetConfirmListener(Promise promise) {
            this.promise = promise;
        }

        @Override
        public void onResetConfirm(ShippingAddressRes shippingAddressRes) {
            LXCarSaleRNModule.resolveCityPromise(this.promise, shippingAddressRes);
        }
    }

    /**
     * Turns the chosen address into a six-key WritableMap and resolves the script's promise with
     * it. For example, an address with province, city and county ids and names comes back as
     * provinceId, provinceName, cityId, cityName, countyId and countyName string entries.
     */
    private static void resolveCityPromise(Promise promise, ShippingAddressRes shippingAddressRes) {
        if (promise != promise) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // This method is static, so the patch check passes a null target and marks the call as
        // static.
        if (PatchProxy.proxy(new Object[]{promise, shippingAddressRes}, null, changeQuickRedirect, true, 164007082, new Class[]{Promise.class, ShippingAddressRes.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("shippingAddressRes " + JsonUtils.toJson(shippingAddressRes));
        shippingAddressRes.getProvinceName();
        shippingAddressRes.getCityName();
        shippingAddressRes.getCountyName();
        // The keys below are the field names the script reads from the resolved value, so renaming
        // any key breaks the script side.
        WritableMap createMap = Arguments.createMap();
        createMap.putString("cityId", shippingAddressRes.getCityId());
        createMap.putString("cityName", shippingAddressRes.getCityName());
        createMap.putString("countyId", shippingAddressRes.getCountyId());
        createMap.putString("countyName", shippingAddressRes.getCountyName());
        createMap.putString("provinceId", shippingAddressRes.getProvinceId());
        createMap.putString("provinceName", shippingAddressRes.getProvinceName());
        promise.resolve(createMap);
    }

    @ReactMethod
    public void wishOrderShare(ReadableMap params) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 164007068, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tracking event is sent before the dialog is built, so it is recorded even if showing
        // the dialog fails later.
        Tracker.getInstance().trackEvent("c_default_1125D7EU17");
        OperationDialogFragment operationDialogFragment = new OperationDialogFragment();
        OperationDialogFragment.OperationParams operationParams = new OperationDialogFragment.OperationParams();
        // The url, title and description from the script's map become the share dialog's content
        // unchanged.
        operationParams.url = params.getString("url");
        operationParams.title = params.getString("title");
        operationParams.desc = params.getString("desc");
        operationParams.style = 16;
        operationDialogFragment.setParams(operationParams);
        // The listener's callbacks are empty, so choosing either share option takes no further
        // action through this module.
        operationDialogFragment.setOperationListener(OperationDialogFragment.Operation.SHAREANDOPERATION, new ShareOperationListener(this));
        // The current activity must be a BaseSupportActivity, or the cast throws
        // ClassCastException.
        operationDialogFragment.show(((BaseSupportActivity) getCurrentActivity()).getSupportFragmentManager(), "mOperationMorePopup");
    }

    static class ShareOperationListener implements OperationDialogFragment.OperationListener {
        LXCarSaleRNModule module;

        ShareOperationListener(LXCarSaleRNModule module) {
            this.module = module;
        }

        @Override
        public void onPictureTextSelected() {
        }

        @Override
        public void onPictureSelected() {
        }
    }

    @ReactMethod
    public void showLoading() {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
    }

    /**
     * Turns a bridge map into an OrderV2Bean by way of JSON. If building the JSON through
     * RnMapHelper throws, the map is serialised again with Gson from its HashMap form. A patch
     * result, when one is present, replaces both paths.
     */
    private OrderV2Bean convertTBBean(ReadableMap arg) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 164007077, new Class[]{ReadableMap.class}, OrderV2Bean.class);
        if (result.isSupported) {
            return (OrderV2Bean) result.result;
        }
        try {
            return ObjectConverter.fromJson(RnMapHelper.getInstance().toJsonObject(arg).toString(), OrderV2Bean.class);
        } catch (Exception e) {
            Logger2.error("RN convertTBBean error=" + e);
            // The fallback goes through arg.toHashMap(), so nested maps and arrays reach Gson as
            // plain Java collections.
            return ObjectConverter.fromJson(new Gson().toJson(arg.toHashMap()), OrderV2Bean.class);
        }
    }

    /**
     * Bound to the dialog's back button; a click is tracked and then the dialog is dismissed.
     */
    static class DismissListener implements View.OnClickListener {
        CustomDialog cancelDialog;

        DismissListener(CustomDialog customDialog) {
            this.cancelDialog = customDialog;
        }

        @Override
        public void onClick(View view) {
            LXCarSaleRNModule.dismissDialog(this.cancelDialog, view);
        }
    }

    /**
     * Captures the type, order id and formatted amount when the dialog is built. A click therefore
     * acts on those values even if the bean changes afterwards.
     */
    static class CancelActionListener implements View.OnClickListener {
        String amout;
        CustomDialog cancelDialog;
        String orderId;
        LXCarSaleRNModule rnModule;
        int type;

        CancelActionListener(LXCarSaleRNModule rnModule, CustomDialog cancelDialog, int type, String orderId, String amout) {
            this.rnModule = rnModule;
            this.cancelDialog = cancelDialog;
            this.type = type;
            this.orderId = orderId;
            this.amout = amout;
        }

        @Override
        public void onClick(View view) {
            this.rnModule.onCancelDialogButton(this.cancelDialog, this.type, this.orderId, this.amout, view);
        }
    }

    /**
     * Shows the order action confirmation dialog. Type 1 is cancelling an order, 2 is deleting
     * one, 3 is cancelling a refund and 4 is requesting a refund, with msg used as the body text
     * only for type 4. Any other type keeps the layout's own texts, and confirming then only
     * dismisses the dialog.
     */
    public void cancelDialog(int type, String msg, OrderV2Bean bean) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(type), msg, bean}, this, changeQuickRedirect, false, 164007079, new Class[]{Integer.TYPE, String.class, OrderV2Bean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no current activity no dialog is built, and the bean is never read.
        if (getCurrentActivity() == null) {
            return;
        }
        String orderId = bean.getOrderId();
        // The amount is formatted once here; onCancelDialogButton uses it only for type 3.
        String amout = PriceFormatter.formatAmount(bean);
        // The dialog width comes from the dp_278 dimension resource, converted to pixels for the
        // current screen density.
        int dimensionPixelOffset = M01Application.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_278);
        CustomDialog customDialog = new CustomDialog(getCurrentActivity(), R.style.OrderDialog);
        customDialog.setContent(getCurrentActivity(), R.layout.cancel_dialog_layout, dimensionPixelOffset);
        TextView textView = customDialog.findViewById(R.id.tv_jump_verify);
        TextView textView2 = customDialog.findViewById(R.id.tv_msg);
        TextView textView3 = customDialog.findViewById(R.id.tv_back);
        // Type 1 also sends a cancel-order tracking event when the dialog is shown, not when the
        // user confirms.
        if (type == 1) {
            textView2.setText(M01Application.getInstance().getResources().getString(R.string.detail_dialog_cancel_tip));
            textView3.setText(M01Application.getInstance().getResources().getString(R.string.dialog_think));
            textView.setText(M01Application.getInstance().getResources().getString(R.string.dialog_sure));
            Tracker.getInstance().trackEvent("lxzz_40000006_Content_Click_cancelorder");
        }
        if (type == 2) {
            textView2.setText(M01Application.getInstance().getResources().getString(R.string.detail_dialog_delete_tip));
            textView.setText(M01Application.getInstance().getResources().getString(R.string.dialog_sure_delete));
            textView3.setText(M01Application.getInstance().getResources().getString(R.string.dialog_think));
        }
        // Type 4 is the only case that shows the caller's msg instead of a string resource.
        if (type == 4) {
            textView2.setText(msg);
            textView3.setText(M01Application.getInstance().getResources().getString(R.string.dialog_think));
            textView.setText(M01Application.getInstance().getResources().getString(R.string.request_refund));
        }
        if (type == 3) {
            textView2.setText(M01Application.getInstance().getResources().getString(R.string.detail_dialog_cancel_refund));
            textView3.setText(M01Application.getInstance().getResources().getString(R.string.cancel));
            textView.setText(M01Application.getInstance().getResources().getString(R.string.confirm));
        }
        // The back button only closes the dialog; no presenter call is made.
        textView3.setOnClickListener(new DismissListener(customDialog));
        // For example, with type 3 a click on the confirm button dismisses the dialog and then
        // calls cancelRefund with the order id and the amount captured here.
        textView.setOnClickListener(new CancelActionListener(this, customDialog, type, orderId, amout));
        customDialog.show();
    }

    private static void dismissDialog(CustomDialog customDialog, View view) {
        if (customDialog != customDialog) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The click is tracked before the patch check, so it is recorded even when a patch
        // replaces the dismissal.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{customDialog, view}, null, changeQuickRedirect, true, 164007081, new Class[]{CustomDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        customDialog.dismiss();
    }

    private void onCancelDialogButton(CustomDialog customDialog, int type, String orderId, String amout, View view) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // As in dismissDialog, the click is tracked before the patch check runs.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{customDialog, new Integer(type), orderId, amout, view}, this, changeQuickRedirect, false, 164007080, new Class[]{CustomDialog.class, Integer.TYPE, String.class, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before any presenter call, so it closes for every type,
        // including ones that have no action.
        customDialog.dismiss();
        if (type == 1) {
            this.mPresenter.cancelOrder(orderId);
        }
        if (type == 2) {
            this.mPresenter.deleteOrder(orderId);
        }
        if (type == 4) {
            // Requesting a refund passes only the order id; the other arguments are null or empty.
            this.mPresenter.applyRefund(orderId, null, "", null);
        }
        if (type == 3) {
            this.mPresenter.cancelRefund(orderId, amout);
        }
    }

    /**
     * Picks where a tapped order goes. Orders that PriceFormatter marks for refund jump to the
     * refund screen by their sales order id. Otherwise, orders with progress entries show a new
     * timeline view, and orders with no progress trigger nothing.
     */
    private void jumpRefundOrShaftView(OrderV2Bean bean) {
        if (this == null) {
            RecursiveStubTwo.abort();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164007078, new Class[]{OrderV2Bean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PriceFormatter.shouldJumpRefund(bean)) {
            PriceFormatter.jumpToRefund(bean.getOrder().getSalesOrderId());
        } else if (!CollectionUtils.isListEmpty(bean.getProgress())) {
            this.mOrderTimeShaftView = new OrderTimeShaftView(getCurrentActivity());
            // The top widget is set only when a presenter exists; without one the timeline is
            // still shown, just without its top widget.
            if (this.mPresenter != null) {
                this.mOrderTimeShaftView.setTopWidget(this.mPresenter.toTopWidgetBean(bean));
            }
            this.mOrderTimeShaftView.show();
        }
    }
}
