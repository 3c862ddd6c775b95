/*
 * Holds typed references to the views of the activity_security_center layout: a switch, eight row
 * layouts, a toolbar and nine text labels, all of them required. bind looks each one up by id in a
 * fixed order and throws, naming the first id it could not find. Both inflate overloads inflate
 * the layout and end in bind. Field names differ from the layout ids, so the constructor maps each
 * parameter, named after its id, to its field. Every static entry point first lets PatchProxy take
 * over the call through changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SecurityCenterActivityBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.mSwitchCompat, the first id checked in bind.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    /**
     * Bound from R.id.rl_touch; the other row layouts come from rv_ ids instead.
     */
    @NonNull
    public final RelativeLayout touchLayout;

    @NonNull
    public final RelativeLayout authLayout;

    /**
     * Bound from R.id.rv_bind_weixin.
     */
    @NonNull
    public final RelativeLayout bindWeixinLayout;

    @NonNull
    public final RelativeLayout carBindLayout;

    @NonNull
    public final RelativeLayout loginOutLayout;

    @NonNull
    public final RelativeLayout loginPwdLayout;

    /**
     * Bound from R.id.rv_phone.
     */
    @NonNull
    public final RelativeLayout phoneLayout;

    /**
     * Bound from R.id.rv_setting_security, whose words appear in the opposite order in this field
     * name.
     */
    @NonNull
    public final RelativeLayout securitySettingLayout;

    /**
     * Bound from R.id.tb_setting.
     */
    @NonNull
    public final AmToolBar settingToolBar;

    @NonNull
    public final TextView authText;

    @NonNull
    public final TextView bindWeixinText;

    @NonNull
    public final TextView carBindText;

    @NonNull
    public final TextView loginOutText;

    @NonNull
    public final TextView loginPwdText;

    /**
     * Bound from R.id.tv_phone_num.
     */
    @NonNull
    public final TextView phoneNumText;

    /**
     * Bound from R.id.tv_security_pwd; unlike most labels, it has no row layout field with
     * matching words.
     */
    @NonNull
    public final TextView securityPwdText;

    /**
     * Bound from R.id.tv_setting_security.
     */
    @NonNull
    public final TextView securitySettingText;

    @NonNull
    public final TextView touchText;

    /**
     * The parameters are positional and many share a type, so the call at the end of bind must
     * list them in exactly this order. Swapping two RelativeLayout or TextView arguments still
     * compiles but stores the wrong views in the fields.
     */
    private SecurityCenterActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwitchCompat mSwitchCompat,
            @NonNull RelativeLayout rlTouch,
            @NonNull RelativeLayout rvAuth,
            @NonNull RelativeLayout rvBindWeixin,
            @NonNull RelativeLayout rvCarBind,
            @NonNull RelativeLayout rvLoginOut,
            @NonNull RelativeLayout rvLoginPwd,
            @NonNull RelativeLayout rvPhone,
            @NonNull RelativeLayout rvSettingSecurity,
            @NonNull AmToolBar tbSetting,
            @NonNull TextView tvAuth,
            @NonNull TextView tvBindWeixin,
            @NonNull TextView tvCarBind,
            @NonNull TextView tvLoginOut,
            @NonNull TextView tvLoginPwd,
            @NonNull TextView tvPhoneNum,
            @NonNull TextView tvSecurityPwd,
            @NonNull TextView tvSettingSecurity,
            @NonNull TextView tvTouch
    ) {
        this.rootView = rootView;
        this.switchCompat = mSwitchCompat;
        // Row fields drop the rl_ or rv_ prefix of their id and gain a Layout suffix, for example
        // rl_touch becomes touchLayout.
        this.touchLayout = rlTouch;
        this.authLayout = rvAuth;
        this.bindWeixinLayout = rvBindWeixin;
        this.carBindLayout = rvCarBind;
        this.loginOutLayout = rvLoginOut;
        this.loginPwdLayout = rvLoginPwd;
        this.phoneLayout = rvPhone;
        this.securitySettingLayout = rvSettingSecurity;
        this.settingToolBar = tbSetting;
        // Label fields drop the tv_ prefix and gain a Text suffix, for example tv_auth becomes
        // authText.
        this.authText = tvAuth;
        this.bindWeixinText = tvBindWeixin;
        this.carBindText = tvCarBind;
        this.loginOutText = tvLoginOut;
        this.loginPwdText = tvLoginPwd;
        this.phoneNumText = tvPhoneNum;
        this.securityPwdText = tvSecurityPwd;
        this.securitySettingText = tvSettingSecurity;
        this.touchText = tvTouch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityCenterActivityBinding bind(@NonNull View rootView) {
        // When PatchProxy reports the call as supported, its result is returned and none of the
        // lookups below run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004434, new Class[]{View.class}, SecurityCenterActivityBinding.class);
        if (result.isSupported) {
            return (SecurityCenterActivityBinding) result.result;
        }
        int id;
        // id is rewritten before each lookup, so after a break it holds the first id that
        // findChildViewById could not find among rootView's children. No later lookups run.
        missingId:
        {
            id = R.id.mSwitchCompat;
            SwitchCompat mSwitchCompat = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchCompat == null) {
                break missingId;
            }

            id = R.id.rl_touch;
            RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
            if (rlTouch == null) {
                break missingId;
            }

            id = R.id.rv_auth;
            RelativeLayout rvAuth = ViewBindings.findChildViewById(rootView, id);
            if (rvAuth == null) {
                break missingId;
            }

            id = R.id.rv_bind_weixin;
            RelativeLayout rvBindWeixin = ViewBindings.findChildViewById(rootView, id);
            if (rvBindWeixin == null) {
                break missingId;
            }

            id = R.id.rv_car_bind;
            RelativeLayout rvCarBind = ViewBindings.findChildViewById(rootView, id);
            if (rvCarBind == null) {
                break missingId;
            }

            id = R.id.rv_login_out;
            RelativeLayout rvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (rvLoginOut == null) {
                break missingId;
            }

            id = R.id.rv_login_pwd;
            RelativeLayout rvLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (rvLoginPwd == null) {
                break missingId;
            }

            id = R.id.rv_phone;
            RelativeLayout rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.rv_setting_security;
            RelativeLayout rvSettingSecurity = ViewBindings.findChildViewById(rootView, id);
            if (rvSettingSecurity == null) {
                break missingId;
            }

            id = R.id.tb_setting;
            AmToolBar tbSetting = ViewBindings.findChildViewById(rootView, id);
            if (tbSetting == null) {
                break missingId;
            }

            id = R.id.tv_auth;
            TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tv_bind_weixin;
            TextView tvBindWeixin = ViewBindings.findChildViewById(rootView, id);
            if (tvBindWeixin == null) {
                break missingId;
            }

            id = R.id.tv_car_bind;
            TextView tvCarBind = ViewBindings.findChildViewById(rootView, id);
            if (tvCarBind == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            id = R.id.tv_login_pwd;
            TextView tvLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPwd == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_security_pwd;
            TextView tvSecurityPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityPwd == null) {
                break missingId;
            }

            id = R.id.tv_setting_security;
            TextView tvSettingSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingSecurity == null) {
                break missingId;
            }

            id = R.id.tv_touch;
            TextView tvTouch = ViewBindings.findChildViewById(rootView, id);
            if (tvTouch == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException even after
            // all nineteen lookups have succeeded.
            return new SecurityCenterActivityBinding((LinearLayout) rootView, mSwitchCompat, rlTouch, rvAuth, rvBindWeixin, rvCarBind, rvLoginOut, rvLoginPwd, rvPhone, rvSettingSecurity, tbSetting, tvAuth, tvBindWeixin, tvCarBind, tvLoginOut, tvLoginPwd, tvPhoneNum, tvSecurityPwd, tvSettingSecurity, tvTouch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, for example one ending in
        // id/tv_touch when only the last label is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SecurityCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004432, new Class[]{LayoutInflater.class}, SecurityCenterActivityBinding.class);
        if (result.isSupported) {
            return (SecurityCenterActivityBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecurityCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for PatchProxy, while its declared type
        // stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004433, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SecurityCenterActivityBinding.class);
        if (result.isSupported) {
            return (SecurityCenterActivityBinding) result.result;
        }
        // Passing false and adding the view below keeps root as the inflated layout itself, which
        // bind needs; passing true would make inflate return parent instead.
        View root = inflater.inflate(R.layout.activity_security_center, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
