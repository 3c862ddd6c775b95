/*
 * Bridges a React Native screen to a Bluetooth charging pile by turning JS calls into PileService
 * requests and sending each reply back as a "BLEPileNotify" device event whose map holds a "name"
 * and sometimes a "data" entry. The session lives in the shared dataManager field: startPile
 * builds it, and every other request returns early while it is null. The calls run in a fixed
 * order: startPile connects; onConnected installs the heartbeat callback and sends the charge
 * code; success triggers sendGetSystemInfo; that in turn starts the heartbeat. A failed charge
 * code or system info reply calls stopPile, which releases the service and clears the field. The
 * Bluetooth on/off listener is separate and uses a lazily created PileBroadcastHelper.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.fbreact.specs.NativeLXBLEPileRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.blepile.bean.SACPileSystemState
import com.prilania.android.blepile.bean.SDCPileSystemState
import com.prilania.android.blepile.service.BlePileCentralManager
import com.prilania.android.blepile.service.BlePileConnector
import com.prilania.android.blepile.service.PileService
import com.prilania.android.blepile.util.BleServiceFactory
import com.prilania.android.blepile.util.PileBroadcastHelper
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger
import pileconfig.BlePileDefaults
import app.charge.BlePileConfig
import app.charge.CdPileStatus
import app.charge.ChargeParam
import app.charge.PileHeartBeatStatus
import app.charge.PileResponse
import app.charge.PileResponseListener
import app.charge.PileStatus
import app.charge.PileSystemInfo

/**
 * The name given here is the one JS uses to look up this module, so it must match the spec's
 * module name.
 */
@ReactModule(name = "LXBLEPileRNModule")
class LXBLEPileRNModule(reactContext: ReactApplicationContext) :
    NativeLXBLEPileRNModuleSpec(reactContext) {

  /**
   * Holds the one live pile session. Null means no session; startPile replaces it and stopPile
   * releases it and resets it to null.
   */
  var dataManager: PileService? = null
  var reactContext: ReactApplicationContext = reactContext
  /**
   * Created on the first registerBlueListener and kept after unRegisterBlue, so a later register
   * call reuses the same helper.
   */
  private var helper: PileBroadcastHelper? = null
  val TAG = "LXBLEPileRNModule"

  /**
   * Joins signed byte values with commas for JS, e.g. bytes 0x01, 0xFE, 0x03 give "1,-2,3" because
   * Kotlin Byte prints as signed. Both a null array and an empty array give "".
   */
  fun getByteCodeToString(codes: ByteArray?): String {
    if (codes == null) {
      return ""
    }
    val builder = StringBuilder()
    for (b in codes) {
      // An empty builder means the first element, which gets no leading comma.
      if (builder.isEmpty()) {
        builder.append(b)
      } else {
        builder.append(",").append(b)
      }
    }
    return builder.toString()
  }

  /**
   * Every event this module produces passes through here. The "name" entry is read only for the
   * debug log, and a null params map is still emitted.
   */
  fun sendEvent(
      reactContext: ReactApplicationContext,
      eventName: String,
      params: WritableMap?
  ) {
    val name = params?.getString("name")
    AppLogger.debug(TAG, "sendEvent eventName:$eventName, name:$name")
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
  }

  /**
   * Each call replaces the listener on the same helper and calls register again. Bluetooth on and
   * off both arrive as a bleOpenClose event with data "open" or "close".
   */
  override fun registerBlueListener() {
    AppLogger.debug(TAG, "registerBlueListener")
    if (helper == null) {
      helper = PileBroadcastHelper(reactApplicationContext.applicationContext)
    }
    helper!!.setListener(
        object : PileBroadcastHelper.BluetoothStateListener {
          override fun onBluetoothOn() {
            val map = Arguments.createMap()
            map.putString("name", BLE_OPEN_CLOSE)
            map.putString("data", "open")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onBluetoothOff() {
            val map = Arguments.createMap()
            map.putString("name", BLE_OPEN_CLOSE)
            map.putString("data", "close")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }
        })
    helper!!.register()
  }

  /**
   * Runs once the charge code is accepted, and can also be called from JS. It does nothing without
   * a session.
   */
  override fun sendGetSystemInfo() {
    AppLogger.info(TAG, "sendGetSystemInfo")
    if (dataManager == null) {
      return
    }
    dataManager!!.getSystemInfo(
        object : PileResponseListener<PileSystemInfo> {
          override fun onTypedResponse(response: PileResponse<PileSystemInfo>) {
            AppLogger.info(TAG, "sendGetSystemInfo success:$response")
            val systemInfo = response.data
            // The system info comes in two shapes. Each shape is flattened into a map of mostly
            // string fields and sent as "infoUpdated". Any other type only goes to
            // AppContextHolder.check, with no event.
            if (systemInfo is SDCPileSystemState) {
              val info = systemInfo
              val objectMap = Arguments.createMap()
              objectMap.putString("provider", info.provider.toString())
              objectMap.putString("hardwareVer", info.hardwareVer.toString())
              objectMap.putString("software_ver", info.softwareVer.toString())
              objectMap.putString("maxOutputPower", info.maxOutputPower.toString())
              objectMap.putString("silentMode", info.silentMode.toString())
              objectMap.putString("vinLocalAuthenLen", info.vinLocalAuthenLen.toString())
              // The local authentication bytes are sent as comma-separated text produced by
              // getByteCodeToString.
              objectMap.putString(
                  "vinLocalAuthen", getByteCodeToString(info.vinLocalAuthen))
              objectMap.putString("authenMode", info.authenMode.toString())
              objectMap.putInt("silentMode", info.silentMode.toInt())
              val map = Arguments.createMap()
              map.putString("name", "infoUpdated")
              map.putMap("data", objectMap)
              sendEvent(reactContext, EVENT_NOTIFY, map)
            } else if (systemInfo is SACPileSystemState) {
              val state = systemInfo
              val objectMap = Arguments.createMap()
              // Prepending "" turns the int into a string, so these values reach JS as text while
              // chargingMode stays numeric.
              objectMap.putString("softwareVer", "" + state.softwareVer.toInt())
              objectMap.putInt("chargingMode", state.chargingMode.toInt())
              objectMap.putString("ratedCurrent", "" + state.ratedCurrent.toInt())
              val map = Arguments.createMap()
              map.putString("name", "infoUpdated")
              map.putMap("data", objectMap)
              sendEvent(reactContext, EVENT_NOTIFY, map)
            } else {
              AppContextHolder.check("Not available yet")
            }
            // The session may have been stopped before this reply arrived, so the field is checked
            // again before the heartbeat starts.
            if (dataManager == null) {
              AppLogger.warn(TAG, "startHearBeat dataManager is null")
              return
            }
            // Heartbeats start only after a typed system info reply, whatever its shape. They are
            // delivered to the status callback that was set in onConnected.
            dataManager!!.startHeartbeat()
          }

          // A failed system info reply tears down the whole session, not just this request.
          override fun onResponse(response: PileResponse<*>) {
            AppLogger.info(TAG, "sendGetSystemInfo failed:$response")
            stopPile()
          }
        })
  }

  /**
   * Builds a ChargeParam from whichever keys are present and leaves the others at their defaults.
   * "authenMode" is read after "mode", so it wins when both keys are sent.
   */
  override fun setPileSetting(objectMap: ReadableMap) {
    AppLogger.info(TAG, "setPileSetting>>objectMap:$objectMap")
    if (dataManager == null) {
      AppLogger.error(TAG, "setPileSetting dataManager is null")
      return
    }
    val chargParam = ChargeParam()
    if (objectMap.hasKey("mode")) {
      chargParam.authenMode = objectMap.getInt("mode")
    }
    if (objectMap.hasKey("authenMode")) {
      chargParam.authenMode = objectMap.getInt("authenMode")
    }
    if (objectMap.hasKey("silentMode")) {
      chargParam.silentMode = objectMap.getInt("silentMode")
    }
    dataManager!!.setSettingInfo(
        chargParam,
        object : PileResponseListener<Any?> {
          // On success the event "SettingComplete" is sent with no data. On failure the same event
          // name is sent, and the pile's errorCode is placed under data.errorcode. JS tells the
          // two apart by whether "data" is present.
          override fun onTypedResponse(response: PileResponse<Any?>?) {
            val map = Arguments.createMap()
            map.putString("name", "SettingComplete")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onResponse(response: PileResponse<*>) {
            val objectMap = Arguments.createMap()
            objectMap.putInt("errorcode", response.errorCode)
            val map = Arguments.createMap()
            map.putString("name", "SettingComplete")
            map.putMap("data", objectMap)
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }
        })
  }

  /**
   * A missing "chargeCode" key is passed on as a null code and is not rejected here.
   */
  override fun startCharge(objectMap: ReadableMap) {
    AppLogger.info(TAG, "startCharge>>objectMap:$objectMap")
    if (dataManager == null) {
      AppLogger.error(TAG, "startCharge dataManager is null")
      return
    }
    val chargeCode = objectMap.getString("chargeCode")
    dataManager!!.startCharging(
        chargeCode,
        object : PileResponseListener<Any?> {
          // Success and failure share the "chargeStart" name. Only a failure carries
          // data.errorcode.
          override fun onTypedResponse(response: PileResponse<Any?>?) {
            val map = Arguments.createMap()
            map.putString("name", "chargeStart")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onResponse(response: PileResponse<*>) {
            val objectMap = Arguments.createMap()
            objectMap.putInt("errorcode", response.errorCode)
            val map = Arguments.createMap()
            map.putString("name", "chargeStart")
            map.putMap("data", objectMap)
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }
        })
  }

  /**
   * Opens a new pile session. All four string parameters are required, and any old session is
   * released before the new service is created.
   */
  override fun startPile(objectMap: ReadableMap) {
    // The access key is left out of the log
    AppLogger.info(TAG, "startPile>>${objectMap.toHashMap().also { it.remove("ak") }}")
    val pileType = objectMap.getString("pileType")
    val ble = objectMap.getString("sn")
    val ak = objectMap.getString("ak")
    val chargeCode = objectMap.getString("chargeCode")
    AppLogger.info(TAG, "startPile:$ble,pileType:$pileType,chargeCode:$chargeCode")
    // Any missing parameter ends a running session through stopPile and then returns without
    // emitting an event.
    if (pileType == null || ak == null || ble == null || chargeCode == null) {
      AppLogger.info(TAG, "startPile param error")
      stopPile()
      return
    }
    // The central is built before any old session is stopped. Its config combines the serial
    // number under the "LX" prefix with three values from BlePileDefaults.
    val centralManager =
        BlePileCentralManager.getInstance(reactApplicationContext.applicationContext)
            .createCentral(
                BlePileConfig(
                    "LX$ble",
                    BlePileDefaults.lPoint(),
                    BlePileDefaults.bPoint(),
                    BlePileDefaults.consumptionTableNo()))
    // Only one session is kept. An existing one is released here so its listeners are detached
    // before the field is overwritten.
    if (dataManager != null) {
      AppLogger.warn(TAG, "startPile dataManager not null")
      stopPile()
    }
    // The factory picks the service from pileType. When it returns null, nothing connects and JS
    // gets no event.
    dataManager = BleServiceFactory.create(pileType, centralManager, ak)

    if (dataManager == null) {
      AppLogger.error(TAG, "startPile dataManager is null")
      return
    }
    dataManager!!.connect(
        object : BlePileConnector.ConnectionListener {
          // Each connection stage is reported as "connectStateChanged", with data "pileFound",
          // "pileConnected", "pileDisconnected" or "pileConnectTimeout".
          override fun onConnecting() {
            AppLogger.info(TAG, "setCentralListener onOpen")
            val map = Arguments.createMap()
            map.putString("name", "connectStateChanged")
            map.putString("data", "pileFound")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onConnected() {
            AppLogger.info(TAG, "setCentralListener onConnected")
            val map = Arguments.createMap()
            map.putString("name", "connectStateChanged")
            map.putString("data", "pileConnected")
            sendEvent(reactContext, EVENT_NOTIFY, map)

            // The field is read once, so every call below uses a single checked reference even if
            // stopPile later clears dataManager.
            var manager = dataManager
            if (manager == null) {
              AppLogger.error(TAG, "onConnected dataManager is null")
              return
            }
            // The heartbeat callback must be in place before sendChargeCode, because a successful
            // reply chain ends in startHeartbeat.
            manager.setStatusCallback(
                object : PileResponseListener<PileHeartBeatStatus> {
                  override fun onTypedResponse(
                      response: PileResponse<PileHeartBeatStatus>
                  ) {
                    AppLogger.info(TAG, "setHeartBeatListener success:$response")
                    val heartbeat = response.data
                    // Heartbeats come in two shapes. Each one is flattened field by field into a
                    // "heartBeat" event, and any other type only goes to AppContextHolder.check.
                    if (heartbeat is PileStatus) {
                      val status = heartbeat
                      val objectMap = Arguments.createMap()
                      // Current and voltage are sent as strings of their int values, while the
                      // status flags below are sent as numbers.
                      objectMap.putString("current", "" + status.current.toInt())
                      objectMap.putString("voltage", "" + status.voltage.toInt())
                      objectMap.putInt("chargeState", status.chargeState.toInt())
                      objectMap.putInt("chargingMode", status.chargingMode.toInt())
                      objectMap.putInt("cp_voltage", status.cpVoltage.toInt())
                      objectMap.putInt("currentStatus", status.currentStatus.toInt())
                      objectMap.putInt("voltageStatus", status.voltageStatus.toInt())
                      objectMap.putInt("tempStatus", status.tempStatus.toInt())
                      objectMap.putInt("groundingStatus", status.groundingStatus.toInt())
                      objectMap.putInt("meterDataStatus", status.meterDataStatus.toInt())
                      objectMap.putInt(
                          "emergencyStopSwitchStatus", status.emergencyStopSwitchStatus.toInt())
                      objectMap.putInt("leakageStatus", status.leakageStatus.toInt())
                      objectMap.putInt("relayStatus", status.relayStatus.toInt())
                      objectMap.putInt("lLineRelayStatus", status.lLineRelayStatus.toInt())
                      objectMap.putInt("nLineRelayStatus", status.nLineRelayStatus.toInt())
                      objectMap.putInt(
                          "nozzleShortCircuitStatus", status.nozzleShortCircuitStatus.toInt())
                      objectMap.putInt("cpFrequencyStatus", status.cpFrequencyStatus.toInt())
                      objectMap.putInt("cpDutyCycleStatus", status.cpDutyCycleStatus.toInt())
                      objectMap.putInt("cpVoltageState", status.cpVoltageState.toInt())
                      objectMap.putInt("lnLineSequenceStatus", status.lnLineSequenceStatus.toInt())
                      val map = Arguments.createMap()
                      map.putString("name", "heartBeat")
                      map.putMap("data", objectMap)
                      sendEvent(reactContext, EVENT_NOTIFY, map)
                    } else if (heartbeat is CdPileStatus) {
                      val status = heartbeat
                      val objectMap = Arguments.createMap()
                      // This shape uses its own key names, such as "charging_mode" and
                      // "cc1_state", which JS must read separately from the other heartbeat shape.
                      objectMap.putString("charging_mode", status.chargingMode.toString())
                      objectMap.putString("workStt", status.workStt.toString())
                      objectMap.putInt("outputVoltA", status.outputVoltA.toInt())
                      objectMap.putInt("outputVoltB", status.outputVoltB.toInt())
                      objectMap.putInt("outputCurr", status.outputCurr.toInt())
                      objectMap.putInt("cc1_state", status.cc1State.toInt())
                      objectMap.putInt("cc1Volt", status.cc1Volt.toInt())
                      objectMap.putInt("pwrSupplyVolt", status.pwrSupplyVolt.toInt())
                      objectMap.putInt("gunResP", status.gunResP.toInt())
                      objectMap.putInt("gunResN", status.gunResN.toInt())
                      objectMap.putInt("chrgModOutVolt", status.chrgModOutVolt.toInt())
                      objectMap.putInt("chrgModInVoltA", status.chrgModInVoltA.toInt())
                      objectMap.putInt("chrgModInVoltB", status.chrgModInVoltB.toInt())
                      objectMap.putInt("chrgModInVoltC", status.chrgModInVoltC.toInt())
                      objectMap.putInt("bmsReqCurr", status.bmsReqCurr.toInt())
                      objectMap.putInt("bmsChargeVolt", status.bmsChargeVolt.toInt())
                      objectMap.putInt("isHasChargingLog", status.isHasChargingLog.toInt())
                      objectMap.putInt("maxCellTemp", status.maxCellTemp.toInt())
                      objectMap.putInt("bmsNowSoc", status.bmsNowSoc.toInt())
                      objectMap.putInt("maxCellVolt", status.maxCellVolt.toInt())
                      objectMap.putInt("minCellTemp", status.minCellTemp.toInt())
                      objectMap.putInt("gunD1Temp", status.gunD1Temp.toInt())
                      objectMap.putInt("gunD2Temp", status.gunD2Temp.toInt())
                      objectMap.putInt("pileTemp", status.pileTemp.toInt())
                      objectMap.putInt("chargeTime", status.chargeTime.toInt())
                      objectMap.putInt("errorCodeNumber", status.errorCodeNumber.toInt())
                      // The error codes go out as comma-separated signed bytes, next to their
                      // count in errorCodeNumber.
                      objectMap.putString("errorCode", getByteCodeToString(status.errorCode))
                      val map = Arguments.createMap()
                      map.putString("name", "heartBeat")
                      map.putMap("data", objectMap)
                      sendEvent(reactContext, EVENT_NOTIFY, map)
                    } else {
                      AppContextHolder.check("Not available yet")
                    }
                  }

                  // A failed heartbeat is only logged. The session stays open and no event is
                  // sent.
                  override fun onResponse(response: PileResponse<*>?) {
                    AppLogger.info(TAG, "setHeartBeatListener failed:$response")
                  }
                })
            // The code captured from startPile's parameters is sent as soon as the link is up.
            // Success leads to the system info request, and failure stops the session.
            manager.sendChargeCode(
                chargeCode,
                object : PileResponseListener<Any?> {
                  override fun onTypedResponse(response: PileResponse<Any?>) {
                    AppLogger.info(TAG, "sendChargeCode success:$response")
                    // This check guards a session that stopPile cleared while the charge code
                    // reply was pending.
                    if (dataManager == null) {
                      AppLogger.warn(TAG, "sendGetSystemInfo dataManager is null")
                      return
                    }
                    sendGetSystemInfo()
                  }

                  override fun onResponse(response: PileResponse<*>) {
                    AppLogger.info(TAG, "sendChargeCode failed:$response")
                    stopPile()
                  }
                })
          }

          // Disconnecting only emits an event. It does not call stopPile, so dataManager keeps the
          // old service until JS stops it or starts a new one.
          override fun onDisconnecting() {
            AppLogger.info(TAG, "setCentralListener onClosed")
            val map = Arguments.createMap()
            map.putString("name", "connectStateChanged")
            map.putString("data", "pileDisconnected")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onFailed() {
            AppLogger.info(TAG, "setCentralListener onFailed")
            val map = Arguments.createMap()
            map.putString("name", "connectStateChanged")
            map.putString("data", "pileConnectTimeout")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }
        })
    // start() runs only after the connection listener is set, so the first state change has a
    // receiver.
    dataManager!!.start()
  }

  /**
   * Success and failure both use the "chargeStop" name. Only a failure carries data.errorcode.
   */
  override fun stopCharge() {
    AppLogger.info(TAG, "stopCharge")
    if (dataManager == null) {
      AppLogger.error(TAG, "stopCharge dataManager is null")
      return
    }
    dataManager!!.stopCharging(
        object : PileResponseListener<Any?> {
          override fun onTypedResponse(response: PileResponse<Any?>?) {
            val map = Arguments.createMap()
            map.putString("name", "chargeStop")
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }

          override fun onResponse(response: PileResponse<*>) {
            val objectMap = Arguments.createMap()
            objectMap.putInt("errorcode", response.errorCode)
            val map = Arguments.createMap()
            map.putString("name", "chargeStop")
            map.putMap("data", objectMap)
            sendEvent(reactContext, EVENT_NOTIFY, map)
          }
        })
  }

  /**
   * Can be called from JS, from startPile, and from failure callbacks, and returns quietly when
   * there is no session. Both listeners are detached by passing null before release, and the field
   * is then cleared so every guard above sees no session.
   */
  override fun stopPile() {
    AppLogger.info(TAG, "stopPile")
    if (dataManager == null) {
      AppLogger.info(TAG, "stopPile dataManager is null")
      return
    }
    dataManager!!.connect(null)
    dataManager!!.setStatusCallback(null)
    dataManager!!.release()
    dataManager = null
  }

  /**
   * Unregisters only if a helper was created. The helper is kept for reuse.
   */
  override fun unRegisterBlue() {
    AppLogger.debug(TAG, "unRegisterBlue")
    var registeredHelper = helper
    registeredHelper?.unregister()
  }

  companion object {
    private val AUTHEN_MODE = "authenMode"
    private val SILENT_MODE = "silentMode"
    private val BLE_OPEN_CLOSE = "bleOpenClose"
    private val NAME_CONNECT_STATE_CHANGED = "connectStateChanged"
    /**
     * This single event name carries every notification this module sends. The "name" entry inside
     * the map tells the notifications apart.
     */
    private val EVENT_NOTIFY = "BLEPileNotify"
  }
}
