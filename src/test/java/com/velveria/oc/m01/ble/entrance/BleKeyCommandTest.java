/*
 * Checks that a command code sent through BleKeyControl reaches a service-side receiver only once
 * the activity manager lists BleKeyService as running. The test builds a fresh facade, registers a
 * BroadcastHelper whose listener records every call, then sends once with no running service and
 * twice after faking one. The main looper is idled after each round, because the broadcasts are
 * delivered there and the recorded list stays empty until then.
 */
package com.velveria.oc.m01.ble.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.tools.BleConnectListener;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BLE key commands (unlock 1, lock 2, find car 3, windows 4/5, tailgate 6/7): BleKeyControl.sendInstruct hands
 * the code to the running key service over the permission-guarded service broadcast, where the service's
 * BroadcastHelper turns it into the status change that sends the control to the car; with no key service
 * running the command goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class BleKeyCommandTest {

    @Test
    public void commandReachesTheRunningKeyServiceOnly() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // The brand is set before the facade is built, and the facade reads it at that point; a
        // non-Huawei brand gives a facade with no wallet-key controller, as BleKeyControlIcceTest
        // shows.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        // Clearing the static singleton makes getSingleInstance build a new facade under the brand
        // set above, instead of returning one that already exists.
        ReflectionHelpers.setStaticField(BleKeyControl.class, "sBleKeyControl", null);
        BleKeyControl control = BleKeyControl.getSingleInstance(app);
        List<String> serviceSide = new ArrayList<>();
        BroadcastHelper service = new BroadcastHelper(app);
        // The dynamic proxy implements every BleConnectListener method with one handler that
        // records the method name plus its first argument, or the name alone for a call with no
        // arguments; onStatusChanged(1), for example, records "onStatusChanged 1".
        service.setBleEventCallback((BleConnectListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BleConnectListener.class}, (proxy, method, args) -> {
                    serviceSide.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));
        // The receivers must be registered before anything is sent, or the broadcasts below would
        // have no receiver.
        service.registerReceivers();

        control.sendInstruct(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The command leaves no trace on the service side while no running service is reported,
        // even after all pending main-looper work has run.
        assertEquals(Collections.emptyList(), serviceSide);

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BleKeyService.class);
        // The shadow ActivityManager now reports exactly one running service, BleKeyService, which
        // is the condition for delivery.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        control.sendInstruct(1);
        control.sendInstruct(6);
        shadowOf(Looper.getMainLooper()).idle();
        // The codes arrive in the order they were sent, each as a single onStatusChanged call with
        // the code unchanged.
        assertEquals("[onStatusChanged 1, onStatusChanged 6]", serviceSide.toString());
    }
}
