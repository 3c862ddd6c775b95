/*
 * Fragment base that collects RxJava 2 Disposables and RxJava 1 Subscriptions registered by
 * subclasses and hands them to a DefaultHttpSubscriberHandler, so they can be released together.
 * The handler is created in onAttach and told to clear everything in onDestroyView, which ties
 * pending requests to the view's lifetime. Every add, remove and clear call forwards to the
 * handler inside a try/catch, so exceptions from the handler are printed rather than passed to the
 * caller. As in the other base classes, each method first asks PatchProxy and skips its body when
 * the result is supported.
 */
package com.jalsania.base.base;

import android.app.Activity;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscription;

import handler.DefaultHttpSubscriberHandler;

/**
 * Fragment 基类，实现了 {@link HttpDisposableManager} 接口，在 Fragment 生命周期中统一管理 {@link Disposable}
 */
public class HttpDisposableFragment extends SupportFragment implements HttpDisposableManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttach; before that it is null, so forwarding calls throw NullPointerException,
     * which the catch blocks print and swallow.
     */
    private HttpDisposableManager httpListener;

    @Override
    public void onAttach(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5019840, new Class[]{Activity.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onAttach(activity);
        // A fresh handler on every attach; one from an earlier attach is simply replaced.
        httpListener = new DefaultHttpSubscriberHandler();
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019841, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases everything the handler tracks once the view is destroyed; the handler itself is
        // kept until the next attach replaces it.
        clearAllHttpDisposable();
    }

    /**
     * 添加管理 {@link Disposable}
     *
     * @param disposable {@link Disposable}
     */
    @Override
    public void addHttpDisposable(Disposable disposable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5019842, new Class[]{Disposable.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
                httpListener.addHttpDisposable(disposable);
        }
        catch (Exception e){
                e.printStackTrace();
        }
    }

    /**
     * remove {@link Disposable}
     */
    @Override
    public void remoteHttpDisposable(Disposable disposable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5019843, new Class[]{Disposable.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            httpListener.remoteHttpDisposable(disposable);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * add {@link Subscription}
     */
    @Override
    public void addHttpDisposable(Subscription subscription) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscription}, this, changeQuickRedirect, false, 5019844, new Class[]{Subscription.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            // The Subscription overloads route RxJava 1 subscriptions to the same handler as the
            // Disposable ones.
            httpListener.addHttpDisposable(subscription);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * remove {@link Subscription}
     */
    @Override
    public void remoteHttpDisposable(Subscription subscription) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscription}, this, changeQuickRedirect, false, 5019845, new Class[]{Subscription.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            httpListener.remoteHttpDisposable(subscription);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清除所有 {@link Disposable}
     */
    @Override
    public void clearAllHttpDisposable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019846, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            httpListener.clearAllHttpDisposable();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exposes the handler created in onAttach; returns null before the first attach.
     */
    public HttpDisposableManager getHttpListener() {
        return httpListener;
    }
}
