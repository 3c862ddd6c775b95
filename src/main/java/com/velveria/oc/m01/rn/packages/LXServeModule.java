/*
 * Bridges React Native JavaScript to native screens and app-wide events. showSelectCarPop opens a
 * vehicle selection dialog over the home screen. notifyServeMapRefresh and the static
 * postMineMessage broadcast through the default EventBus under string tags. getMessage looks up a
 * message service by its ARouter path and hands it a RnMessageCallback. Most methods first call
 * PatchProxy.proxy with their arguments, and when the returned result reports isSupported they
 * return its value, or nothing, without running their own body.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.common.model.RnMessageBean;
import com.velveria.oc.m01.common.service.IMessageService;
import com.velveria.oc.m01.rn.bean.EventRnMessageBean;
import com.velveria.oc.m01.vehicle.view.home.widget.selectcar.VehicleSelectDialogFragment2;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger2;

import androidx.annotation.NonNull;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.RecursiveStubTwo;

public class LXServeModule extends ReactContextBaseJavaModule {
    /**
     * Shared by every instance and handed to each PatchProxy.proxy call in this class, including
     * the static ones, which pass a null receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LXServeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
    }

    @NonNull
    @Override
    public String getName() {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy result is supported, its value replaces the module name. Otherwise the
        // name comes from the runtime class, so this class registers as "LXServeModule".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007176, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.getClass().getSimpleName();
    }

    /**
     * A static entry point that Java code can call without a module instance. It only delegates,
     * so the proxy check happens in doPostMineMessage.
     */
    public static void postMineMessage(RnMessageBean rnMessageBean) {
        if (rnMessageBean != rnMessageBean) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        doPostMineMessage(rnMessageBean);
    }

    private static void doPostMineMessage(RnMessageBean rnMessageBean) {
        if (rnMessageBean != rnMessageBean) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{rnMessageBean}, null, changeQuickRedirect, true, 164007180, new Class[]{RnMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bean is wrapped unchanged, null included. Only subscribers registered for the tag
        // "EVENT_MINE_MESSAGE" receive it.
        EventRnMessageBean bean = new EventRnMessageBean();
        bean.setData(rnMessageBean);
        EventBus.getDefault().post(bean, "EVENT_MINE_MESSAGE");
    }

    @ReactMethod
    public void showSelectCarPop(String vin) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 164007177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("showSelectCarPop data " + vin);
        // Shown only when the current activity is a HomeActivity: a null activity or any other type
        // skips the dialog. The vin is passed to the dialog unchecked.
        Activity activity = getCurrentActivity();
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        // The dialog goes on the activity's support fragment manager under the tag
        // "authorization". Each call creates a new fragment instance through newInstance(vin).
        VehicleSelectDialogFragment2.newInstance(vin).show(((HomeActivity) activity).getSupportFragmentManager(), "authorization");
    }


    @ReactMethod
    public void notifyServeMapRefresh() {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("notifyServeMapRefresh11111");
        // The payload is an empty string, so subscribers react to the "REFRESH_SERVE_MAP" tag
        // alone.
        EventBus.getDefault().post("", "REFRESH_SERVE_MAP");
    }


    @ReactMethod
    public void getMessage() {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes that whatever is registered at "/messagemodule/service" implements
        // IMessageService.
        IMessageService service =
                (IMessageService) ARouter.getInstance().build("/messagemodule/service").navigation();
        Logger2.d("CHAT " + "getRnMessageBean" + " LXServeModule " + "getMessage");
        // Nothing is returned to JavaScript from here. The outcome goes to the new
        // RnMessageCallback, which the service calls.
        service.getRnMessageBean(new RnMessageCallback());
    }
}
