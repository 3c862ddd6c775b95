/*
 * Drives one BLE link to the vehicle identified by vin, from a scan result to a verified session.
 * onDeviceFind starts the connection. BLEConnectCallback retries failures and, on success, builds
 * a fresh WriteQueue and requests MTU 180. MtuChangedCallback sets the packet size and starts the
 * service and characteristic lookup, which enables notifications. BLENotifyCallback then starts
 * one-second RSSI polling and passes incoming bytes to BleVerifyWrapper. The wrapper uses
 * PlatformCapable2 for key material, the encrypted cache, advertising and queued writes, and a
 * nonzero verify status moves connectStatus.step to 13, which sendBleData requires. Connect, MTU,
 * lookup and notify failures and disconnect events end in disconnectWithReason, which tears
 * everything down through clear2.
 */
package com.velveria.oc.m01.ble.multi

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.ScanResult
import com.jalsania.apigetway.InternalStub
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.ble.tools.verify.wrapper.BleVerifyWrapper
import com.velveria.lib.ble.tools.verify.wrapper.IPlatformCapableWrapper
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.ble.MobileStatus
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.fastble.BleManager
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.StandardSizeHelper
import com.velveria.oc.m01.ble.lib.tools.WriteQueue
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.velveria.oc.m01.ble.lib.tools.check.BleProblemChecker
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener
import com.velveria.oc.m01.ble.lib.tools.heartbeat.HeartbeatProducer
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.verify.v3.VerifyUtilsV3
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.ble.tools.track.ActionAnalysisHelper
import com.prilania.android.datastore.CipherHolder
import com.prilania.encrypt.algorithm.Base64Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging3.AppLogger

/**
 * 设备连接
 */
class VehicleBLEManager(private val vin: String, private val vehicleBLEManagerCallback: VehicleBleListener, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO, private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main) {
  /**
   * The log tag carries the vin, so log lines from managers for different vehicles can be told
   * apart.
   */
  private val tag = "VehicleBleManager$vin"

  /**
   * Set in onConnectSuccess. It is closed before a new connect or reconnect and nulled by clear2;
   * clear2 also treats a non-null value as a sign that a link may need BleManager.disconnect.
   */
  private var gatt: BluetoothGatt? = null
  /**
   * Counts reconnects after onConnectFail. It is reset once step reaches 6 and by clear2. At 3,
   * the next failure gives up with REASON_CONNECT_FAILED.
   */
  private var connectRetryCount = 0

  /**
   * Created in onDeviceFind and replaced in onConnectSuccess. The RSSI loop and NeedSendListener
   * stop or refuse work while it is null.
   */
  private var bleDevice: BleDevice? = null
  /**
   * Created anew for each successful connection. A null queue makes sendData and sendBleData drop
   * their data with a log line.
   */
  private var writeQueue: WriteQueue? = null

  // 保存找到的服务和特征
  private var gattService: BluetoothGattService? = null
  /**
   * Filled by findCharacteristics. NeedSendListener takes the service UUID for each write from
   * this characteristic.
   */
  private var writeCharacteristic: BluetoothGattCharacteristic? = null
  /**
   * clear2 uses this characteristic's service UUID to stop notifications.
   */
  private var notifyCharacteristic: BluetoothGattCharacteristic? = null

  // 定时器任务
  private var rssiJob: Job? = null
  /**
   * Replaced on each sendBroadcast. It is kept so the same advertiser can be stopped before
   * re-advertising and in clear2.
   */
  private var advertiser: BluetoothLeAdvertiser? = null

  // 连接状态
  private val connectStatus = VerifyState()
  /**
   * findService, the RSSI loop, reconnect and the notify routine all launch here. clear2 cancels
   * every child of this scope's job, so those coroutines end at their next suspension point.
   */
  private val scope = CoroutineScopeUtil.mainScope

  /**
   * Each callback is a single instance reused across connections. For advertising this matters,
   * because Android's stopAdvertising only matches the callback object that was passed to
   * startAdvertising.
   */
  private val connectCallback = BLEConnectCallback()
  private val needSendListener = NeedSendListener()
  private val notifyCallback = BLENotifyCallback()
  private val rssiCallback = RssiCallback()
  private val verifyWrapper = BleVerifyWrapper()
  private val platformCapable = PlatformCapable2()
  private val advertiseCallback: AdvertiseCallback = AdvertiseResultCallback()
  private val mtuCallback = MtuChangedCallback()
  private val writeCallback = WriteCallback()

  /**
   * Resets all per-connection state and leaves step at 0, so onDeviceFind will accept a new scan
   * result. Bluetooth calls (stop notify, stop advertising, disconnect) run only while Bluetooth
   * is enabled. The field resets run either way.
   */
  private fun clear2() {
    // 检查蓝牙开关
    if (BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
      BleManager.getInstance().stopNotify(bleDevice, "${notifyCharacteristic?.service?.uuid}", "00001002-0000-1000-8000-00805f9b34fb")
      try {
        // 检查权限
        if (BtUtils.checkHasAdvertisePermission(BaseApplication.getInstance())) advertiser?.stopAdvertising(advertiseCallback)
      } catch (e: Exception) {
        AppLogger.errorConfigured(tag, "clear() stopAdvertising failed", Disk.getSingleton())
      }
      // 如果连接成功且未断开, 断开连接
      if ((connectStatus.step >= 6 || gatt != null) && connectStatus.step != 10) {
        BleManager.getInstance().disconnect(bleDevice)
      }
    }
    connectStatus.step = 0
    // Cancellation is cooperative. If clear2 is reached from inside one of these coroutines, such
    // as findService, the current call chain still finishes; the coroutine ends at its next
    // suspension.
    scope.coroutineContext.cancelChildren()
    gatt = null
    bleDevice = null
    connectRetryCount = 0
    // 清空发送队列
    writeQueue?.reset()
    // 清空服务和特征
    gattService = null
    writeCharacteristic = null
    notifyCharacteristic = null
    rssiJob?.cancel()
    verifyWrapper.clear()
    advertiser = null
  }

  /**
   * The reason code is only logged. The listener receives just the vin, after the state has
   * already been cleared.
   */
  private fun disconnectWithReason(reason: Int) {
    AppLogger.infoConfigured(tag, "disconnect reason:$reason", Disk.getSingleton())
    clear2()
    vehicleBLEManagerCallback.onDeviceDisconnected(vin)
  }

  /** 最多查找三次目标服务, 之后查找读写特征 */
  private fun findService() {
    // Tries up to three times. When the target service is missing from a non-empty list, it waits
    // 200 ms before the next try. A null gatt disconnects at once with REASON_GATT_NULL.
    scope.launch(mainDispatcher) {
      for (attempt in 0 until 3) {
        if (gatt == null) {
          AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt is null", Disk.getSingleton())
          disconnectWithReason(REASON_GATT_NULL)
          return@launch
        }
        val services = gatt?.services
        if (!services.isNullOrEmpty()) {
          // The logging sits inside the predicate, so every service checked up to the match is
          // logged. The match is case-insensitive against the UUID that UuidUtil derives from this
          // vin.
          val service = services.firstOrNull {
            AppLogger.infoConfigured(tag, "find service, service:${it.uuid} target:${UuidUtil.getUuidByVin(vin)}", Disk.getSingleton())
            it.uuid.toString().equals(UuidUtil.getUuidByVin(vin), true)
          }
          if (service != null) {
            gattService = service
            AppLogger.infoConfigured(tag, "onMtuChanged() bluetoothGatt services found", Disk.getSingleton())
            break
          }
          delay(200L)
        } else {
          AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt services is null or empty", Disk.getSingleton())
        }
      }
      // This runs whether or not the loop found a match. If gattService is still null after three
      // tries, findCharacteristics disconnects with REASON_SERVICE_NOT_FOUND.
      findCharacteristics()
    }
  }

  /** 定时读取信号值 */
  private fun readRssi2() {
    AppLogger.infoConfigured(tag, "readRssi()", Disk.getSingleton())
    rssiJob?.cancel()
    // Polls every 1000 ms until cancelled, until bleDevice becomes null, or until RssiCallback
    // reports a failure. Results land in connectStatus.rssi.
    rssiJob = scope.launch {
      while (true) {
        if (bleDevice == null) {
          AppLogger.errorConfigured(tag, "readRssi() currentBleDevice is null", Disk.getSingleton())
          stopReadRssi2()
          return@launch
        }
        BleManager.getInstance().readRssi(bleDevice, rssiCallback)
        delay(1000L)
      }
    }
  }

  /** 查找写特征和通知特征, 找到后开启通知 */
  private fun findCharacteristics() {
    // Reached from findService's coroutine on the main dispatcher. It ends either by starting
    // notifications or by disconnecting with one of three reason codes.
    val service = gattService
    if (service == null) {
      AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt services not found", Disk.getSingleton())
      disconnectWithReason(REASON_SERVICE_NOT_FOUND)
      return
    }
    val characteristics = service.characteristics
    if (characteristics.isNullOrEmpty()) {
      AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt characteristics is null or empty", Disk.getSingleton())
      disconnectWithReason(REASON_CHARACTERISTICS_EMPTY)
      return
    }
    for (characteristic in characteristics) {
      val properties = characteristic.properties
      val uuid = characteristic.uuid.toString()
      // A property bit is tested with a bitmask. If several characteristics match the same UUID
      // and property, the last one in the list wins.
      if ((properties and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 && uuid.equals("00001001-0000-1000-8000-00805f9b34fb", true)) {
        writeCharacteristic = characteristic
      }
      if ((properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 && uuid.equals("00001002-0000-1000-8000-00805f9b34fb", true)) {
        notifyCharacteristic = characteristic
      }
    }
    // Both the write and the notify characteristic are needed. With only one found, the code falls
    // through to REASON_CHARACTERISTICS_NOT_FOUND.
    if (writeCharacteristic != null && notifyCharacteristic != null) {
      try {
        // The result of this call arrives asynchronously in BLENotifyCallback. The catch covers
        // only exceptions thrown synchronously by the call itself.
        BleManager.getInstance().notify(bleDevice, "${notifyCharacteristic?.service?.uuid}", "00001002-0000-1000-8000-00805f9b34fb", notifyCallback)
      } catch (e: Exception) {
        AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt notify failed", Disk.getSingleton())
        disconnectWithReason(REASON_NOTIFY_ERROR)
      }
      return
    }
    AppLogger.errorConfigured(tag, "onMtuChanged() bluetoothGatt characteristics not found", Disk.getSingleton())
    disconnectWithReason(REASON_CHARACTERISTICS_NOT_FOUND)
  }

  private fun stopReadRssi2() {
    AppLogger.infoConfigured(tag, "stopReadRssi()", Disk.getSingleton())
    rssiJob?.cancel()
  }

  /**
   * The platform hooks are registered before init. init receives this vin's stored BLE version
   * converted to a byte.
   */
  init {
    // 注册平台能力
    verifyWrapper.setPlatformCapable(platformCapable)
    // 获取蓝牙密钥版本号
    val application = BaseApplication.getInstance()
    val bleVersion = BlePreferencesHelper.getInstance(application).getBleVersion(vin)
    AppLogger.infoConfigured(tag, "init() bleVersion:$bleVersion", Disk.getSingleton())
    // 初始化验证业务
    verifyWrapper.init(bleVersion.toByte())
  }

  ///////////////////////////////////////////////////////////////////////////
  // inner
  ///////////////////////////////////////////////////////////////////////////
  inner class BLEConnectCallback : BleGattCallback() {
    override fun onStartConnect() {
      AppLogger.infoConfigured(tag, "onStartConnect()", Disk.getSingleton())
    }

    /**
     * Step 6 or higher means the MTU stage was reached, so a late failure report is ignored.
     * Otherwise the count of 0, 1 or 2 leads to a reconnect, and at 3 the manager gives up. That
     * allows three reconnect calls after the first failure.
     */
    override fun onConnectFail(device: BleDevice?, exception: BleException?) {
      AppLogger.infoConfigured(tag, "onConnectFail() connectStatus:${connectStatus.step} bleDevice:$device exception:$exception", Disk.getSingleton())
      // 已经连接成功, 不再尝试重连
      if (connectStatus.step >= 6) {
        connectRetryCount = 0
        AppLogger.infoConfigured(tag, "onConnectFail() has connected", Disk.getSingleton())
        return
      }
      // 失败次数超了, 停止连接重试
      if (connectRetryCount >= 3) {
        disconnectWithReason(REASON_CONNECT_FAILED)
        return
      }
      connectRetryCount += 1
      // 进行重连
      reconnect()
    }

    /**
     * Any queue left from an earlier connection is destroyed first, so data queued for the old
     * link is not written to the new one.
     */
    override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
      AppLogger.infoConfigured(tag, "onConnectSuccess() connectStatus:${connectStatus.step} bleDevice:$device status:$status", Disk.getSingleton())
      // 重置并重新创建 WriteQueue
      writeQueue?.destroy()
      writeQueue = WriteQueue()
      writeQueue?.reset()
      writeQueue?.onNeedSendListener = needSendListener
      // 初始化赋值
      bleDevice = device
      this@VehicleBLEManager.gatt = gatt
      // 设置MTU
      BleManager.getInstance().setMtu(bleDevice, 180, mtuCallback)
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
      AppLogger.infoConfigured(tag, "onDisConnected() isActiveDisConnected:$isActiveDisConnected device:$device status:$status", Disk.getSingleton())
      // 标记已断开
      connectStatus.step = 10
      disconnectWithReason(REASON_DISCONNECTED)
    }

    /**
     * The old gatt is closed first, when connect permission allows. The retry itself is done by
     * VehicleBLEUtil.reconnectRoutine on the IO dispatcher.
     */
    fun reconnect() {
      // 先关闭之前的连接
      if (BtUtils.checkHasConnectPermission(BaseApplication.getInstance())) gatt?.close()
      scope.launch(ioDispatcher) {
        VehicleBLEUtil.reconnectRoutine(this@VehicleBLEManager, this@BLEConnectCallback)
      }
    }
  }

  inner class MtuChangedCallback : BleMtuChangedCallback() {
    @SuppressLint("MissingPermission")
    override fun onMtuChanged(mtu: Int) {
      // The split size is the MTU minus 3, capped at 177. For example, MTU 247 gives 177, MTU 180
      // gives 177, and MTU 100 gives 97.
      val splitWriteNum = if (mtu > 180) {
        177
      } else {
        mtu - 3
      }
      AppLogger.infoConfigured(tag, "onMtuChanged() mtu:$mtu splitWriteNum:$splitWriteNum", Disk.getSingleton())
      //设置分包发送长度
      BleManager.getInstance().setSplitWriteNum(splitWriteNum)
      // 此处需要查询服务并发现, 找到服务之后才是真正连接成功
      if (connectStatus.step == 6) {
        AppLogger.infoConfigured(tag, "onMtuChanged() has connected", Disk.getSingleton())
        return
      }
      // The step is set before the bleDevice check, so a null device leaves step at 6 without a
      // lookup or a disconnect.
      connectStatus.step = 6
      if (bleDevice == null) {
        AppLogger.errorConfigured(tag, "onMtuChanged() currentBleDevice is null", Disk.getSingleton())
        return
      }
      findService()
    }

    override fun onSetMTUFailure(exception: BleException?) {
      AppLogger.warnConfigured(tag, "onSetMTUFailure() exception:$exception", Disk.getSingleton())
      disconnectWithReason(REASON_MTU_FAILED)
    }
  }

  inner class WriteCallback : BleWriteCallback() {
    /**
     * Fires once per packet. Only the final packet, for example current 3 of total 3, clears
     * isSending so WriteQueue can hand over the next item.
     */
    override fun onWriteSuccess(current: Int, total: Int, data: ByteArray?) {
      AppLogger.infoConfigured(tag, "onWriteSuccess() current:$current total:$total", Disk.getSingleton())
      // 已写出total个分包
      if (current == total) {
        writeQueue?.isSending = false
      }
    }

    /**
     * A failure also clears isSending, so the queue can move on instead of stalling. The failed
     * data is not resent here.
     */
    override fun onWriteFailure(exception: BleException?) {
      AppLogger.infoConfigured(tag, "onWriteFailure() exception:$exception", Disk.getSingleton())
      writeQueue?.isSending = false
    }
  }

  inner class NeedSendListener : WriteQueue.OnNeedSendListener {
    /**
     * > [!NOTE] <br>
     * true-已开始写出 <br>
     * false-未写出
     */
    override fun onNeedSend(data: ByteArray): Boolean {
      // Each guard returns false without writing and without marking the queue busy. The checks
      // are: empty data, Bluetooth off, no device, no write characteristic service, or a write
      // already in flight.
      if (data.isEmpty()) return false
      // 检查蓝牙开关
      if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) return false
      if (bleDevice == null) return false
      if (writeCharacteristic?.service?.uuid?.toString().isNullOrBlank()) return false
      if (writeQueue?.isSending == true) return false
      // WRITE_TYPE_DEFAULT is Android's write-with-response mode. It is set on each send, before
      // BleManager.write.
      writeCharacteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
      AppLogger.infoConfigured(tag, "startWrite data:${data.toHexString()}", Disk.getSingleton())
      // The write targets the write characteristic's service and the fixed write UUID that
      // findCharacteristics matched. Progress and completion come back through writeCallback.
      BleManager.getInstance().write(bleDevice, writeCharacteristic?.service?.uuid?.toString() ?: "", "00001001-0000-1000-8000-00805f9b34fb", data, true, true, 150L, writeCallback)
      // 标记为发送中
      writeQueue?.isSending = true
      return true
    }
  }

  inner class BLENotifyCallback : BleNotifyCallback() {
    override fun onNotifySuccess() {
      AppLogger.infoConfigured(tag, "onNotifySuccess()", Disk.getSingleton())
      // 先开启定时更新信号值
      readRssi2()
      // VehicleBLEUtil.onNotifySuccessRoutine runs on the main dispatcher as a child of scope, so
      // clear2 cancels it along with the other coroutines.
      scope.launch(mainDispatcher) {
        VehicleBLEUtil.onNotifySuccessRoutine(this@VehicleBLEManager)
      }
    }

    override fun onNotifyFailure(exception: BleException?) {
      AppLogger.errorConfigured(tag, "onNotifyFailure() exception:$exception", Disk.getSingleton())
      // 已验证成功, 不中断连接
      if (connectStatus.step == 13) return
      disconnectWithReason(REASON_NOTIFY_FAILED)
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
      AppLogger.infoConfigured(tag, "onCharacteristicChanged() data:${data?.toHexString()}", Disk.getSingleton())
      // 接收处理分发
      data?.let { verifyWrapper.onReceiveData(it) }
    }
  }

  inner class RssiCallback : BleRssiCallback() {
    override fun onRssiFailure(exception: BleException?) {
      AppLogger.errorConfigured(tag, "onRssiFailure() exception:$exception", Disk.getSingleton())
      stopReadRssi2()
    }

    override fun onRssiSuccess(rssi: Int) {
      AppLogger.infoConfigured(tag, "onRssiSuccess() rssi:$rssi", Disk.getSingleton())
      // This is the only place connectStatus.rssi is updated. It holds the last successful
      // reading, and a failure stops polling without clearing it.
      connectStatus.rssi = rssi
    }
  }

  /**
   * Supplies the verify wrapper with everything platform-specific for this vin: transport (queued
   * writes and advertising), stored key material, the encrypted cache, logging, heartbeat data,
   * and status updates that are forwarded to the listener.
   */
  inner class PlatformCapable2 : IPlatformCapableWrapper {
    /** vin 的逐字符字节 */
    private fun vinBytes(): ByteArray {
      // Each character's code is truncated to one byte. For example, "AB1" gives 0x41 0x42 0x31,
      // and characters above 0xFF keep only their low 8 bits.
      val bytes = ByteArray(vin.length)
      for (i in 0 until vin.length) {
        bytes[i] = vin[i].code.toByte()
      }
      return bytes
    }

    override fun syncVerifyStatus(verifyStatus: Byte, verifyType: Byte) {
      AppLogger.infoConfigured(tag, "syncVerifyStatus() verifyStatus:${verifyStatus.toInt()} verifyType:${verifyType.toInt()}", Disk.getSingleton())
      // A status of 0 leaves the state unchanged. Any other value marks the session verified.
      if (verifyStatus.toInt() == 0x00) return
      // 标记验证状态
      connectStatus.vehicleStatus = null
      // Step 13 unlocks sendBleData, lets checkBleProblems report at once, and keeps the link up
      // on notify failure.
      connectStatus.step = 13
      // 保存连接的vin
      ActionAnalysisHelper.getInstance().trackStatus.connectVin = vin
    }

    /** 业务控制信息回调 */
    override fun receiveCustomData(tagByte: Byte, customData: ByteArray, fullData: ByteArray) {
      AppLogger.infoConfigured(tag, "receiveCustomData() tag:${tagByte.toInt()}", Disk.getSingleton())
      // Bytes arriving on the notify characteristic are first parsed by the verify wrapper, and
      // the custom data reaches the listener through this method.
      vehicleBLEManagerCallback.onDataReceived(vin, tagByte, customData, fullData)
    }

    @SuppressLint("MissingPermission")
    override fun sendBroadcast(data: ByteArray) {
      // The payload is saved before any check, so AdvertiseResultCallback can retry with it later
      // even when this attempt returns early.
      connectStatus.payload = data
      // 检查权限
      if (!BtUtils.checkHasAdvertisePermission(BaseApplication.getInstance())) {
        AppLogger.errorConfigured(tag, "sendBroadcast() bluetooth permission is not granted", Disk.getSingleton())
        return
      }
      // 检查蓝牙开关
      if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
        AppLogger.errorConfigured(tag, "sendBroadcast() bluetooth is not enable", Disk.getSingleton())
        return
      }
      val bluetoothAdapter = BtUtils.getBluetoothAdapter(BaseApplication.getInstance())
      // 检查蓝牙适配器
      if (bluetoothAdapter == null) {
        AppLogger.errorConfigured(tag, "sendBroadcast() bluetoothAdapter is null", Disk.getSingleton())
        return
      }
      // Data under 16 bytes is rejected. The same check stops a retry with an empty payload when
      // none was saved.
      if (data.size < 16) {
        AppLogger.errorConfigured(tag, "sendBroadcast() data size is less than 16", Disk.getSingleton())
        return
      }
      // The advertisement is connectable, runs with timeout 0 (no time limit in Android's API),
      // and uses low-latency mode at high TX power.
      val build = AdvertiseSettings.Builder().setConnectable(true).setTimeout(0).setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).build()
      // The first two bytes become the manufacturer ID through UuidUtil.mfrId, and the rest
      // becomes the payload. For example, 20 bytes give a 2-byte ID and an 18-byte payload.
      val manufacturerId = data.copyOfRange(0, 2)
      val manufacturerPayload = data.copyOfRange(2, data.size)
      val manufacturerData = AdvertiseData.Builder().addManufacturerData(UuidUtil.mfrId(manufacturerId), manufacturerPayload).build()
      val scanResponseData = AdvertiseData.Builder().build()
      try {
        // The previous advertisement is stopped with the same callback before a new one starts. A
        // failure to stop is logged and does not prevent the restart.
        advertiser?.stopAdvertising(advertiseCallback)
      } catch (e: Exception) {
        AppLogger.errorConfigured(tag, "sendBroadcast() stopAdvertising error", Disk.getSingleton())
      }
      advertiser = bluetoothAdapter.bluetoothLeAdvertiser
      advertiser?.startAdvertising(build, manufacturerData, scanResponseData, advertiseCallback)
    }

    /**
     * 发送数据, 将消息放入队列中
     */
    override fun sendData(data: ByteArray) {
      // Data is only queued here. The actual write happens when WriteQueue calls
      // NeedSendListener.onNeedSend. Unlike sendBleData, there is no step-13 check.
      if (data.isEmpty()) {
        AppLogger.warnConfigured(tag, "sendData() data is empty", Disk.getSingleton())
        return
      }
      if (writeQueue == null) {
        AppLogger.errorConfigured(tag, "sendData() writeQueue is null", Disk.getSingleton())
        return
      }
      writeQueue?.addData(data)
    }

    override fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray) = ByteArray(0)

    /**
     * Every key except "current_vin" is the vin followed by a suffix. An unknown key returns an
     * empty array.
     */
    override fun getBasicData(key: String): ByteArray {
      //数字钥匙协议加密验证
      return when (key) {
        "current_vin" -> vinBytes()
        // Stored strings are passed through InternalStub.resolve and then Base64-decoded. A null
        // decode result becomes an empty array.
        vin + "bt_key" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBtKey(vin))) ?: ByteArray(0)
        vin + "bt_key_sign" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBtKeySign(vin))) ?: ByteArray(0)
        vin + "dk_iv" -> VerifyUtilsV3.getRandomA()
        vin + "ncu_key_nonce" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(DigitalCacheKey.KEY_NCU_KEY_NONCE(vin)))) ?: ByteArray(0)
        vin + "ncu_dk" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(DigitalCacheKey.KEY_NCU_DK(vin)))) ?: ByteArray(0)
        vin + "bt_key_index" -> VerifyUtilsV3.intToOcBytes(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBtKeyIndex(vin))
        // The stored signal data goes through StandardSizeHelper.getStandardSize instead of Base64
        // decoding.
        vin + "ca_lib_data" -> StandardSizeHelper.getStandardSize(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(DigitalCacheKey.KEY_SIGNAL_DATA(vin)))
        vin + "phone_pub" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPhonePub(vin))) ?: ByteArray(0)
        vin + "se_pub" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getSePub(vin))) ?: ByteArray(0)
        vin + "device_type" -> byteArrayOf(0x02)
        vin + "phone_pri" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPhonePri(vin))) ?: ByteArray(0)
        vin + "ble_version" -> byteArrayOf(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(vin).toByte())
        vin + "server_pub" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPubKey(vin))) ?: ByteArray(0)
        vin + "server_pub_sign" -> Base64Utils.decode(InternalStub.resolve(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPubKeySign(vin))) ?: ByteArray(0)
        else -> return ByteArray(0)
      }
    }

    /**
     * This is the inverse of putCache: read the string, decrypt it with CipherHolder's cipher,
     * then hex-decode it. A blank key, a missing value, a missing cipher, a blank result or any
     * exception gives an empty array.
     */
    override fun getCache(key: String): ByteArray {
      // 缓存取值
      if (key.isEmpty()) {
        AppLogger.errorConfigured(tag, "getCache() key is null or empty", Disk.getSingleton())
        return ByteArray(0)
      }
      // master_key 使用加密后缀的键
      var realKey = key
      // Keys ending in master_key are rewritten the same way in putCache, so reads and writes use
      // the same preference key. For example, "x_master_key" becomes "x_master_key_encrypt".
      if (key.endsWith("master_key")) {
        realKey = key + "_encrypt"
      }
      // 先取出来再解密
      val cacheStr = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(realKey, "")
      if (cacheStr.isNullOrBlank()) {
        AppLogger.warnConfigured(tag, "getCache() cacheStr is null or blank", Disk.getSingleton())
        return ByteArray(0)
      }
      try {
        val dataStoreEncrypt = CipherHolder.getCipher()
        if (dataStoreEncrypt == null) {
          AppLogger.errorConfigured(tag, "getCache() dataStoreEncrypt is null", Disk.getSingleton())
          return ByteArray(0)
        }
        val decryptCacheStr = dataStoreEncrypt.decrypt(cacheStr)
        // 解密完为空
        if (decryptCacheStr.isNullOrBlank()) {
          AppLogger.warnConfigured(tag, "getCache() decryptCacheStr is null or blank", Disk.getSingleton())
          return ByteArray(0)
        }
        return decryptCacheStr.toHexArray()
      } catch (e: Exception) {
        AppLogger.errorConfigured(tag, "getCache() decryptCacheStr error", Disk.getSingleton())
        return ByteArray(0)
      }
    }

    /**
     * Bytes are hex-encoded, encrypted and stored as a string. Failures are logged and the value
     * is dropped without telling the caller.
     */
    override fun putCache(key: String, value: ByteArray) {
      // 缓存存值
      if (key.isEmpty()) {
        AppLogger.errorConfigured(tag, "putCache() key is null or empty", Disk.getSingleton())
        return
      }
      // master_key 使用加密后缀的键
      var realKey = key
      if (key.endsWith("master_key")) {
        realKey = key + "_encrypt"
      }
      try {
        val dataStoreEncrypt = CipherHolder.getCipher()
        if (dataStoreEncrypt == null) {
          AppLogger.errorConfigured(tag, "putCache() dataStoreEncrypt is null", Disk.getSingleton())
          return
        }
        val data = value.toHexString()
        val encryptCacheStr = dataStoreEncrypt.encrypt(data)
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(realKey, encryptCacheStr)
      } catch (e: Exception) {
        AppLogger.errorConfigured(tag, "putCache() getDataStoreEncrypt error", Disk.getSingleton())
        return
      }
    }

    override fun getHeartbeatRequest(): ByteArray {
      // The heartbeat is built by HeartbeatProducer for this vin and wrapped with encryption on.
      // This skips the empty-input check done by the public wrapBusinessData.
      return verifyWrapper.wrapBusinessData(true, 0x46, HeartbeatProducer().generateHeartbeatData(BaseApplication.getInstance(), vin))
    }

    /**
     * In this method and the next three, showTag true logs through the Configured variant with the
     * disk sink, and false uses the Format variant.
     */
    override fun i(tag: String, msg: String, showTag: Boolean) {
      if (showTag) {
        AppLogger.infoConfigured(tag, msg, Disk.getSingleton())
      } else {
        AppLogger.infoFormat(tag, msg)
      }
    }

    override fun e(tag: String, msg: String, showTag: Boolean) {
      if (showTag) {
        AppLogger.errorConfigured(tag, msg, Disk.getSingleton())
      } else {
        AppLogger.errorFormat(tag, msg)
      }
    }

    override fun w(tag: String, msg: String, showTag: Boolean) {
      if (showTag) {
        AppLogger.warnConfigured(tag, msg, Disk.getSingleton())
      } else {
        AppLogger.warnFormat(tag, msg)
      }
    }

    override fun d(tag: String, msg: String, showTag: Boolean) {
      if (showTag) {
        AppLogger.debugConfigured(tag, msg, Disk.getSingleton())
      } else {
        AppLogger.debugFormat(tag, msg)
      }
    }

    /** 获取车辆状态 */
    override fun vehicleStatusCallback(vStatus: VehicleStatus) {
      val mobileStatus = MobileStatus
      // The app counts as foreground only if MobileStatus reports it foregrounded and the screen
      // is unlocked. A locked screen counts as background.
      val isForeground = mobileStatus.checkForeground() && !mobileStatus.isScreenLocked()
      if (!isForeground && connectStatus.verified) {
        // 不在前台, 并且已经验证成功了
        AppLogger.infoConfigured(tag, "background receive heartbeat back, no heartbeat.", Disk.getSingleton())
        // In the background, once verified, each status update calls resetHeartbeatTimer(false).
        // sendControlCommand 12 calls it with true instead.
        verifyWrapper.resetHeartbeatTimer(false)
      }
      // 回调应该放在最后面
      vehicleBLEManagerCallback.onStatusUpdate(vin, vStatus)
    }
  }

  inner class AdvertiseResultCallback : AdvertiseCallback() {
    override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
      AppLogger.infoConfigured(tag, "onStartSuccess()", Disk.getSingleton())
    }

    override fun onStartFailure(errorCode: Int) {
      AppLogger.errorConfigured(tag, "onStartFailure() errorCode:$errorCode", Disk.getSingleton())
      // These three error codes return without a retry. Any other code re-sends the saved payload;
      // with no saved payload the empty array fails the 16-byte check and nothing is advertised.
      if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE || errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS || errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) return
      // 广播失败时重新发送
      platformCapable.sendBroadcast(connectStatus.payload ?: ByteArray(0))
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // open
  ///////////////////////////////////////////////////////////////////////////


  fun checkBleProblems() {
    // 已在处理中
    if (connectStatus.pending) return
    // 已经验证成功, 直接回调检测结果
    if (connectStatus.step == 13) {
      // A verified session reports a null problem and keeps the link. Any other state tears the
      // link down before the check runs.
      vehicleBLEManagerCallback.onProblem(null)
      return
    }
    // 置标记
    connectStatus.pending = true
    // clear2 runs next and sets step back to 0, so while the check runs, onDeviceFind still
    // accepts scan results.
    connectStatus.step = 2
    // 清空所有状态
    clear2()
    // Both outcomes clear pending, report a result to the listener and then disconnect. A pass is
    // reported as a BleProblem with code 0 and message "passed".
    BleProblemChecker(BaseApplication.getInstance()).check(object : IBleProblemCheckListener {
      override fun onCheckPassed(cacheCheckResult: Int) {
        connectStatus.pending = false
        val newBleProblem = BleProblem()
        newBleProblem.setCode(0)
        newBleProblem.setCheckerName(tag)
        newBleProblem.setMsg("passed")
        vehicleBLEManagerCallback.onProblem(newBleProblem)
        // 断开连接
        disconnectWithReason(REASON_ACTIVE_DISCONNECT)
      }

      override fun onCheckBlocked(bleProblem: BleProblem?) {
        connectStatus.pending = false
        // 告诉业务有问题
        vehicleBLEManagerCallback.onProblem(bleProblem)
        // 断开连接
        disconnectWithReason(REASON_ACTIVE_DISCONNECT)
      }
    })
  }

  /**
   * 清空连接状态, 不回调业务
   */
  fun reset() {
    // Same teardown as disconnect, but onDeviceDisconnected is not called.
    clear2()
  }

  /**
   * 获取连接状态
   */
  fun currentStatus(): Int = connectStatus.step

  /**
   * Synchronized, so concurrent scan results cannot both pass the step check and start two
   * connections.
   */
  @Synchronized
  fun onDeviceFind(result: ScanResult) {
    // Step 3 or higher means a connection is already under way or established. Once clear2 returns
    // step to 0, a new scan result is accepted.
    if (connectStatus.step >= 3) {
      AppLogger.infoConfigured(tag, "onDeviceFind() has scanned, connectStatus:${connectStatus.step}", Disk.getSingleton())
      return
    }
    // 设置状态, 执行连接
    connectStatus.step = 3
    // 连接前关闭之前的gatt
    if (BtUtils.checkHasConnectPermission(BaseApplication.getInstance())) gatt?.close()
    // The scan RSSI and raw advertisement bytes are copied onto the device before connecting. The
    // connection continues in BLEConnectCallback.
    bleDevice = BleDevice(result.device)
    // 保存信号值和广播数据
    bleDevice?.rssi = result.rssi
    bleDevice?.scanRecord = result.scanRecord?.bytes
    BleManager.getInstance().connect(bleDevice, connectCallback)
  }

  /**
   * 主动断连
   */
  fun disconnect() {
    // Tears down with REASON_ACTIVE_DISCONNECT and notifies the listener, unlike reset.
    disconnectWithReason(REASON_ACTIVE_DISCONNECT)
  }

  /**
   * 发送原始数据, 有写队列
   *
   * @param data 数据
   * @param type 1: 清空队列后追加, 其他: 追加
   */
  fun sendBleData(data: ByteArray?, type: Int) {
    // Raw data is queued only when the session is verified (step 13) and a queue exists. Otherwise
    // it is dropped, with a log line when not empty.
    if (data.isNullOrEmpty()) return
    if (connectStatus.step != 13) {
      AppLogger.warnConfigured(tag, "sendBleData() connectStatus:${connectStatus.step} is not verify ed", Disk.getSingleton())
      return
    }
    if (writeQueue == null) {
      AppLogger.warnConfigured(tag, "sendBleData() writeQueue is null", Disk.getSingleton())
      return
    }
    // Type 1 clears queued items before adding. In both cases, the write itself waits for
    // NeedSendListener.
    if (1 == type) writeQueue?.clear()
    writeQueue?.addData(data)
  }

  /**
   * 包裹业务数据
   *
   * @param isEncrypt 是否加密
   * @param businessId 业务码
   * @param businessData 业务数据
   * @return 包裹的数据
   */
  fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray?): ByteArray {
    // Null or empty input returns an empty array without calling the wrapper.
    if (businessData.isNullOrEmpty()) return ByteArray(0)
    return verifyWrapper.wrapBusinessData(isEncrypt, businessId, businessData)
  }

  /**
   * 还原业务数据
   *
   * @param isDecrypt 是否解密
   * @param data 原始的数据
   * @return 还原的数据
   */
  fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray?): ByteArray {
    // Null or empty input returns an empty array without calling the wrapper.
    if (data.isNullOrEmpty()) return ByteArray(0)
    return verifyWrapper.unwrapBusinessData(isDecrypt, data)
  }

  /**
   * 发送控制指令
   *
   * @param command 业务码
   */
  fun sendControlCommand(command: Int) {
    // 发送
    verifyWrapper.sendControl(command.toByte())
    // 指令 5 时同时发送 11
    if (command == 5) {
      // The command is truncated to a byte before sending, so 300 goes out as 44. Command 5 is
      // always followed by a second control 11, in that order.
      verifyWrapper.sendControl(11)
    }
    // 指令 12 时重置心跳计时
    if (command == 12) {
      // Command 12 resets the heartbeat timer with true, after the control has been sent.
      verifyWrapper.resetHeartbeatTimer(true)
    }
  }

  /**
   * The reason codes are only written to the log in disconnectWithReason, and the listener never
   * receives them.
   */
  companion object {
    // 断开连接原因
    const val REASON_ACTIVE_DISCONNECT = -1
    const val REASON_DISCONNECTED = 0
    const val REASON_CONNECT_FAILED = 1
    const val REASON_RECONNECT_FAILED = 2
    const val REASON_MTU_FAILED = 3
    const val REASON_SERVICE_NOT_FOUND = 4
    const val REASON_CHARACTERISTICS_EMPTY = 5
    const val REASON_NOTIFY_ERROR = 6
    const val REASON_CHARACTERISTICS_NOT_FOUND = 7
    const val REASON_NOTIFY_FAILED = 8
    const val REASON_GATT_NULL = 9
  }
}
