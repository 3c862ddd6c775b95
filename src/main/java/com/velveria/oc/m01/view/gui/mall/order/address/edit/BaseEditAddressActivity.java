/*
 * Base screen for editing a shipping address; subclasses supply getInitialAddress and their own
 * confirm handling. onCreate sets the shared layout, binds the views, registers with EventBus and
 * attaches a watcher to the name, phone and street fields. Every edit re-runs isInputValid to
 * restyle the confirm button. Tapping the city row hides the keyboard and opens
 * SelectShippingCityDialog, whose pick is stored in address and shown as text. onDestroy
 * unregisters and unbinds.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalsania.base.utils.StatusBarUtils;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.base.CommonBaseActivity;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectShippingCityDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.simple.eventbus.EventBus;

import logging3.AppLogger;

public abstract class BaseEditAddressActivity extends CommonBaseActivity {
    /**
     * Each method here returns early when the PatchProxy call on this field reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(8813)
    AmToolBar mAmToolBar;
    private Unbinder unbinder;

    @BindView(8988)
    TextView mTvCity;

    @BindView(7119)
    EditText mEtStreet;

    @BindView(7111)
    EditText mEtName;

    @BindView(7112)
    EditText mEtPhone;

    @BindView(8707)
    Switch mSthDefaultAddress;

    @BindView(7215)
    FrameLayout mFlDeleteAddress;

    @BindView(9019)
    TextView mTvConfirm;

    /**
     * The region currently chosen, null until a subclass or the dialog sets it; validation looks
     * at mTvCity's text, not at this field.
     */
    protected ShippingAddressRes address;

    /**
     * One watcher instance is shared by the name, phone and street fields. The city text is not
     * watched, so updateAddress restyles the button itself.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5009418, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            BaseEditAddressActivity.this.updateConfirmButton();
        }
    };

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mEtName.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtStreet.addTextChangedListener(textWatcher);

        mEtName.setOnEditorActionListener(((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent)));
    }

    /**
     * Returns true, marking the event handled, only for a key event whose code is Enter; any other
     * action returns false and keeps the default handling.
     */
    private static boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(i), keyEvent}, null, changeQuickRedirect, true, 5009429, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // IME actions may arrive without a key event
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    @OnClick({7731})
    public void chooseCity(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009425, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is closed before the dialog opens.
        hideKeyboard();

        SelectShippingCityDialog city;
        // The dialog starts from the current address, or from getInitialAddress when none is set
        // yet.
        if (address == null) {
            city = SelectShippingCityDialog.newInstance(getInitialAddress());
        } else {
            city = SelectShippingCityDialog.newInstance(address);
        }
        city.show(getSupportFragmentManager(), "");
        // Each region the dialog delivers goes to updateAddress.
        city.setListener(res -> updateAddress(res));
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // requireNonNull throws when no view has focus or the service is missing; the
            // exception is caught and logged, so the city dialog still opens.
            Objects.requireNonNull(((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            AppLogger.debug("关闭输入法异常", e.toString());
        }

    }

    /**
     * Replaces address with the pick and shows the province, city and county names joined with no
     * separator; names A, B and C give "ABC". It then restyles the button, since the city text
     * counts toward validity.
     */
    private void updateAddress(ShippingAddressRes address2) {
        if (PatchProxy.proxy(new Object[]{address2}, this, changeQuickRedirect, false, 5009428, new Class[]{ShippingAddressRes.class}, Void.TYPE).isSupported) {
            return;
        }
        address = address2;
        StringBuilder sb = new StringBuilder();
        sb.append(address2.getProvinceName());
        sb.append(address2.getCityName());
        sb.append(address2.getCountyName());

        mTvCity.setText(sb.toString());

        updateConfirmButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009419, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views, and binding must happen
        // before initListener attaches to them; the Unbinder is kept for onDestroy.
        setContentView(R.layout.activity_edit_address);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mEtName.setHorizontallyScrolling(true);

        initListener();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        // Nulls the bound view fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void setStatusBar() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    /**
     * True only when the city text, street, name and phone are all non-empty after trimming; a
     * street of only spaces fails. No format check is made on the phone.
     */
    public boolean isInputValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009424, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(mTvCity.getText().toString().trim()) || TextUtils.isEmpty(mEtStreet.getText().toString().trim()) || TextUtils.isEmpty(mEtName.getText().toString().trim()) || TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            return false;
        } else {
            return true;
        }
    }

    public void postOperateSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners are picked by the operate_shipping_address_success tag; the payload carries no
        // data.
        EventBus.getDefault().post("", "operate_shipping_address_success");
    }

    /**
     * Only restyles the button and never disables it, so click handlers must call isInputValid
     * again before acting.
     */
    public void updateConfirmButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInputValid()) {
            // White text on the blue background.
            mTvConfirm.setTextColor(Color.WHITE);
            mTvConfirm.setBackgroundResource(R.drawable.bg_blue_corner_22_5);
            return;
        }
        mTvConfirm.setTextColor(ContextCompat.getColor(this, R.color.gray_cc));
        mTvConfirm.setBackgroundResource(R.drawable.bg_gray_corner_22_5);
    }

    /**
     * The region the dialog starts from while address is null; it may return null.
     */
    abstract ShippingAddressRes getInitialAddress();
}
