/*
 * Declares the data-binding type for the web fragment layout, exposing its loading view, toolbar
 * and web view as typed fields. It extends ViewDataBinding rather than implementing ViewBinding,
 * so inflation and binding go through ViewDataBinding and DataBindingUtil. The non-deprecated
 * inflate and bind methods fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take a component. Only the non-deprecated methods check
 * PatchProxy.proxy first.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class ViewFragmentWebviewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LoadingView webLoadingView;

    @NonNull
    public final AmToolBar webTitleBarView;

    @NonNull
    public final M01WebView webView;

    /**
     * Passes the component, root and local field count to ViewDataBinding and stores the three
     * views without checking them for null.
     */
    public ViewFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingView webLoadingView, AmToolBar webTitleBarView, M01WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webLoadingView = webLoadingView;
        this.webTitleBarView = webTitleBarView;
        this.webView = webView;
    }

    @NonNull
    public static ViewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned as is. Otherwise the call goes to the two-argument
        // deprecated inflate with the default component, which inflates without a parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005997, new Class[]{LayoutInflater.class}, ViewFragmentWebviewBinding.class);
        if (result.isSupported) {
            return (ViewFragmentWebviewBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; attaching is left to
        // ViewDataBinding.inflateInternal, not done by hand.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005996, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewFragmentWebviewBinding.class);
        if (result.isSupported) {
            return (ViewFragmentWebviewBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Has no proxy check, so a supported PatchProxy result for the non-deprecated overloads cannot
     * change a direct call here.
     */
    @NonNull
    @Deprecated
    public static ViewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_fragment_webview under root with the given component and
        // returns the binding typed as this class.
        return ViewDataBinding.<ViewFragmentWebviewBinding>inflateInternal(inflater, R.layout.view_fragment_webview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewFragmentWebviewBinding>inflateInternal(inflater, R.layout.view_fragment_webview, null, false, component);
    }

    public static ViewFragmentWebviewBinding bind(@NonNull View view) {
        // A supported proxy result is returned as is; otherwise the view is bound with the default
        // component.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005998, new Class[]{View.class}, ViewFragmentWebviewBinding.class);
        if (result.isSupported) {
            return (ViewFragmentWebviewBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Has no proxy check. The cast applies to the binding that ViewDataBinding.bind returns for
     * view_fragment_webview.
     */
    @Deprecated
    public static ViewFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFragmentWebviewBinding)bind(component, view, R.layout.view_fragment_webview);
    }
}
