/*
 * Declares the data-binding class for R.layout.user_activity_setting_font, exposing a CheckBox and
 * an AmToolBar. The class is abstract, so the instance returned is a subclass built by the
 * data-binding runtime through the inherited inflateInternal and bind helpers. inflate,
 * inflateWithRoot and bind pass DataBindingUtil.getDefaultComponent() on to their component
 * variants. Those three methods first consult PatchProxy.proxy and return its supported result
 * instead, while the two component variants call the runtime directly with no proxy check.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class UserActivitySettingFontBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CheckBox fontCheckView;

    @NonNull

    public final AmToolBar toolbar;

    /**
     * Subclasses call this constructor, since the class is abstract. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public UserActivitySettingFontBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox fontCheckView, AmToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontCheckView = fontCheckView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static UserActivitySettingFontBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005960, new Class[]{LayoutInflater.class}, UserActivitySettingFontBinding.class);
        // When the proxy does not take the call, inflation goes through the default component with
        // no root.
        return proxyResult.isSupported ? (UserActivitySettingFontBinding)proxyResult.result : inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivitySettingFontBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5005959, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UserActivitySettingFontBinding.class);
        // This is the same path as inflate, but it keeps the caller's root and attach flag.
        return proxyResult.isSupported ? (UserActivitySettingFontBinding)proxyResult.result : inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivitySettingFontBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is inherited from ViewDataBinding. The cast relies on the runtime
        // mapping this layout id to a subclass of this type.
        return (UserActivitySettingFontBinding)inflateInternal(inflater, R.layout.user_activity_setting_font, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserActivitySettingFontBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the view is inflated unattached, and its XML layout
        // parameters are not applied.
        return (UserActivitySettingFontBinding)inflateInternal(inflater, R.layout.user_activity_setting_font, (ViewGroup)null, false, component);
    }

    
    public static UserActivitySettingFontBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005961, new Class[]{View.class}, UserActivitySettingFontBinding.class);
        return proxyResult.isSupported ? (UserActivitySettingFontBinding)proxyResult.result : bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivitySettingFontBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // This calls the inherited three-argument bind, not the one-argument bind above, so there
        // is no recursion.
        return (UserActivitySettingFontBinding)bind(component, view, R.layout.user_activity_setting_font);
    }
}
