/*
 * Runs LXBLEPileRNModule under Robolectric in a minimal BaseApplication whose init does nothing.
 * Each test initialises AppContextHolder; the two scanning tests also grant Bluetooth and location
 * permissions, enable the adapter and location, and push a BaseSupportActivity onto
 * LXActivityStackManage, popping it in finally. A CatalystInstanceImpl records the module's JS
 * calls: events reduces the BLEPileNotify ones to their data strings, and awaitEvents pumps the
 * main looper until enough have arrived. advertise feeds a scan result carrying the pile's name
 * into the latest active scan, after which the tests drive the GATT callback by hand.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.jalsania.base.base.BaseSupportActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.blepile.service.BlePileService;
import com.prilania.android.util.android.AppContextHolder;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.LXActivityStackManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.charge.BlePileConfig;

/**
 * BLE charging pile session from JS: startPile opens a session on the pile named by its sn, a bad request ends it.
 * The session scans for the pile advertising "LX" + its sn (Robolectric's Bluetooth stack plays the pile): JS hears
 * pileFound, and a pile that drops the link while the phone connects is reported as pileConnectTimeout. (A pile
 * that connects gets no further here: its session key comes from a packer-hidden routine, see the README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXBLEPileRNModuleTest.App.class)
public class LXBLEPileRNModuleTest {

    /**
     * Overrides init with nothing, so the test runs only the setup it does itself.
     */
    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    @Test
    public void startPileOpensASessionOnThePileAndABadRequestEndsIt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        LXBLEPileRNModule module = new LXBLEPileRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
        // With pileType SDC and sn, ak and chargeCode all given, the module builds a
        // BlePileService whose central is configured from the sn.
        module.startPile(JavaOnlyMap.of("pileType", "SDC", "sn", "8812", "ak", "key", "chargeCode", "c1"));

        assertTrue(module.getDataManager() instanceof BlePileService);
        BlePileConfig config = ((BlePileService) module.getDataManager()).getCentral().getConfig();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // The expected config: the advertised name is "LX" plus the sn (8812 gives LX8812), and
        // the service, write and read UUIDs come from string resources.
        assertEquals(new BlePileConfig("LX8812", ctx.getString(R.string.ble_pile_service_uuid),
                ctx.getString(R.string.ble_pile_write_uuid), ctx.getString(R.string.ble_pile_read_uuid)), config);

        // Starting again without chargeCode leaves the module with no data manager.
        module.startPile(JavaOnlyMap.of("pileType", "SDC", "sn", "8812", "ak", "key"));   // no chargeCode
        assertNull(module.getDataManager());
    }

    @Test
    public void thePileAdvertisingItsSnIsFoundAndDroppingTheLinkWhileConnectingTimesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The adapter is enabled and location is switched on with GPS enabled, so the location
        // check before the scan passes.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the RN page hosting the bridge, on the app's activity stack (as ActivityLifecycleTracker puts it there)
        BaseSupportActivity page = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        LXActivityStackManage.getInstance().pushActivity(page);
        try {
            BridgeReactContext context = new BridgeReactContext(app);
            CatalystInstanceImpl js = new CatalystInstanceImpl.Builder()
                    .setReactQueueConfigurationSpec(ReactQueueConfigurationSpec.createDefault())
                    .setRegistry(new NativeModuleRegistry(context, new HashMap<>()))
                    .setJSExceptionHandler(e -> { throw new RuntimeException(e); })
                    .build();
            context.initializeWithInstance(js);
            LXBLEPileRNModule module = new LXBLEPileRNModule(context);

            module.startPile(JavaOnlyMap.of("pileType", "SDC", "sn", "8812", "ak", "key", "chargeCode", "YzE="));
            BluetoothDevice pile = advertise("AA:BB:CC:DD:EE:21", "LX8812");
            // Waits for pileFound; by then the session has connected to the pile, and its first
            // GATT is the one the test drives.
            awaitEvents(js, 1);
            BluetoothGatt gatt = shadowOf(pile).getBluetoothGatts().get(0);
            // the link is down before the stack reports it (Robolectric's disconnect() would report it again at once)
            ReflectionHelpers.setField(shadowOf(gatt), "isConnected", false);
            // A disconnect with a non-success status while the link is being made; the session
            // reports it to JS as pileConnectTimeout.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            awaitEvents(js, 2);

            // Exactly these two events, in this order, and nothing else on BLEPileNotify.
            assertEquals(List.of("pileFound", "pileConnectTimeout"), events(js));
        } finally {
            // Popped in finally so the stack does not keep this page for later tests.
            LXActivityStackManage.getInstance().popActivity(page);
        }
    }

    @Test
    public void aPileThatRefusesTheLargerMtuIsStillSearchedForItsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same host page setup as the previous test.
        BaseSupportActivity page = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        LXActivityStackManage.getInstance().pushActivity(page);
        try {
            BridgeReactContext context = new BridgeReactContext(app);
            CatalystInstanceImpl js = new CatalystInstanceImpl.Builder()
                    .setReactQueueConfigurationSpec(ReactQueueConfigurationSpec.createDefault())
                    .setRegistry(new NativeModuleRegistry(context, new HashMap<>()))
                    .setJSExceptionHandler(e -> { throw new RuntimeException(e); })
                    .build();
            context.initializeWithInstance(js);
            new LXBLEPileRNModule(context).startPile(
                    JavaOnlyMap.of("pileType", "SDC", "sn", "8813", "ak", "key", "chargeCode", "YzE="));
            BluetoothDevice pile = advertise("AA:BB:CC:DD:EE:22", "LX8813");
            awaitEvents(js, 1);
            BluetoothGatt gatt = shadowOf(pile).getBluetoothGatts().get(0);
            // A primary service with the pile's service UUID is made discoverable, so service
            // discovery has something to find.
            BluetoothGattService service = new BluetoothGattService(
                    UUID.fromString(app.getString(R.string.ble_pile_service_uuid)), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            shadowOf(gatt).addDiscoverableService(service);
            // the pile turns down the larger MTU: the phone goes on to find its services with the default one
            shadowOf(gatt).getGattCallback().onMtuChanged(gatt, 23, BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED);

            // The service appears in getServices only if discovery ran, despite the refused MTU.
            assertEquals(List.of(service), gatt.getServices());
        } finally {
            LXActivityStackManage.getInstance().popActivity(page);
        }
    }

    /** The pile's advertisement (its name in a full advertising packet) reaches the session's scan. */
    private static BluetoothDevice advertise(String address, String name) {
        shadowOf(Looper.getMainLooper()).idle();   // the scan starts once the location check has run
        List<ShadowBluetoothLeScanner.ScanParams> scans =
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans();
        BluetoothDevice pile = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // A 31-byte advertising packet: a length byte, the AD type byte, then the name's bytes;
        // the remaining bytes stay zero.
        byte[] packet = new byte[31];
        // The length counts the type byte too: "LX8812" is 6 bytes, so the length byte is 7.
        packet[0] = (byte) (name.length() + 1);
        packet[1] = 0x09;   // complete local name
        System.arraycopy(name.getBytes(), 0, packet, 2, name.length());
        // parseFromBytes is hidden API on ScanRecord, so it is called by reflection.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, packet));
        // Delivered to the most recently started scan, the session's, with an RSSI of -50 and a
        // timestamp of 0.
        scans.get(scans.size() - 1).scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(pile, record, -50, 0));
        return pile;
    }

    private static List<String> events(CatalystInstanceImpl js) {
        List<String> events = new ArrayList<>();
        for (CatalystInstanceImpl.JSCall call : js.getJSCalls()) {
            // Only calls whose first argument is the BLEPileNotify event name count; the event's
            // name is the "data" entry of the payload map.
            if ("BLEPileNotify".equals(call.args.get(0))) {
                events.add(String.valueOf(((Map<?, ?>) call.args.get(1)).get("data")));
            }
        }
        return events;
    }

    private static void awaitEvents(CatalystInstanceImpl js, int count) throws InterruptedException {
        // Polls at most 100 times, each idling the main looper by 10 ms and sleeping 10 ms, so
        // roughly a second; it returns without failing and leaves the assertion to report a
        // shortfall.
        for (int i = 0; i < 100 && events(js).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
