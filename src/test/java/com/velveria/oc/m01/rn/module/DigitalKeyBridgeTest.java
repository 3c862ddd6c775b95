package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate;
import com.velveria.oc.m01.vendor.color.OppoCarHelper;
import com.velveria.oc.m01.vendor.honor.HonorCarHelper;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;

import app.util2.MaskUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import vendor2.VendorFactory;

/**
 * The digital-key bridges RNModulePackage registers for the key page, called as JS calls them after MainApplication
 * started: LXDigitalKeyRNModule hands the car's custom data of an observed business id to JS as an event on the
 * observer's tag; LXDigitalKeyPubProtocolRNModule upgrades the key to the phone maker's wallet (on an Oppo phone
 * OppoCarHelper registers the car's key with carlink and opens the wallet's key page; on an Honor phone whose wallet
 * has not confirmed support HonorCarHelper hands the key service to the system Bluetooth, which counts only with
 * background location), after which the car counts as upgraded; LXVehicleRNModule.watchAuthorize starts the smartwatch
 * key (LXWatchBleKeyHelper) by scanning for the watch's service, until JS releases it. (The handshake after the
 * connection signs with a cipher whose name the code hides, so it is not run here.)
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class DigitalKeyBridgeTest {

    private static final String VIN = "LW433B126N1000042";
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
        try {
            Activity page = dockVendorOf("OPPO");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            assertEquals(OppoCarHelper.class, VendorFactory.getInstance().getClass());
            LXDigitalKeyPubProtocolRNModule module = pubProtocolModule();

            assertEquals(false, call(promise -> module.hasBeenUpgraded(promise)));
            assertEquals(true, call(promise -> module.upgrade(false, promise)));
            Intent wallet = shadowOf(page).getNextStartedActivity();
            assertNotNull(wallet);
            assertEquals("com.nearme.wallet.key.KEY_DETAIL_ACTIVITY", wallet.getAction());
            assertEquals("Li" + VIN, wallet.getStringExtra("KEY_CAR_ID"));
            assertEquals(true, call(promise -> module.hasBeenUpgraded(promise)));
        } finally {
            ReflectionHelpers.setStaticField(VendorFactory.class, "instance", null);
        }
    }

    @Test
    public void honorWithoutItsWalletHandsTheKeyToSystemBluetoothWhichNeedsBackgroundLocation() throws Exception {
        try {
            // the Honor wallet has not confirmed support; the phone's Bluetooth can start the key service instead
            Settings.Global.putInt(app.getContentResolver(), "prop_support_ble_app_start_service", 1);
            dockVendorOf("HONOR");
            assertEquals(HonorCarHelper.class, VendorFactory.getInstance().getClass());
            LXDigitalKeyPubProtocolRNModule module = pubProtocolModule();

            assertEquals(true, call(promise -> module.upgrade(false, promise)));
            Intent agent = null;
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.hihonor.bluetooth.bleAgent".equals(sent.getAction())) agent = sent;
            }
            assertNotNull(agent);
            assertEquals("com.android.bluetooth", agent.getPackage());
            assertEquals("com.velveria.oc.m01.ble.BleKeyService", agent.getStringExtra("ServiceName"));
            assertEquals(MaskUtil.toHexSerial(VIN), agent.getStringExtra("ServiceUUID"));
            assertEquals("true", agent.getStringExtra("ActionFlag"));
            // location while in use only: not yet upgraded
            assertEquals(false, call(promise -> module.hasBeenUpgraded(promise)));
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            assertEquals(true, call(promise -> module.hasBeenUpgraded(promise)));
        } finally {
            ReflectionHelpers.setStaticField(VendorFactory.class, "instance", null);
        }
    }

    @Test
    public void watchAuthorizeScansForTheWatchsServiceUntilReleased() throws Exception {
        String watchService = "3e400000-b5d3-a393-d0a9-f50e24dcca02";
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // the BLE stack as the key service set it up in this process
        ReflectionHelpers.setField(BleManager.getInstance(), "context", null);
        BleManager.getInstance().init(app);
        LXVehicleRNModule module = (LXVehicleRNModule) new RNModulePackage().getModule("LXVehicleRNModule", new BridgeReactContext(app));
        AtomicReference<Object[]> answer = new AtomicReference<>();
        module.watchAuthorize(VIN, watchService, "0123456789abcdef", "京A12345",
                new PromiseImpl(args -> answer.set(new Object[]{args[0]}), args -> answer.set(new Object[]{"rejected"})));

        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        FeedSession.await(() -> !scanner.getActiveScans().isEmpty() || answer.get() != null);
        assertNull(answer.get());
        assertEquals(watchService, scanner.getActiveScans().get(0).scanFilters().get(0).getServiceUuid().toString());
        module.releaseWatchBle();
        assertTrue(scanner.getActiveScans().isEmpty());
    }

    /**
     * A phone of the brand: the vendor connector MainApplication starts picks and docks the maker's helper; the
     * signed-in user's car is current, location is allowed while in use, and a page of the app is on top.
     */
    private Activity dockVendorOf(String brand) {
        ShadowBuild.setBrand(brand);
        ReflectionHelpers.setStaticField(VendorFactory.class, "instance", null);
        VehicleControlDockingDelegate.getInstance(app).attachVendor(VendorFactory.createVendor(app),
                VehicleTerminalCapable.Companion.getInstance());
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(VIN);
        car.setPlateNo("京A12345");
        car.setModelId("L9");
        VehicleBasicDataManager.getInstance().setVehiclesBaseBean(car);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private LXDigitalKeyPubProtocolRNModule pubProtocolModule() {
        return (LXDigitalKeyPubProtocolRNModule) new RNModulePackage()
                .getModule("LXDigitalKeyPubProtocolRNModule", new BridgeReactContext(app));
    }

    private static Object call(java.util.function.Consumer<PromiseImpl> method) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        method.accept(new PromiseImpl(args -> answer.set(new Object[]{args[0]}), args -> answer.set(new Object[]{"rejected"})));
        FeedSession.await(() -> answer.get() != null);
        return answer.get()[0];
    }
}
