/*
 * Registers itself on the default EventBus when built and reacts to three tagged events: a
 * loans-sync finish or a pay success finishes the held activity, and a login success is passed to
 * the listener. The activity is taken once from the WeakReference and then held directly.
 * release() clears the listener, unregisters from the bus and drops the activity, so it must be
 * called to stop delivery and let go of the activity.
 */
package com.velveria.oc.m01.web.delegate;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.model.bean.order.PayResult;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 网页页面 eventbus事件监听分发器
 */
public class WebEventDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WebEventListener listener;
    /**
     * Strong reference taken from the weak one at construction; it is null when the WeakReference
     * was null or already cleared, and is set back to null by release().
     */
    private FragmentActivity activity;

    public WebEventDelegate(WeakReference<FragmentActivity> mActivity) {
        // A null argument leaves activity null, so the finish handlers do nothing, but the object
        // still registers below.
        if (mActivity != null) {
            this.activity = mActivity.get();
        }
        // Pairs with the unregister in release(); until that runs, the bus keeps delivering events
        // to this object.
        EventBus.getDefault().register(this);
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012110, new Class[0],
                void.class).isSupported) {
            // On a supported proxy result, none of the cleanup below runs.
            return;
        }
        setListener(null);
        EventBus.getDefault().unregister(this);
        activity = null;
    }

    public void setListener(WebEventListener listener) {
        this.listener = listener;
    }

    @Subscriber(tag = "eventSyncLoansFinish")
    public void eventSyncLoansFinish(String eventSyncStateOrderBean) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateOrderBean}, this, changeQuickRedirect, false, 5012107,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debugFormat("-----是否移除 webactvity");
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    /**
     * 登录成功
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String loginSuccess) {
        if (PatchProxy.proxy(new Object[]{loginSuccess}, this, changeQuickRedirect, false, 5012108,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The listener is null before setListener or after release(), and the event is then
        // dropped.
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }

    /**
     * 支付成功，关闭页面
     */
    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        if (PatchProxy.proxy(new Object[]{payResult}, this, changeQuickRedirect, false, 5012109,
                new Class[]{PayResult.class}, void.class).isSupported) {
            return;
        }
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * web 行为回调
     */
    public interface WebEventListener {

        /**
         * 登录成功
         */
        void onLoginSuccess();
    }
}
