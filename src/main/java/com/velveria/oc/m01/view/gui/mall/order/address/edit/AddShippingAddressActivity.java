/*
 * Creates a new shipping address from a form, which can start prefilled from an order's address.
 * onCreate reads the intent extras, then initView fills the form and initData copies the order
 * address's region names and ids into the inherited address field, so the region dialog and the
 * request both start from that region. A confirm tap must pass the click throttle and the input
 * check. submitAddress then builds a request and calls addAddress on an IO thread, with the reply
 * handled on the main thread. On code 0 the screen broadcasts success, sends the new address back
 * to order selection when opened from an order, and closes.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.EditShippingAddressReq;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

import app.network3.BaseResponseSubscriber;

import java.util.List;

import org.simple.eventbus.EventBus;

import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/mall/address/add_shipping_address")
public class AddShippingAddressActivity extends BaseEditAddressActivity {
    /**
     * Each method here first calls PatchProxy with this field; when the result reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the add_shipping_address_from_order extra; it turns the default switch on and makes
     * a successful save post the new address back.
     */
    private boolean fromOrder = false;
    /**
     * May be null, in which case the form starts empty and initData does nothing.
     */
    private AddressBean orderAddress;
    /**
     * When true, the default switch starts checked.
     */
    private boolean firstAddress;
    /**
     * Copied onto the tag of the address posted back after a save; null when the parameter1 extra
     * is absent.
     */
    private String parameter;

    /**
     * Builds a ShippingAddressRes holding only the region names and ids of orderAddress.
     * chooseCity then opens the dialog at that region, and submitAddress sends those ids even if
     * the user never picks a region. Name, phone and street are not copied here; they live only in
     * the edit fields.
     */
    private void initData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009412, new Class[0], Void.TYPE).isSupported || orderAddress == null) {
            return;
        }

        address = new ShippingAddressRes();
        address.setProvinceName(orderAddress.getProvinceName());
        // Province and county ids become strings by appending an empty string, while the city id
        // is set as returned.
        address.setProvinceId(orderAddress.getProvinceId() + "");
        address.setCityName(orderAddress.getCityName());
        address.setCityId(orderAddress.getCityId());
        address.setCountyName(orderAddress.getCountyName());
        address.setCountyId(orderAddress.getCountyId() + "");
    }

    /**
     * The back arrow finishes the activity without saving, and the right-side callbacks do
     * nothing.
     */
    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009411, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mAmToolBar.setTitle(R.string.create_address);
        mAmToolBar.setNavOnClickListener(new AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009406, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AddShippingAddressActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImage2Click() {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009410, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        initTitleBar();
        // Starts on for a first address or when opened from an order, and off otherwise; the user
        // can still toggle it.
        mSthDefaultAddress.setChecked(firstAddress || fromOrder);
        // The delete row is hidden because no saved address exists yet on this screen.
        mFlDeleteAddress.setVisibility(View.GONE);

        mEtName.setFocusable(true);
        mEtName.setFocusableInTouchMode(true);
        mEtName.requestFocus();

        if (orderAddress != null) {
            mEtName.setText(orderAddress.getContactName());
            // Moves the cursor to the end of the prefilled name.
            mEtName.setSelection(mEtName.getText().length());
            mEtPhone.setText(orderAddress.getMobile());
            mEtStreet.setText(orderAddress.getAddress());
            mTvCity.setText(orderAddress.getProvinceName() + orderAddress.getCityName() + orderAddress.getCountyName());

            // The phone focus listener is attached only for a prefilled form, since it only acts
            // on prefilled phone text.
            mEtPhone.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChanged(view, hasFocus));
        }

        // Sets the confirm styling for the starting state: grey for an empty form, blue only when
        // all four fields already have text.
        updateConfirmButton();
    }

    /**
     * On gaining focus, phone text that contains an asterisk is emptied, so such a value must be
     * retyped before it can be sent. Text without one, and losing focus, leave the field as it is.
     */
    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009415, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            if (mEtPhone.getText().toString().contains("*")) {
                mEtPhone.setText("");
            }
        }
    }

    /**
     * Collects the trimmed form values into an EditShippingAddressReq, with isDefault 1 when the
     * switch is on and 0 otherwise. Region ids come from address, which initData or the city
     * dialog sets; while it is null, no region ids are set on the request.
     */
    private void submitAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(EditShippingAddressActivity.class, "editShippingAddress");
        EditShippingAddressReq req = new EditShippingAddressReq();

        req.setAddress(mEtStreet.getText().toString().trim());
        req.setContactName(mEtName.getText().toString().trim());
        req.setContactTel(mEtPhone.getText().toString().trim());
        req.setIsDefault(mSthDefaultAddress.isChecked() ? 1 : 0);

        ShippingAddressRes currentAddress = address;
        if (currentAddress != null) {
            req.setProvinceId(currentAddress.getProvinceId());
            req.setCountyId(address.getCountyId());
            req.setCityId(address.getCityId());
        }

        // The call runs on Schedulers.io and its callbacks are delivered on the main thread, so
        // they can touch views and show toasts.
        M01Application.getInstance3().getUserModel().getMetaApi().addAddress(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<ShippingAddressRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError5(RestApiBaseResponseV2<ShippingAddressRes> res) {

                        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5009407, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The reply can arrive after the screen has been destroyed; nothing is
                        // shown then.
                        if (AddShippingAddressActivity.this.isDestroyed()) {
                            return;
                        }

                        if (res == null) {
                            ToastUtils.showShortCentered(AddShippingAddressActivity.this.getString(R.string.add_defeat));
                            return;
                        }

                        if (res.getCode() == 0) {
                            //调用接口成功，无异常
                            AddShippingAddressActivity.this.postOperateSuccess();
                            // The success broadcast goes out for every code 0 reply, but only a
                            // screen opened from an order tags the returned address with parameter
                            // and posts it on select_shipping_address.
                            if (AddShippingAddressActivity.isFromOrder(AddShippingAddressActivity.this)) {
                                ShippingAddressRes shippingAddressRes = res.getData();
                                shippingAddressRes.setTag(AddShippingAddressActivity.getParameter(AddShippingAddressActivity.this));

                                EventBus.getDefault().post(shippingAddressRes, "select_shipping_address");
                            }
                            AddShippingAddressActivity.this.finish();
                        } else {
                            //调用接口成功，提示服务异常
                            List<RestApiBaseResponseV2.ErrorsBean> errors = res.getErrors();
                            // For any other code, the first error's message is shown if it is
                            // non-empty. Otherwise the generic add_defeat text is shown; for
                            // example, a first error with an empty message falls through to it.
                            if (!CollectionUtils.isListEmpty(errors)) {
                                RestApiBaseResponseV2.ErrorsBean errorsBean = errors.get(0);
                                if (errorsBean != null && !TextUtils.isEmpty(errorsBean.getMessage())) {
                                    ToastUtils.showShortCentered(errorsBean.getMessage());
                                    return;
                                }
                            }
                            ToastUtils.showShortCentered(AddShippingAddressActivity.this.getString(R.string.add_defeat));
                        }
                    }

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<ShippingAddressRes> res) {

                        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5009408, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // After the same destroyed and null checks, this callback only shows the
                        // first non-empty error message; it neither broadcasts nor closes the
                        // screen.
                        if (AddShippingAddressActivity.this.isDestroyed()) {
                            return;
                        }

                        if (res == null) {
                            //调用接口失败
                            ToastUtils.showShortCentered(AddShippingAddressActivity.this.getString(R.string.add_defeat));
                            return;
                        }
                        List<RestApiBaseResponseV2.ErrorsBean> errors = res.getErrors();
                        if (!CollectionUtils.isListEmpty(errors)) {
                            RestApiBaseResponseV2.ErrorsBean errorsBean = errors.get(0);
                            if (errorsBean != null && !TextUtils.isEmpty(errorsBean.getMessage())) {
                                ToastUtils.showShortCentered(errorsBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Routed here from the confirm view by the view binding. Invalid input only greys the button
     * without disabling it, so validity is checked again here. Taps that ClickUtils.isClickAllowed
     * rejects are dropped before that check.
     */
    @OnClick({9019})
    public void OnClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009413, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!isInputValid()) {
            return;
        }
        submitAddress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009409, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run first, because it sets the layout, binds the views and attaches the text
        // watchers that initView relies on.
        super.onCreate(savedInstanceState);
        // The extras are read before initView because it uses all four of them.
        fromOrder = getIntent().getBooleanExtra("add_shipping_address_from_order", false);
        orderAddress = (AddressBean) getIntent().getSerializableExtra("add_shipping_address_order_address");
        firstAddress = getIntent().getBooleanExtra("add_first_shipping_address", false);
        parameter = getIntent().getStringExtra("parameter1");

        initView();
        initData();
    }

    /**
     * Static accessors that read a given instance's private fields; the response subscriber uses
     * them.
     */
    static boolean isFromOrder(AddShippingAddressActivity activity) {
        return activity.fromOrder;
    }

    static String getParameter(AddShippingAddressActivity activity) {
        return activity.parameter;
    }

    /**
     * A blank form has no starting region, so chooseCity passes null to the dialog while address
     * is still unset.
     */
    @Override
    ShippingAddressRes getInitialAddress() {
        return null;
    }
}
