/*
 * Activity base that builds the screen from either a layout id or a root view, binds views with
 * ButterKnife, registers with EventBus and then hands control to subclass hooks. onCreate fixes
 * the order: content view, optional server notice over the decor view, hardware acceleration,
 * setStatusBar, view binding, EventBus registration, onViewCreated and finally initEventAndData.
 * It also owns a loading dialog that can be shown or hidden directly or through tagged EventBus
 * events, and an isForeground flag, cleared in onPause and set in onResume, that keeps the dialog
 * from being shown in the background. Each method first offers the call to PatchProxy and returns
 * early when the result is supported.
 */
package com.jalsania.base.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsania.base.R;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjNoticeConfigBean;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.ServerNoticeView;
import com.jalsania.base.widget.alertview.AlertView;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description: 想要在保持尽可能简洁的状态下, 又要满足需求的基类
 */

public abstract class LiSimpleActivity extends BaseSupportActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否可见
     */
    private boolean isForeground = true;
    /**
     * 当前上下文
     */
    protected Activity mContext;
    /**
     * 显示加载中的弹窗
     */
    public LoadingDialog mLoginAmLoadingDialog;
    /**
     * Built once by showLoginLoading and reused; each call still creates a new dialog from it.
     */
    private LoadingDialog.Builder mLoginLoadBuilder;

    /**
     * 用于埋点记录页面信息
     */
    public TrackerModel mTrackerModel;

    private Unbinder mUnBinder;
    private AlertView alertView;

    public void setStatusBar() {

    }

    /**
     * 在此加载布局
     *
     * @return 布局资源id
     */
    public abstract int getLayout();

    /**
     * 初始化事件
     */
    public abstract void initEventAndData();

    /**
     * Alternative to getLayout; used only when getLayout returns 0.
     */
    public View getRootView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019851, new Class[]{Bundle.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        int layout = getLayout();
        View rootView = getRootView();
        // With neither a layout id nor a root view there is nothing to show, so the activity logs
        // its class and finishes before binding or registering anything.
        if (0 == layout && null == rootView) {
            AppLogger.errorFormat(this.getClass() + "布局文件为空");
            finish();
            return;
        }
        mTrackerModel = new TrackerModel();
        // A non-zero layout id wins over any root view.
        if (0 != layout) {
            setContentView(layout);
        } else {
            setContentView(rootView);
        }

        // Runs after setContentView so the notice view is added to the decor view on top of the
        // installed content.
        showServerNotice();


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setStatusBar();
        // Binding must follow setContentView so the annotated views already exist in the
        // hierarchy.
        mUnBinder = ButterKnife.bind(this);
        // Registration lets the tagged @Subscriber methods below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Set before the subclass hooks so they can use mContext.
        mContext = this;
        onViewCreated();
        //数据初始化
        initEventAndData();
    }

    public void onViewCreated() {

    }

    /**
     * 显示服务端公告
     */
    private void showServerNotice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019861, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        ChjNoticeConfigBean configBean = ChjConfigHelper.getInstance().getChjNoticeConfigBean();
        if (configBean == null) return;
        // pages maps an activity's simple class name to an index into contents; for example pages
        // {"MainActivity": 2} with three contents shows contents.get(2), while with only two
        // contents nothing is shown.
        HashMap<String, Integer> pages = configBean.getPages();
        ArrayList<ChjNoticeConfigBean.Content> contents = configBean.getContents();
        if (pages == null || pages.size() <= 0 || contents == null || contents.size() <= 0) {
            return;
        }
        // Matched by simple class name, so a subclass of a configured activity needs its own
        // entry.
        String className = getClass().getSimpleName();
        if (!pages.containsKey(className)) {
            return;
        }
        int pageIndex = pages.get(className);
        if (contents.size() <= pageIndex) {
            return;
        }

        ChjNoticeConfigBean.Content content = contents.get(pageIndex);
        if (content == null) return;
        Window window = getWindow();
        if (window == null) return;
        View decorView = window.getDecorView();
        // The notice is added straight to the decor view; if that is not a ViewGroup no notice is
        // shown.
        if (!(decorView instanceof ViewGroup)) return;
        ViewGroup windowView = (ViewGroup) decorView;
        ServerNoticeView serverNoticeView = new ServerNoticeView(this);
        serverNoticeView.setTitle(content.getTitle());
        serverNoticeView.setMsg(content.getMsg());
        windowView.addView(serverNoticeView);

        // Once a notice is shown the status bar is made transparent and switched to light mode.
        StatusBarUtils.setTransparent(this, null);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onDestroy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019855, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // The unbinder is null when onCreate finished early for lack of a layout.
        if (this.mUnBinder != null) {
            this.mUnBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019852, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onResume();
        isForeground = true;
        // Any login loading dialog still showing is dismissed when the activity returns to the
        // front.
        hideLoginLoading();
    }

    @Override
    public void onStop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019854, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019853, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onPause();
        // Cleared after super.onPause, so showLoginLoading calls from now until onResume are
        // ignored.
        isForeground = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 5019857, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 隐藏登录的加载信息
     */
    public void hideLoginLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019860, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Dismissed only while showing and while the activity is not finishing; otherwise nothing
        // happens.
        if (mLoginAmLoadingDialog != null && mLoginAmLoadingDialog.isShowing()) {
            if (!isFinishing()) {
                mLoginAmLoadingDialog.dismiss();
            }
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

    /**
     * 创建Fragment
     */
    public <T extends Fragment> T newInstanceFragment(Class<T> clazz, Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, args}, this, changeQuickRedirect, false, 5019858, new Class[]{Class.class, Bundle.class}, Fragment.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        Fragment fragment = null;
        try {
            // Uses the platform android.app.Fragment and its public no-argument constructor; if
            // creation fails the exception is printed and null is returned.
            fragment = (Fragment) clazz.newInstance();
            // A null args leaves the fragment without arguments.
            if (args != null) {
                fragment.setArguments(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) fragment;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5019856, new Class[]{Configuration.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示登录的加载信息
     */
    public void showLoginLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019859, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Skipped in the background and while a dialog is already showing, so repeated calls do
        // not open a second dialog over a showing one.
        if (!isForeground) {
            return;
        }
        if (mLoginAmLoadingDialog != null && mLoginAmLoadingDialog.isShowing()) {
            return;
        }

        if (mLoginLoadBuilder == null) {
            mLoginLoadBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.base_loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            // The message is reloaded from resources each time the builder is reused.
            mLoginLoadBuilder.setMessage(getResources().getString(R.string.base_loading));
        }
        // A new dialog replaces the previous reference on every call that gets this far; it is
        // shown only while the activity is not finishing.
        mLoginAmLoadingDialog = mLoginLoadBuilder.create();
        if (!isFinishing()) {
            mLoginAmLoadingDialog.show();
        }
    }

    /**
     * Handles the event tagged event_show_login_loading; the message string is ignored and the
     * standard loading text is shown.
     */
    @Subscriber(tag = "event_show_login_loading")
    public void startLoginLoading(String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5019862, new Class[]{String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        showLoginLoading();
    }

    /**
     * Handles the event tagged event_hide_login_loading; the message string is ignored.
     */
    @Subscriber(tag = "event_hide_login_loading")
    public void hideLoginLoading(String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5019863, new Class[]{String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        hideLoginLoading();
    }
}
