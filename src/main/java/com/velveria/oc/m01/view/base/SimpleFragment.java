/*
 * Base fragment on top of LazyVisibilityFragment. Once the view exists it inflates getLayoutId2(),
 * binds ButterKnife views and registers with the default EventBus, and it undoes both when the
 * view is destroyed. It keeps its own resumed flag and calls initLazyView the first time
 * onVisibilityChanged reports the fragment visible. Lifecycle steps are logged through AppLogger
 * with the class name. Each override first offers the call to PatchProxy and returns early if a
 * redirect handles it, which also skips the super call.
 */
package com.velveria.oc.m01.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsania.base.base.LazyVisibilityFragment;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

public abstract class SimpleFragment extends LazyVisibilityFragment {

    /**
     * 布局根View
     */
    protected View rootView;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttach together with context; no override clears either, so both stay set after
     * detach.
     */
    protected Activity activity;

    protected Context context;

    /**
     * Set only when onViewCreated gets a non-null view.
     */
    private Unbinder unbinder;

    /**
     * Prefix for each lifecycle log line, followed by the class name.
     */
    private String logTag = "SimpleFragment ";

    /**
     * Set after the super call in onResume and cleared after the super call in onPause.
     */
    private boolean resumed = false;

    /**
     * Tells whether the fragment sits between onResume and onPause, as this class records it.
     */
    public boolean isResumed2() {
        return resumed;
    }

    /**
     * 页面布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId2();

    /**
     * 首次可见时初始化视图操作
     */
    public abstract void initLazyView();

    /**
     * Set when the first visible callback runs initLazyView; this class never resets it, so a view
     * rebuilt later does not get initLazyView again.
     */
    protected boolean lazyLoaded = false;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5007087, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onLazyInitView(savedInstanceState);
        AppLogger.debugFormat(logTag + getClass().getName() + " onLazyInitView");
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007080, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat(logTag + getClass().getName() + " onAttach");
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5007081, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // An exception from super.onCreate is logged and swallowed, so creation goes on.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.errorConfigured(getClass().getSimpleName(), e.toString(), ErrorLogWriter.getInstance());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5007082, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        try {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied against container. On any inflation error the method returns null, which
            // leaves the fragment without a view, so onViewCreated is not called.
            rootView = inflater.inflate(
                    getLayoutId2(), null);
            AppLogger.debugFormat(logTag + getClass().getName() + " onCreateView");
        } catch (Exception e) {
            String msg = e.getLocalizedMessage();
            AppLogger.errorForClass(SimpleFragment.class, "SimpleFragment onCreateView exception" + msg);
            rootView = null;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The unbind and the EventBus unregister pair with the bind and the register in
        // onViewCreated.
        super.onDestroyView();
        AppLogger.debugFormat(logTag + getClass().getName() + " onDestroyView");
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007088, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        AppLogger.debugFormat(logTag + getClass().getName() + " hidden" + hidden);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        resumed = false;

        AppLogger.debugFormat(logTag + getClass().getSimpleName() + " onPause");

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        resumed = true;

        AppLogger.debugFormat(logTag + getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5007083, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        AppLogger.debugFormat(logTag + getClass().getName() + " onViewCreated");
        if (null != view) {
            unbinder = ButterKnife.bind(this, view);
        }
        // Registers on every view creation, and the unregister in onDestroyView keeps
        // registrations balanced when the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007089, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat(logTag + getClass().getName() + " onFragmentVisibleChanged" + isVisible);

        // Example: the first true calls initLazyView; a later false and then true only logs,
        // because lazyLoaded is already true.
        if (isVisible && !lazyLoaded) {
            lazyLoaded = true;
            initLazyView();
        }
    }
}
