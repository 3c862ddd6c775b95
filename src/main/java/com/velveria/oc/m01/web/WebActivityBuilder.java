/*
 * Collects launch options for the web page activity in a Bundle and starts it through ARouter at
 * the route in WebConstants.ActivityPath. Each with method stores one extra and returns the same
 * builder so calls can be chained. navigate then routes with fade transitions and, when a non-zero
 * start code is present and the builder holds an Activity, asks for a result. It clears the bundle
 * and context afterwards, so each builder launches at most once and later navigate calls do
 * nothing.
 */
package com.velveria.oc.m01.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.preview.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

/**
 * webview工厂
 */
public class WebActivityBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in both constructors and nulled by navigate; keys follow WebConstants.BundleKeys,
     * with title and web_url written as literals of the same text as titleKey and webUrlKey.
     */
    private Bundle extras;
    /**
     * Null when the builder comes from the no-argument newBuilder, in which case navigate always
     * takes a plain navigation path without a result.
     */
    private Context context;

    private WebActivityBuilder(@NonNull Context context) {
        this.context = context;
        this.extras = new Bundle();
    }

    private WebActivityBuilder() {
        this.extras = new Bundle();
    }

    public static WebActivityBuilder newBuilder(@NonNull Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5012099, new Class[]{Context.class}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        return new WebActivityBuilder(context);
    }

    public static WebActivityBuilder newBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5012100, new Class[0], WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        return new WebActivityBuilder();
    }

    public WebActivityBuilder withTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5012101, new Class[]{String.class}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        this.extras.putString("title", title);
        return this;
    }

    public WebActivityBuilder withUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5012102, new Class[]{String.class}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        this.extras.putString("web_url", url);
        return this;
    }

    public WebActivityBuilder withCache(boolean cache) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0, while the declared parameter
        // type stays boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(cache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012103, new Class[]{Boolean.TYPE}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        this.extras.putBoolean(WebConstants.BundleKeys.webCacheKey, cache);
        return this;
    }

    public WebActivityBuilder withWebviewClose(boolean close) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012104, new Class[]{Boolean.TYPE}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        this.extras.putBoolean(WebConstants.BundleKeys.webviewCloseKey, close);
        return this;
    }

    public WebActivityBuilder withUrlType(String webUrlType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webUrlType}, this, changeQuickRedirect, false, 5012105, new Class[]{String.class}, WebActivityBuilder.class);
        if (proxy.isSupported) {
            return (WebActivityBuilder) proxy.result;
        }
        // The URL type is stored under the generic parameter1Key, so another value put under that
        // key would replace it.
        this.extras.putString(WebConstants.BundleKeys.parameter1Key, webUrlType);
        return this;
    }

    /** Where the page was opened from (e.g. "1" reserve a test drive, "2" learn and order). */
    public WebActivityBuilder withSource(String source) {
        // Uses the literal key source, which has no counterpart in WebConstants.
        this.extras.putString("source", source);
        return this;
    }

    public void navigate() {
        // A null bundle means navigate has already run, so a repeat call returns here without
        // launching.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012106, new Class[0], Void.TYPE).isSupported || this.extras == null) {
            return;
        }
        if (this.extras != null) {
            // The start code defaults to 0, and 0 selects plain navigation with no result
            // requested.
            int startCode = this.extras.getInt(WebConstants.BundleKeys.webStartCodeKey, 0);
            // Example: code 3 with an Activity context calls navigation(activity, 3), so the
            // result returns to that activity with request code 3; with a non-Activity context the
            // code is not used.
            if (startCode != 0) {
                Context context = this.context;
                if (context != null) {
                    if (context instanceof Activity) {
                        ARouter.getInstance().build(WebConstants.ActivityPath.webActivityPath).withTransition(R.anim.fade_in, R.anim.fade_out).with(this.extras).navigation((Activity) this.context, startCode);
                    } else {
                        ARouter.getInstance().build(WebConstants.ActivityPath.webActivityPath).withTransition(R.anim.fade_in, R.anim.fade_out).with(this.extras).navigation();
                    }
                } else {
                    ARouter.getInstance().build(WebConstants.ActivityPath.webActivityPath).withTransition(R.anim.fade_in, R.anim.fade_out).with(this.extras).navigation();
                }
            } else {
                ARouter.getInstance().build(WebConstants.ActivityPath.webActivityPath).withTransition(R.anim.fade_in, R.anim.fade_out).with(this.extras).navigation();
            }
        }
        // Dropping both references after launching makes the builder single-use and stops it from
        // holding on to the Context.
        this.extras = null;
        this.context = null;
    }
}
