package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate;
import com.velveria.oc.m01.vendor.color.OppoCarHelper;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import vendor2.VendorFactory;

/**
 * The digital-key bridges RNModulePackage registers for the key page, called as JS calls them after MainApplication
 * started: LXDigitalKeyRNModule hands the car's custom data of an observed business id to JS as an event on the
 * observer's tag; LXDigitalKeyPubProtocolRNModule upgrades the key to the phone maker's wallet (here an Oppo phone:
 * OppoCarHelper registers the car's key with carlink and opens the wallet's key page), after which the car counts
 * as upgraded.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class DigitalKeyBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void carsCustomDataReachesJsOnTheObserversTag() throws Exception {
        BridgeReactContext context = new BridgeReactContext(app);
        CatalystInstanceImpl js = new CatalystInstanceImpl.Builder()
                .setReactQueueConfigurationSpec(ReactQueueConfigurationSpec.createDefault())
                .setRegistry(new NativeModuleRegistry(context, new HashMap<>()))
                .setJSExceptionHandler(e -> { throw new RuntimeException(e); })
                .build();
        context.initializeWithInstance(js);
        ReflectionHelpers.setStaticField(BleKeyControl.class, "sBleKeyControl", null);
        LXDigitalKeyRNModule module = (LXDigitalKeyRNModule) new RNModulePackage().getModule("LXDigitalKeyRNModule", context);
        module.addCustomDataObserver("parkingStatus", 0x21, false);

        // the key service passes on what the car sent: business id 0x21, payload 01 FF
        new BroadcastHelper(app).sendCustomData2(new byte[]{0x21, 0x01, (byte) 0xFF}, new byte[]{0x55, 0x21, 0x01, (byte) 0xFF});
        FeedSession.await(() -> !js.getJSCalls().isEmpty());

        CatalystInstanceImpl.JSCall event = js.getJSCalls().get(0);
        assertEquals("RCTDeviceEventEmitter.emit", event.module + "." + event.method);
        assertEquals("parkingStatus", event.args.get(0));
        List<?> payload = (List<?>) event.args.get(1);
        assertEquals(2, payload.size());
        assertEquals(1, ((Number) payload.get(0)).intValue());
        assertEquals(255, ((Number) payload.get(1)).intValue());
    }

    @Test
    public void upgradeRegistersTheCarsKeyInTheOppoWallet() throws Exception {
        // an Oppo phone: the vendor connector MainApplication starts picks and docks the phone maker's helper
        ShadowBuild.setBrand("OPPO");
        ReflectionHelpers.setStaticField(VendorFactory.class, "instance", null);
        try {
            VehicleControlDockingDelegate.getInstance(app).attachVendor(VendorFactory.createVendor(app),
                    VehicleTerminalCapable.Companion.getInstance());
            assertEquals(OppoCarHelper.class, VendorFactory.getInstance().getClass());
            VehiclesBaseBean car = new VehiclesBaseBean();
            car.setVin("LW433B126N1000042");
            car.setPlateNo("京A12345");
            car.setModelId("L9");
            VehicleBasicDataManager.getInstance().setVehiclesBaseBean(car);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LXDigitalKeyPubProtocolRNModule module = (LXDigitalKeyPubProtocolRNModule) new RNModulePackage()
                    .getModule("LXDigitalKeyPubProtocolRNModule", new BridgeReactContext(app));

            assertEquals(false, call(promise -> module.hasBeenUpgraded(promise)));
            assertEquals(true, call(promise -> module.upgrade(false, promise)));
            Intent wallet = shadowOf(page).getNextStartedActivity();
            assertNotNull(wallet);
            assertEquals("com.nearme.wallet.key.KEY_DETAIL_ACTIVITY", wallet.getAction());
            assertEquals("LiLW433B126N1000042", wallet.getStringExtra("KEY_CAR_ID"));
            assertEquals(true, call(promise -> module.hasBeenUpgraded(promise)));
        } finally {
            ReflectionHelpers.setStaticField(VendorFactory.class, "instance", null);
        }
    }

    private static Object call(java.util.function.Consumer<PromiseImpl> method) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        method.accept(new PromiseImpl(args -> answer.set(new Object[]{args[0]}), args -> answer.set(new Object[]{"rejected"})));
        FeedSession.await(() -> answer.get() != null);
        return answer.get()[0];
    }
}
