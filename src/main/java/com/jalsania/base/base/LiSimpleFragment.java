/*
 * Serves as a base fragment that inflates the layout id a subclass returns from getLayoutId, binds
 * ButterKnife to that view and keeps the fragment registered on the default EventBus from
 * onViewCreated until onDestroyView. onActivityCreated sets created and then calls the subclass's
 * onPageReady. onResume and onPause switch isAlive, which isActive reports. Each overridden
 * lifecycle method first passes its arguments to PatchProxy.proxy with changeQuickRedirect; when
 * the result reports isSupported, the method returns at once and skips its own body, including the
 * super call.
 */
package com.jalsania.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类：加载布局、绑定ButterKnife，并在视图存在期间注册EventBus
 */
public abstract class LiSimpleFragment extends LazyVisibilityFragment {
    /**
     * Static, so one value is shared by all instances and is handed to every PatchProxy.proxy call
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Activity activity;
    public View rootView;
    private Unbinder unbinder;
    protected Context context;
    /**
     * Becomes true only in onActivityCreated and is never reset in this class.
     */
    protected boolean created = false;

    /**
     * Read through getPageTag, which turns null into an empty string, so callers never see null.
     */
    private String m02PageTag;

    private boolean isAlive = false;

    /**
     * 处于onResume与onPause之间时返回true
     */
    public boolean isActive() {
        return isAlive;
    }

    @Deprecated
    public void setPageTag(String pageTag) {
        this.m02PageTag = pageTag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When the proxy handles the call, neither super nor onPageReady runs and created stays
        // false.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019871, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        created = true;
        // Runs after created is set and after super.onActivityCreated, so onPageReady already sees
        // created as true.
        onPageReady();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5019864, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity; both fields are set before super.onAttach runs.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019865, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5019866, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            // A supported proxy result replaces inflation entirely and is returned as the
            // fragment's view.
            return (View) proxy.result;
        }
        try {
            // Inflating with a null parent means the layout root's layout params are not resolved
            // against the container.
            rootView = inflater.inflate(getLayoutId(), null);
        } catch (Exception e) {
            // On failure rootView is cleared, so no view is returned.
            rootView = null;
            AppLogger.errorFormat("LiSimpleFragment onCreateView exception" + e.getLocalizedMessage());
        }
        // Can be null after a failed inflation, in which case the fragment has no view.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5019867, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife is bound only to a non-null view, which is why onDestroyView checks unbinder
        // for null before unbinding.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        // Registration is paired with the unregister in onDestroyView, so the fragment receives
        // events only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Set after super.onResume returns, so isActive reads false while the superclass is still
        // resuming.
        isAlive = true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        isAlive = false;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Balances the register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Deprecated
    public String getPageTag() {
        return m02PageTag == null ? "" : m02PageTag;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is passed to the proxy as a byte, 1 for hidden and 0 for shown.
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5019872, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 父类回调完成后调用
     */
    public abstract void onPageReady();

    /**
     * 返回要加载的布局资源id
     */
    public abstract int getLayoutId();
}
