/*
 * Binds web_pdf_activity, a LinearLayout root with a required M01WebView and a required
 * LoadingView. inflate inflates the layout detached, optionally attaches it to a parent, and calls
 * bind. bind looks up the two children in turn and throws with the first missing ID. Each static
 * entry point first consults PatchProxy with changeQuickRedirect and returns its result when
 * isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WebPdfBinding implements ViewBinding {


    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final M01WebView amWebLoading;

    @NonNull
    public final LoadingView loadingView;

    private WebPdfBinding(@NonNull LinearLayout rootView, @NonNull M01WebView amWebLoading,
                          @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.amWebLoading = amWebLoading;
        this.loadingView = loadingView;
    }

    @NonNull
    public static WebPdfBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5006024, new Class[] {LayoutInflater.class},
                WebPdfBinding.class);
        if (proxyResult.isSupported) {
            return (WebPdfBinding) proxyResult.result;
        }
        // Same as inflate(inflater, null, false), so the root is neither given parent layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPdfBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006025,
                new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WebPdfBinding.class);
        if (proxyResult.isSupported) {
            return (WebPdfBinding) proxyResult.result;
        }
        // Unattached inflation keeps the returned view as the layout root, which bind needs.
        View root = inflater.inflate(R.layout.web_pdf_activity, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPdfBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5006026, new Class[] {View.class},
                WebPdfBinding.class);
        if (proxyResult.isSupported) {
            return (WebPdfBinding) proxyResult.result;
        }
        // id tracks the latest lookup. If loading_view is absent, id is R.id.loading_view when the
        // block is left, and the message names it.
        int id;
        missingId:
        {
            id = R.id.am_web_loading;
            M01WebView amWebLoading = (M01WebView) ViewBindings.findChildViewById(rootView, id);
            if (amWebLoading != null) {
                id = R.id.loading_view;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    // The root is cast to LinearLayout, so any other root type throws
                    // ClassCastException.
                    return new WebPdfBinding((LinearLayout) rootView, amWebLoading, loadingView);
                }
                break missingId;
            }
        }
        // getResourceName converts the ID into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
