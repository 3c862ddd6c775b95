/*
 * Drives the BLE scanner and the device manager against Robolectric's Bluetooth shadows, which
 * play the car. The scan test adds one id with an address filter and checks that exactly that
 * filter reaches the shadow LE scanner. It then feeds the scanner a stranger's result followed by
 * the car's, and expects only the car to be reported. The connect test builds a GATT service, lets
 * the manager open GATT and has the shadows connect. It then follows each callback that the
 * Recorder appends to the shared events list, waiting with idleUntil between steps because the
 * callbacks do not arrive within the calls that cause them.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ConnectConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ScanConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManager
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManagerCallback
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan.BleScanner
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan.IScanCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The BLE connect layer against Robolectric's Bluetooth stack standing in for the car: the scanner scans for the
 * cars added by id and hands a matching advertisement back under that id; the device manager runs its connect
 * chain (GATT connect, services, MTU, config read, notifications) to onConnectSuccess, writes the key's data,
 * passes the car's notifications on and reports the car dropping the link.
 */
@RunWith(RobolectricTestRunner::class)
class BleConnectLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * The car as a shadow remote device. Its address is what the scan filter matches and what the
     * manager connects to.
     */
    private val car: BluetoothDevice = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
    /**
     * Each callback from either test appends one line here, so the list order is the callback
     * order and the asserts index into it.
     */
    private val events = mutableListOf<String>()

    @Before
    fun bluetoothOn() {
        // Grants the scan and connect runtime permissions, so permission checks in the code under
        // test pass.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Reports the adapter as on, so the adapter hands out an LE scanner and GATT connects can
        // start.
        shadowOf(adapter).setEnabled(true)
    }

    @Test
    fun scannerReportsTheAddedCarUnderItsId() {
        val scanner = BleScanner(app)
        scanner.addScanCallback(object : IScanCallback {
            override fun scanResult(deviceId: String, bleDevice: ScanResult) { events += "$deviceId ${bleDevice.device.address}" }
            override fun scanError(errorCode: Int) { events += "error $errorCode" }
        })
        val filter = ScanFilter.Builder().setDeviceAddress(car.address).build()
        // Adding the first id starts a scan, reported as the scanning status.
        assertEquals(ScanConst.SCAN_STATUS_SCANNING, scanner.addScanDevice("VIN1", filter))
        val leScanner = shadowOf(adapter.bluetoothLeScanner)
        // Exactly one scan is active, and its filter list is the one filter added for VIN1.
        assertEquals(listOf(filter), leScanner.activeScans.single().scanFilters())

        val callback = leScanner.scanCallbacks.single()
        // A device with another address comes first, and it must add no event.
        callback.onScanResult(1, ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:99"), null, -60, 0))
        callback.onScanResult(1, ScanResult(car, null, -50, 0))
        // Only the car's result is reported, tagged with the id it was added under.
        assertEquals(listOf("VIN1 ${car.address}"), events)

        // Removing the only id returns the hang-out status, and the shadow then shows no active
        // scan.
        assertEquals(ScanConst.SCAN_STATUS_HANGOUT, scanner.removeScanDevice("VIN1"))
        assertTrue(leScanner.activeScans.isEmpty())
    }

    @Test
    fun managerConnectsWritesHearsTheCarAndReportsItsDisconnect() {
        // The car's GATT table has three characteristics under SERVICE: a writable one, a
        // notifying one carrying its client configuration descriptor, and a readable config one
        // holding one byte.
        val write = BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        val config = BluetoothGattCharacteristic(CONFIG, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        config.value = byteArrayOf(0x01)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        listOf(write, notify, config).forEach { service.addCharacteristic(it) }

        val manager = BleDeviceManager(app, "VIN1", car, SERVICE.toString())
        manager.addBleDeviceManagerCallback("test", Recorder())
        // The precheck result comes back at once; the GATT connect follows later, so the next line
        // waits for it.
        assertEquals(ConnectConst.CONNECT_PRECHECK_PASSED, manager.connect())
        // Waits until the manager has called connectGatt on the car, so that the shadow gatt
        // exists before services are attached to it.
        idleUntil { shadowOf(car).bluetoothGatts.isNotEmpty() }
        val gatt = shadowOf(car).bluetoothGatts.single()
        // Services and notification permission must be on the shadow gatt before the connection is
        // reported, so that discovery and notification enabling in the chain find them.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(notify)
        // Reporting the link as up starts the manager's connect chain; the test sees only its end,
        // onConnectSuccess.
        shadowOf(car).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("connected VIN1"), events)
        // A second connect while the link is up is answered with its own status instead of the
        // precheck-passed one.
        assertEquals(ConnectConst.CONNECT_WHILE_CONNECTED, manager.connect())

        // Success is reported through onWriteSuccess with the same bytes, and the shadow keeps the
        // last bytes written.
        manager.sendData(byteArrayOf(1, 2, 3))
        idleUntil { events.size > 1 }
        assertEquals("written VIN1 010203", events[1])
        assertArrayEquals(byteArrayOf(1, 2, 3), shadowOf(gatt).latestWrittenBytes)

        notify.value = byteArrayOf(9, 8)
        // Invokes the manager's own GATT callback as the stack would on a notification; the value
        // set just before is the data passed on.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        idleUntil { events.size > 2 }
        assertEquals("heard VIN1 0908", events[2])

        // Drops the link with GATT status 19, which has to reach onConnectDisconnect unchanged.
        shadowOf(car).simulateGattConnectionChange(19, BluetoothProfile.STATE_DISCONNECTED)
        idleUntil { events.size > 3 }
        assertEquals("disconnected VIN1 19", events[3])
        // A write after the drop is reported through onWriteFailed with the bytes that were not
        // sent.
        manager.sendData(byteArrayOf(4))
        idleUntil { events.size > 4 }
        assertEquals("write failed VIN1 04", events[4])
        manager.close()
    }

    /**
     * Turns each callback into one line on events, with the id and, for data, hex, so the asserts
     * compare plain strings.
     */
    private inner class Recorder : BleDeviceManagerCallback {
        override fun onConnectSuccess(id: String, msg: String) { events += "connected $id" }
        override fun onConnectFailed(id: String, msg: String, gattStatus: Int) { events += "failed $id $gattStatus $msg" }
        override fun onConnectDisconnect(id: String, msg: String, gattStatus: Int) { events += "disconnected $id $gattStatus" }
        override fun onCharacteristicChanged(id: String, data: ByteArray) { events += "heard $id ${hex(data)}" }
        override fun onRssiRead(id: String, rssi: Int) { events += "rssi $id $rssi" }
        override fun onWriteSuccess(id: String, data: ByteArray) { events += "written $id ${hex(data)}" }
        override fun onWriteFailed(id: String, data: ByteArray) { events += "write failed $id ${hex(data)}" }
    }

    /**
     * Gives two lower-case hex digits per byte with no separator; byteArrayOf(9, 8) gives 0908.
     */
    private fun hex(data: ByteArray) = data.joinToString("") { "%02x".format(it) }

    /**
     * Polls the condition, running due main-looper tasks and sleeping 5 ms between tries. After 10
     * s of wall-clock time it fails with the events seen so far.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out, events: $events", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The UUIDs use the Bluetooth base UUID. 2902 is the standard client characteristic
     * configuration descriptor, through which notifications are switched on.
     */
    private companion object {
        val SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb")
        val CONFIG: UUID = UUID.fromString("00001003-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
