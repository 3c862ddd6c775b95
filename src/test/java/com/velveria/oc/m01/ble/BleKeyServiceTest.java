package com.velveria.oc.m01.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prilania.android.datastore.CipherHolder;
import com.prilania.android.datastore.StringCipher;
import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.entrance.BleParams;
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vehicle.util.RemoteCommandUtils;
import com.velveria.lib.ble.tools.verify.rust.ShadowIxriTra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The BLE key background service, started as LiBleKeyController starts it (the car's BleParams): with the
 * car's key switch on and Bluetooth on it scans for the car by its BLE name (status 2, scanning); with the
 * car's switch off it leaves the foreground and does not scan. Bluetooth switched off stops the key (17);
 * on again, the service scans again. A command sent through the key facade reaches the running service's
 * verifier for the car: window close (5) is followed by its stop code (11), find car (3) alone. A car found
 * that drops the link while the key connects is tried again three times, a second apart, then scanned for
 * anew; a car that never answers the connect is given up after 35 seconds and scanned for anew. A connected
 * car that refuses the key's verification (failure frame 0x13 with its code) leaves the failure code the
 * self-diagnosis reads (1300 + code); the car dropping the link then sends the key scanning again.
 * A wake-up that hands over the car after Bluetooth came back (status still 17) connects to that car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class, shadows = ShadowIxriTra.class,
        instrumentedPackages = "com.velveria.lib.ble.tools.verify.rust")
public class BleKeyServiceTest {
    private static final String VIN = "LW433B118N1000003";
    private Application app;
    private BlePreferencesHelper prefs;

    @Before
    public void carWithAValidKey() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        prefs = BlePreferencesHelper.getInstance(app);
        prefs.setBleOpen(VIN, true);
        prefs.setBtKey(VIN, "key");
        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() + 3_600_000));
    }

    @Test
    public void startedServiceScansForItsCarByName() throws InterruptedException {
        start();
        List<ShadowBluetoothLeScanner.ScanParams> scans = awaitScan();
        assertEquals(2, BleStatusData.getSingleton().getBleStatus());
        assertEquals(1, scans.size());
        assertEquals("BTM" + VIN.substring(10), scans.get(0).scanFilters().get(0).getDeviceName());
    }

    @Test
    public void bluetoothSwitchedOffStopsTheKeyAndOnAgainScans() throws InterruptedException {
        start();
        awaitScan();   // no broadcast while the IO dispatcher still registers and scans
        switchBluetooth(BluetoothAdapter.STATE_OFF);
        assertEquals(17, BleStatusData.getSingleton().getBleStatus());
        switchBluetooth(BluetoothAdapter.STATE_ON);
        assertEquals(2, BleStatusData.getSingleton().getBleStatus());
    }

    @Test
    public void noScanWhenTheCarsKeySwitchIsOff() throws InterruptedException {
        prefs.setBleOpen(VIN, false);
        start();
        Thread.sleep(500);
        assertTrue(activeScans().isEmpty());
        assertTrue(BleStatusData.getSingleton().getBleStatus() != 2);
    }

    @Test
    public void windowCloseFromTheWidgetIsFollowedByItsStopCodeFindCarIsNot() throws InterruptedException {
        start();
        awaitScan();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BleKeyService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ShadowIxriTra.SENT_CONTROLS.clear();
        // as the home-screen widget sends its commands (BaseAppWidget): by command name over the key facade
        ReflectionHelpers.setStaticField(BleKeyControl.class, "sBleKeyControl", null);
        BleKeyControl control = BleKeyControl.getSingleInstance(app);
        control.sendInstruct(RemoteCommandUtils.getLegacyCommandCode("remote_window_close"));
        control.sendInstruct(RemoteCommandUtils.getLegacyCommandCode("remote_veh_search"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[5, 11, 3]", ShadowIxriTra.SENT_CONTROLS.toString());
    }

    @Test
    public void carDroppingTheLinkIsRetriedThreeTimesAndASilentCarTimesOut() throws InterruptedException {
        start();
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:03");
        found(car, awaitScan());
        assertEquals(3, BleStatusData.getSingleton().getBleStatus());
        for (int attempt = 1; attempt <= 4; attempt++) {
            List<BluetoothGatt> gatts = shadowOf(car).getBluetoothGatts();
            assertEquals(attempt, gatts.size());
            BluetoothGatt gatt = gatts.get(gatts.size() - 1);
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(4, shadowOf(car).getBluetoothGatts().size());
        assertEquals(2, BleStatusData.getSingleton().getBleStatus());

        found(car, awaitScan());
        assertEquals(5, shadowOf(car).getBluetoothGatts().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(34));
        assertEquals(3, BleStatusData.getSingleton().getBleStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, BleStatusData.getSingleton().getBleStatus());
        assertEquals(1, awaitScan().size());
    }

    @Test
    public void carRefusingTheKeyLeavesItsFailureCodeAndDroppingTheLinkScansAgain() throws InterruptedException {
        start();
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:04");
        found(car, awaitScan());
        List<BluetoothGatt> gatts = shadowOf(car).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // the car's key service (its UUID from the VIN) with the write and notify characteristics
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(UuidUtil.getUuidByVin(VIN)), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("00001001-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("00001002-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(car.getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(6, BleStatusData.getSingleton().getBleStatus());

        notify.setValue(new byte[]{0x5A, (byte) 0xA5, 0, 2, 0x13, 5, 0});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1305, BleStatusData.getSingleton().getCurrentDefeatCode());

        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, BleStatusData.getSingleton().getBleStatus());
        assertEquals(1, awaitScan().size());
    }

    @Test
    public void wakeUpCarryingTheCarAfterBluetoothCameBackConnectsToIt() throws InterruptedException {
        Intent intent = new Intent(app, BleKeyService.class).putExtra("ble_params", new BleParams(VIN));
        ServiceController<BleKeyService> service = Robolectric.buildService(BleKeyService.class, intent).create().startCommand(0, 1);
        awaitScan();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        switchBluetooth(BluetoothAdapter.STATE_OFF);
        assertEquals(17, BleStatusData.getSingleton().getBleStatus());
        // Bluetooth is back on; a vendor wake-up hands over the car it found before the state broadcast arrives
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:05");
        service.withIntent(new Intent(intent).putExtra("BluetoothDevice", car).putExtra("Rssi", -60)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(car).getBluetoothGatts().size());
        assertEquals(3, BleStatusData.getSingleton().getBleStatus());
    }

    @Test
    public void aKeyKeptByAnOlderVersionIsStillTheCarsKeyOnceTheServiceStarts() throws InterruptedException {
        // an app that encrypts its stored values, and a car key saved by an older version in plain text
        CipherHolder.setCipher(new StringCipher() {
            @Override
            public String encrypt(String plaintext) {
                return "enc:" + plaintext;
            }

            @Override
            public String decrypt(String cipher) {
                return cipher.substring(4);
            }
        });
        try {
            prefs.setString(VIN + "master_key_encrypt", "");
            prefs.setString(VIN + "MASTERKEY", "00112233445566778899aabbccddeeff");
            start();
            awaitScan();   // the service's start on the IO dispatcher is over before the next test
            assertEquals("00112233445566778899aabbccddeeff", prefs.getMasterKey(VIN));
        } finally {
            CipherHolder.setCipher(null);
        }
    }

    /** The car's advertisement reaches the key's running scan. */
    private static void found(BluetoothDevice car, List<ShadowBluetoothLeScanner.ScanParams> scans) {
        scans.get(0).scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(car, null, -60, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        Intent intent = new Intent(app, BleKeyService.class).putExtra("ble_params", new BleParams(VIN));
        Robolectric.buildService(BleKeyService.class, intent).create().startCommand(0, 1);
    }

    private void switchBluetooth(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShadowBluetoothLeScanner.ScanParams> awaitScan() throws InterruptedException {
        List<ShadowBluetoothLeScanner.ScanParams> scans = activeScans();
        for (int i = 0; i < 30 && scans.isEmpty(); i++) {   // the scan starts on the IO dispatcher
            Thread.sleep(100);
            scans = activeScans();
        }
        return scans;
    }

    private List<ShadowBluetoothLeScanner.ScanParams> activeScans() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans();
    }
}
