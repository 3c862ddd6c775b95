/*
 * Declares typed handles for four views of the ble_activity_bg_setting_web layout and the static
 * factories that produce a binding. inflate(LayoutInflater), the three-argument inflate and
 * bind(View) first pass their arguments to PatchProxy.proxy and return its cast result when
 * isSupported is set. Otherwise they add DataBindingUtil.getDefaultComponent() and call a
 * deprecated overload. Those overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id, which build a concrete subclass whose constructor fills
 * the final view fields once.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleActivityBgSettingWebBinding extends ViewDataBinding {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout scrollView;

    @NonNull
    public final TextView titleView;

    /**
     * Receives the views that the subclass constructor took from its mapped view array; the fields
     * are final, so a binding keeps these exact views for its lifetime.
     */
    public BleActivityBgSettingWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, LinearLayout rootLayout, LinearLayout scrollView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    @NonNull
    public static BleActivityBgSettingWebBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013222, new Class[]{LayoutInflater.class}, BleActivityBgSettingWebBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityBgSettingWebBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BleActivityBgSettingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, while Boolean.TYPE in the
        // type array records the declared parameter.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013221, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleActivityBgSettingWebBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityBgSettingWebBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleActivityBgSettingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes straight to inflateInternal with no proxy check, so only the non-deprecated entry
        // points can be redirected.
        return (BleActivityBgSettingWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_bg_setting_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BleActivityBgSettingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachToRoot mean the inflated layout is returned
        // unattached.
        return (BleActivityBgSettingWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_bg_setting_web, null, false, component);
    }

    public static BleActivityBgSettingWebBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013223, new Class[]{View.class}, BleActivityBgSettingWebBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityBgSettingWebBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleActivityBgSettingWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one; the layout id tells
        // ViewDataBinding which layout the view is expected to hold.
        return (BleActivityBgSettingWebBinding) ViewDataBinding.bind(component, view, R.layout.ble_activity_bg_setting_web);
    }
}
