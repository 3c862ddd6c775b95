/*
 * Edits a saved shipping address passed in through the launching Intent: it fills the inherited
 * form fields, then sends either an update or a delete request through the user model's meta API.
 * onCreate reads the extras and must run before initView, because every later step reads address2.
 * After a successful save, the screen either posts the returned address on the event bus and
 * closes, or goes on to bindOrderAndAddress when an order id is present, the source is not
 * "return" and the edited address is the order's current one. Delete is reached only through the
 * toolbar icon and a lazily built confirm dialog. A successful delete posts the id on the event
 * bus and closes.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.AddressReqBean;
import com.velveria.mall.entity.requestbody.EditShippingAddressReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.util.List;

import order.OrderAddressApi;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import app.network3.BaseResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method here first calls PatchProxy.proxy and, when the result reports isSupported, returns
 * without running its own body.
 */
public class EditShippingAddressActivity extends BaseEditAddressActivity {
    /**
     * The address being edited, read from the "shipping_address" extra; onCreate finishes the
     * screen when it is null, so later methods can rely on it.
     */
    private ShippingAddressRes address2;
    private String orderId;
    private String planId;
    /**
     * Id of the order's current address when the screen was opened; comparing it with address2's
     * id decides both delete visibility and the post-save path.
     */
    private String originalAddressId;
    /**
     * When this equals "return", a successful save only posts the result and never binds the
     * address to an order.
     */
    private String source;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on first use by showDeleteDialog and reused afterwards; stays null until the delete
     * icon is first tapped.
     */
    private AmDialog deleteDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009441, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without this extra there is nothing to edit, so the screen closes before reading the
        // remaining parameters.
        this.address2 = (ShippingAddressRes) getIntent().getSerializableExtra("shipping_address");
        if (this.address2 == null) {
            finish();
            return;
        }
        this.orderId = getIntent().getStringExtra("parameter1");
        this.planId = getIntent().getStringExtra("parameter2");
        this.originalAddressId = getIntent().getStringExtra("parameter3");
        this.source = getIntent().getStringExtra("parameter4");
        // The inherited address field is pointed at the same object, so the region ids read in
        // editAddress come from it.
        this.address = this.address2;
        initView();
    }

    @SuppressLint({"SetTextI18n"})
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initTitleBar();
        // Focus is placed on the city view so the screen does not open with focus in one of the
        // text fields.
        this.mTvCity.setFocusable(true);
        this.mTvCity.setFocusableInTouchMode(true);
        this.mTvCity.requestFocus();
        this.mEtName.setText(this.address2.getContactName());
        this.mEtPhone.setText(this.address2.getContactTel());
        this.mEtStreet.setText(this.address2.getAddress());
        this.mTvCity.setText(this.address2.getProvinceName() + this.address2.getCityName() + this.address2.getCountyName());
        // The server encodes the default flag as an int, where 1 means default; any other value
        // leaves the switch off.
        this.mSthDefaultAddress.setChecked(this.address2.getIsDefault() == 1);
        this.mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5009432, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A phone number containing "*" is shown masked, so focusing the field clears it
                // and the user types a full number instead of editing the mask.
                if (hasFocus && EditShippingAddressActivity.this.mEtPhone.getText().toString().contains("*")) {
                    EditShippingAddressActivity.this.mEtPhone.setText("");
                }
            }
        });
        // Runs after all fields are filled, so the button state reflects the prefilled values.
        updateConfirmButton();
        // The delete icon only appears when this is not the order's
        // current address.
        this.mAmToolBar.getIvRight().setVisibility(isAddressChanged() ? View.VISIBLE : View.GONE);
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mAmToolBar.setTitle(R.string.edit_address);
        this.mAmToolBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_shanchu, 28, ContextCompat.getColor(this, R.color.comm_icon_dark_gray)));
        View ivRight = this.mAmToolBar.getIvRight();
        if (ivRight != null) {
            // Both size values are set in pixels converted from 20dp, which shrinks the delete
            // icon's view to a fixed square.
            ivRight.getLayoutParams().width = DeviceUtils2.dpToPx(20.0f);
            ivRight.getLayoutParams().height = DeviceUtils2.dpToPx(20.0f);
        }
        this.mAmToolBar.setNavOnClickListener(new AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009433, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EditShippingAddressActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009434, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The same isAddressChanged check as the visibility rule is repeated here, so a
                // hidden icon can never start a delete; ClickUtils also drops rapid repeat taps.
                if (EditShippingAddressActivity.this.isAddressChanged() && ClickUtils.isClickAllowed()) {
                    EditShippingAddressActivity.this.requestDelete();
                }
            }

            @Override
            public void onRightImage2Click() {
            }
        });
    }

    /**
     * Guards on address2 and then opens the confirmation dialog; the actual request is sent only
     * from onDeleteConfirmed.
     */
    public void requestDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.address2 == null) {
            return;
        }
        showDeleteDialog();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the delete dialog is showing, Back closes only the dialog and keeps the screen
        // open.
        if (this.deleteDialog == null || !this.deleteDialog.isShowing()) {
            super.onBackPressed();
        } else {
            this.deleteDialog.dismiss();
        }
    }

    @OnClick({9019})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009446, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only for the confirm view, when ClickUtils allows the click and isInputValid from
        // the base class passes.
        if (view.getId() == R.id.tv_confirm && ClickUtils.isClickAllowed() && isInputValid()) {
            editAddress();
        }
    }

    /**
     * Builds an EditShippingAddressReq from the trimmed field text and the switch, then sends it
     * off the main thread and handles the reply on the main thread.
     */
    private void editAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(EditShippingAddressActivity.class, "editShippingAddress");
        if (this.address2 == null) {
            AppLogger.debugForClass(EditShippingAddressActivity.class, "params error");
            return;
        }
        EditShippingAddressReq item = new EditShippingAddressReq();
        item.setAddress(this.mEtStreet.getText().toString().trim());
        item.setAddressId(this.address2.getAddressId());
        item.setContactName(this.mEtName.getText().toString().trim());
        item.setIsDefault(this.mSthDefaultAddress.isChecked() ? 1 : 0);
        // Region ids come from the inherited address rather than address2, so a city chosen in the
        // form replaces the original one.
        if (this.address != null) {
            item.setProvinceId(this.address.getProvinceId());
            item.setCountyId(this.address.getCountyId());
            item.setCityId(this.address.getCityId());
        }
        // A masked phone number is left unchanged on the server
        if (!this.mEtPhone.getText().toString().contains("*")) {
            item.setContactTel(this.mEtPhone.getText().toString().trim());
        }
        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the toast and finish calls below happen on the UI thread.
        M01Application.getInstance3().getUserModel().getMetaApi().updateAddress(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseSubscriber<ShippingAddressRes>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RestApiBaseResponseV2<ShippingAddressRes> response) {
                // Each callback does nothing once the activity is destroyed, so a late reply does
                // not show a toast or call finish on a dead screen.
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009438, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported || EditShippingAddressActivity.this.isDestroyed()) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.edit_defeat));
                    return;
                }
                List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                // In onSuccess only the first error message is shown, when one is present; the
                // screen stays open.
                if (!CollectionUtils.isListEmpty(errors)) {
                    RestApiBaseResponseV2.ErrorsBean bean = errors.get(0);
                    if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtils.showShortCentered(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError5(RestApiBaseResponseV2<ShippingAddressRes> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009437, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported || EditShippingAddressActivity.this.isDestroyed()) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.edit_defeat));
                } else if (response.getCode() != 0) {
                    List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                    if (!CollectionUtils.isListEmpty(errors)) {
                        RestApiBaseResponseV2.ErrorsBean bean = errors.get(0);
                        if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                            ToastUtils.showShortCentered(bean.getMessage());
                            return;
                        }
                    }
                    ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.edit_defeat));
                } else {
                    EditShippingAddressActivity.this.postOperateSuccess();
                    // For example, with orderId "A", source not "return" and both
                    // originalAddressId and address2's id equal to "5", no branch here is true, so
                    // the reply goes on to be bound to order "A". If address2's id were "7", the
                    // data would be posted on "edit_shipping_address" and the screen would close.
                    if ("return".equals(EditShippingAddressActivity.this.source) || TextUtils.isEmpty(EditShippingAddressActivity.this.orderId) || EditShippingAddressActivity.this.originalAddressId == null || !EditShippingAddressActivity.this.originalAddressId.equals(EditShippingAddressActivity.this.address2.getAddressId())) {
                        if (response.getData() != null) {
                            EventBus.getDefault().post(response.getData(), "edit_shipping_address");
                        }
                        EditShippingAddressActivity.this.finish();
                        return;
                    }
                    // The screen stays open here, and bindOrderAndAddress's reply decides whether
                    // it closes.
                    EditShippingAddressActivity.this.bindOrderAndAddress(response.getData());
                }
            }
        });
    }

    /**
     * Sends a delete for the given id; on code 0 it posts the same id on "delete_shipping_address"
     * so listeners can drop it, shows a success toast and closes.
     */
    private void deleteAddress(final String addressId) {
        if (PatchProxy.proxy(new Object[]{addressId}, this, changeQuickRedirect, false, 5009448, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(EditShippingAddressActivity.class, "deleteShippingAddress");
        // An empty id only logs a warning, and no request is made.
        if (TextUtils.isEmpty(addressId)) {
            AppLogger.warnForClass(EditShippingAddressActivity.class, "param error");
        } else {
            M01Application.getInstance3().getUserModel().getMetaApi().deleteAddress(addressId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseSubscriber<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(RestApiBaseResponseV2<Object> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009436, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported || EditShippingAddressActivity.this.isDestroyed()) {
                        return;
                    }
                    if (response == null) {
                        ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.delete_defeat));
                        return;
                    }
                    List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                    if (!CollectionUtils.isListEmpty(errors)) {
                        RestApiBaseResponseV2.ErrorsBean bean = errors.get(0);
                        if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                            ToastUtils.showShortCentered(bean.getMessage());
                        }
                    }
                }

                @Override
                public void onError5(RestApiBaseResponseV2<Object> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009435, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported || EditShippingAddressActivity.this.isDestroyed()) {
                        return;
                    }
                    if (response == null) {
                        ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.delete_defeat));
                    } else if (response.getCode() != 0) {
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        if (!CollectionUtils.isListEmpty(errors)) {
                            RestApiBaseResponseV2.ErrorsBean bean = errors.get(0);
                            if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                                ToastUtils.showShortCentered(bean.getMessage());
                                return;
                            }
                        }
                        ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.delete_defeat));
                    } else {
                        EditShippingAddressActivity.this.postOperateSuccess();
                        EventBus.getDefault().post(addressId, "delete_shipping_address");
                        ToastUtils.showShortCentered(EditShippingAddressActivity.this.getString(R.string.delete_success));
                        EditShippingAddressActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * The first call inflates the shared confirm-and-cancel layout at the dp_278 width and sets
     * the title, message, button texts and colours; later calls only show the existing dialog.
     */
    private void showDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.deleteDialog == null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            this.deleteDialog = new AmDialog(this, R.style.OrderDialog);
            this.deleteDialog.setContentLayout(this, R.layout.layout_common_confirm_and_cancel_dialog, width);
            ((TextView) this.deleteDialog.findViewById(R.id.tv_title)).setText(R.string.delete_address);
            TextView content = (TextView) this.deleteDialog.findViewById(R.id.tv_content);
            content.setText(R.string.delete_shipping_address_remind);
            content.setGravity(Gravity.CENTER);
            TextView cancel = (TextView) this.deleteDialog.findViewById(R.id.tv_cancel);
            cancel.setText(getResources().getString(R.string.cancel));
            cancel.setTextColor(getResources().getColor(R.color.order_green));
            TextView confirm = (TextView) this.deleteDialog.findViewById(R.id.tv_confirm);
            confirm.setText(getResources().getString(R.string.confirm));
            confirm.setTextColor(getResources().getColor(R.color.order_green));
            // The lambdas route to private methods, so both buttons go through the tracking call
            // and the proxy check.
            confirm.setOnClickListener(v -> onDeleteConfirmed(v));
            cancel.setOnClickListener(v -> onDeleteCancelled(v));
        }
        this.deleteDialog.show();
    }

    private void onDeleteConfirmed(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The tracking call above runs before the proxy check, so a tap is recorded even when the
        // body is skipped. Otherwise the dialog is dismissed before the delete request starts.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009453, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.deleteDialog.dismiss();
            deleteAddress(this.address2.getAddressId());
        }
    }

    private void onDeleteCancelled(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009452, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.deleteDialog.dismiss();
        }
    }

    /**
     * Attaches the saved address to the order as a ModifyBuyCarPlanReq carrying the city id,
     * address id and planId. On code 0 it posts the address on "select_shipping_address" and
     * closes.
     */
    private void bindOrderAndAddress(ShippingAddressRes selected) {
        if (PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 5009450, new Class[]{ShippingAddressRes.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(EditShippingAddressActivity.class, "bindOrderAndAddress");
        // Without an order id or returned address data, the bind is skipped; the screen stays open
        // and only logs.
        if (TextUtils.isEmpty(this.orderId) || selected == null) {
            AppLogger.debugForClass(EditShippingAddressActivity.class, "bindOrderAndAddress params error");
            return;
        }
        OrderAddressApi orderAddressApi = new OrderAddressApi();
        ModifyBuyCarPlanReq reqBean = new ModifyBuyCarPlanReq();
        AddressReqBean addressReqBean = new AddressReqBean();
        addressReqBean.setCityId(selected.getCityId());
        addressReqBean.setAddressId(selected.getAddressId());
        // The plan id from the Intent is sent as the id of the address request bean.
        addressReqBean.setId(this.planId);
        reqBean.setAddress(addressReqBean);
        orderAddressApi.bindAddressToOrder(this.orderId, reqBean, new BaseResponseSubscriber<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RestApiBaseResponseV2<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009440, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!CollectionUtils.isListEmpty(response.getErrors())) {
                    ToastUtils.showShort(response.getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onError5(RestApiBaseResponseV2<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009439, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Code 0 is treated as a successful bind; any other code shows the first error's
                // message, when the error list is not empty, and keeps the screen open.
                if (response.getCode() == 0) {
                    EventBus.getDefault().post(selected, "select_shipping_address");
                    EditShippingAddressActivity.this.finish();
                    return;
                }
                if (!CollectionUtils.isListEmpty(response.getErrors())) {
                    ToastUtils.showShort(response.getErrors().get(0).getMessage());
                }
            }
        });
    }

    // Deleting is offered only when this address is not the one passed in as the order's current address
    private boolean isAddressChanged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009443, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // For example, an originalAddressId of "5" and an address2 id of "7" give true, as does a
        // null originalAddressId; equal ids give false.
        return this.originalAddressId == null || !this.originalAddressId.equals(this.address2.getAddressId());
    }

    /**
     * Supplies address2 as the starting address for the base class.
     */
    @Override
    ShippingAddressRes getInitialAddress() {
        return this.address2;
    }
}
