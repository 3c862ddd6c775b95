/*
 * Runs the BleManager singleton through a connect refused while Bluetooth is off, a connect that
 * drops and is retried once before failing, and a connect that succeeds and is followed by
 * switching on notifications and a write split into packets. Every callback is appended as a short
 * string to one events list, whose order is asserted. Robolectric's shadow GATT plays the car: the
 * test drops links by calling the GATT callback directly, offers a service, allows notification
 * and reads the last bytes written. The main looper is idled to run posted work, with idleFor
 * moving the clock past the retry delay and the write interval.
 */
package com.velveria.oc.m01.ble.lib.fastble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BLE low-level stack: the key helpers connect to the car, switch on its notifications and write
 * commands in packets of the split size, as BleKeyHelper calls BleManager (the car's GATT server
 * is Robolectric's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleManagerLinkTest {
    /**
     * These UUIDs are used both to build the shadow GATT service and in the notify and write
     * calls, so the manager's lookups only succeed while the two sides match.
     */
    private static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY = "00001002-0000-1000-8000-00805f9b34fb";

    @Test
    public void connectsWithRetryNotifiesAndWritesInPackets() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice car = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        BleManager manager = BleManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        BleGattCallback callback = new BleGattCallback() {
            @Override public void onStartConnect() { events.add("start"); }
            @Override public void onConnectFail(BleDevice d, BleException e) { events.add(e.getClass().getSimpleName()); }
            @Override public void onConnectSuccess(BleDevice d, BluetoothGatt g, int status) { events.add("connected"); }
            @Override public void onDisConnected(boolean active, BleDevice d, BluetoothGatt g, int status) { events.add("gone " + active); }
        };

        // Bluetooth off: refused at once
        shadowOf(adapter).setEnabled(false);
        // With the adapter disabled the call fails at once with OtherException, and onStartConnect
        // is never called, which is why "start" comes only after it in the list.
        manager.connect(new BleDevice(car), callback);
        // the link drops while connecting: retried once (reconnect count 1), then reported
        shadowOf(adapter).setEnabled(true);
        // With a reconnect count of 1, the first drop does not reach the callback; a new connect
        // attempt follows within the six seconds idled below.
        manager.setReConnectCount(1);
        drop(manager.connect(new BleDevice(car), callback));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<BluetoothGatt> gatts = shadowOf(car).getBluetoothGatts();
        // Dropping the retry's GATT, the newest one on the device, uses up the count and reports
        // ConnectException; the retry does not call onStartConnect again, so "start" appears once.
        drop(gatts.get(gatts.size() - 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[OtherException, start, ConnectException]", events.toString());

        events.clear();
        // connect returns the GATT object right away, before any connection is reported, so the
        // test can set up the car's side on it first.
        BluetoothGatt gatt = manager.connect(new BleDevice(car), callback);
        assertNotNull(gatt);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // The service and the notification permission are put in place before notifyConnection
        // reports the link up, so they exist for whatever the manager does once it is connected.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(car.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, connected]", events.toString());
        BleDevice device = new BleDevice(car);
        // The manager finds its GATT by device, so a new BleDevice wrapping the same
        // BluetoothDevice yields the very same object, compared here by identity.
        assertTrue(manager.getBluetoothGatt(device) == gatt);

        manager.notify(device, SERVICE, NOTIFY, new BleNotifyCallback() {
            @Override public void onNotifySuccess() { events.add("notify on"); }
            @Override public void onNotifyFailure(BleException e) { events.add("notify fail " + e); }
            @Override public void onCharacteristicChanged(byte[] data) { events.add("data " + data.length); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Notification can be switched on only because the characteristic carries the standard
        // 0x2902 client configuration descriptor and the shadow allows notification on it.
        assertTrue(events.contains("notify on"));

        // Each byte holds its own index, so the joined packets and the tail of the last packet can
        // be checked exactly.
        byte[] command = new byte[45];
        for (int i = 0; i < command.length; i++) {
            command[i] = (byte) i;
        }
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        List<String> packets = new ArrayList<>();
        // With a split size of 20, the 45 bytes go out as 20 + 20 + 5, numbered from 1 to 3 in the
        // write callback.
        manager.setSplitWriteNum(20);
        manager.write(device, SERVICE, WRITE, command, true, true, 10L, new BleWriteCallback() {
            @Override public void onWriteSuccess(int current, int total, byte[] justWrite) {
                packets.add(current + "/" + total + ":" + justWrite.length);
                sent.write(justWrite, 0, justWrite.length);
            }
            @Override public void onWriteFailure(BleException e) { packets.add("fail " + e); }
        });
        // packets follow one another at the 10 ms interval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[1/3:20, 2/3:20, 3/3:5]", packets.toString());
        // The packets joined in callback order give back the whole command, with no byte lost or
        // repeated.
        assertArrayEquals(command, sent.toByteArray());
        // The last write the shadow GATT received is the 5-byte tail, bytes 40 to 44.
        assertArrayEquals(new byte[]{40, 41, 42, 43, 44}, shadowOf(gatt).getLatestWrittenBytes());
    }

    /** The stack reports the link down (GATT error 133) while connecting. */
    private static void drop(BluetoothGatt gatt) {
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
    }
}
