/*
 * Binds the views of the user_activity_web layout, a FrameLayout root that holds a LoadingView and
 * a LiLoginWebView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the two children by ID and builds the binding. The one-argument overload inflates
 * without a parent. Each static method first asks PatchProxy.proxy and returns that result instead
 * when it reports the call as supported.
 */
package app.user.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.business.usercomponent.web.LiLoginWebView;
import com.velveria.oc.business.user.R;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityWebBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LoadingView loadingView;
    /**
     * This is the same object as the root, exposed under its own name.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LiLoginWebView webView;
    @NonNull
    private final FrameLayout root;

    /**
     * Only bind calls this, and only after both child views have been found.
     */
    private UserActivityWebBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView, @NonNull FrameLayout container, @NonNull LiLoginWebView webView) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.container = container;
        this.webView = webView;
    }

    @NonNull
    public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000087, new Class[]{LayoutInflater.class}, UserActivityWebBinding.class);
        if (proxy.isSupported) {
            return (UserActivityWebBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000088, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UserActivityWebBinding.class);
        if (proxy.isSupported) {
            return (UserActivityWebBinding) proxy.result;
        }
        // The layout is always inflated unattached and is added by hand only when attachToParent
        // is true. Passing true with a null parent therefore fails with a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.user_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityWebBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000089, new Class[]{View.class}, UserActivityWebBinding.class);
        if (proxy.isSupported) {
            return (UserActivityWebBinding) proxy.result;
        }
        int id = R.id.loadingLayout;
        // findChildViewById searches the root's children. The loading view is checked first and
        // then the web view, and a missing one raises a NullPointerException that names its
        // resource.
        LoadingView loadingLayout = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            // The root itself is cast to FrameLayout and used as the container, so a layout with
            // another root type throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;
            int id2 = R.id.webView;
            LiLoginWebView webView = (LiLoginWebView) ViewBindings.findChildViewById(rootView, id2);
            if (webView != null) {
                return new UserActivityWebBinding((FrameLayout) rootView, loadingLayout, container, webView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
