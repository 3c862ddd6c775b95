/*
 * Provides typed access to the views of the dialog_webview layout: back and close icons, a loading
 * indicator, a title, a web layout holding the M01WebView, and the FrameLayout root. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and delegate to bind.
 * bind looks up six children in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. Every public factory first consults PatchProxy, and a
 * supported proxy result replaces the normal path. The containerLayout field and getRoot both
 * refer to the same root FrameLayout.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogWebviewBinding implements ViewBinding {

    /**
     * Static redirect passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root FrameLayout; bind casts the inflated root to this type, so the layout's root must
     * be a FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final IconFontImageView backView;

    @NonNull
    public final IconFontImageView closeView;

    /**
     * This is the root view itself, not a separate child, so it is always identical to getRoot().
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout webLayout;

    @NonNull
    public final M01WebView webView;

    /**
     * Private; bind is the only caller, and it calls only once all six looked-up children are
     * non-null.
     */
    private DialogWebviewBinding(@NonNull FrameLayout rootView,
            @NonNull IconFontImageView backView, @NonNull IconFontImageView closeView,
            @NonNull FrameLayout containerLayout, @NonNull LoadingView loadingView,
            @NonNull TextView titleView, @NonNull RelativeLayout webLayout,
            @NonNull M01WebView webView) {
        this.root = rootView;
        this.backView = backView;
        this.closeView = closeView;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.webLayout = webLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004838,new Class[]{LayoutInflater.class},DialogWebviewBinding.class);
        if(proxy.isSupported){
            return (DialogWebviewBinding)proxy.result;
        }
        // Delegates with no parent and attachToParent false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004839,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DialogWebviewBinding.class);
        if(proxy.isSupported){
            return (DialogWebviewBinding)proxy.result;
        }
        // Passing parent while not attaching lets the inflater size the root's layout params from
        // it; the following addView does the attaching. parent therefore must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebviewBinding bind(@NonNull View rootView) {
        // When the proxy reports isSupported, its result is returned and no view lookups run.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004840,new Class[]{View.class},DialogWebviewBinding.class);
        if(proxy2.isSupported){
            return (DialogWebviewBinding)proxy2.result;
        }
        // id tracks the lookup in progress, so at a break it holds the ID of the first child that
        // was not found.
        int id;
        // Lookups run in the order backView, closeView, loadingView, titleView, webLayout,
        // webView. For example, if titleView and webView are both absent, the block breaks at
        // titleView, webView is never searched, and the message names titleView.
        missingId: {
            id = R.id.backView;
            IconFontImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.closeView;
            IconFontImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The container is the root itself, so it is taken by a cast rather than a lookup and
            // cannot be missing; id is left unchanged by this step.
            FrameLayout containerLayout = (FrameLayout) rootView;

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.webLayout;
            RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            M01WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast a second time for the root field; both fields receive the same
            // FrameLayout.
            return new DialogWebviewBinding((FrameLayout) rootView, backView, closeView,
                    containerLayout, loadingView, titleView, webLayout, webView);
        }
        // The resource name, not the raw integer, is used so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
