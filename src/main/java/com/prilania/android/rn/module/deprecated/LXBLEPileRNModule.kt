/*
 * Forwards the legacy pile-control calls from React Native to the charge bridge module, tagging
 * each request with the device id that startPile stored. startPile must run first, because every
 * other call reads deviceId at call time and sends an empty id before then. registerBlueListener
 * and unRegisterBlue share subscriptionId, so one event subscription is tracked at a time. When
 * the bridge module is unavailable, each call does nothing.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXBLEPileRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback

@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXBLEPileRNModule")
class LXBLEPileRNModule(reactContext: ReactApplicationContext) :
    NativeLXBLEPileRNModuleSpec(reactContext) {

    /**
     * Only startPile writes this, and every later request copies whatever value it holds at that
     * moment.
     */
    private var deviceId: String = ""
    /**
     * An empty value means no subscription is held, which is the case unRegisterBlue checks for.
     */
    private var subscriptionId: String = ""

    /**
     * Unsubscribing and disconnecting before super.invalidate() releases the bridge-side
     * subscription and the pile connection while this module is torn down.
     */
    override fun invalidate() {
        unRegisterBlue()
        stopPile()
        super.invalidate()
    }

    override fun registerBlueListener() {
        // Any subscription already held is released first, so only one is tracked at a time.
        unRegisterBlue()
        val module = BridgeHelper.getChargeBridgeModule(reactApplicationContext)
        // The id is read now, so calling this before startPile subscribes with an empty deviceId.
        val subscription = module?.subscribeEvents(Arguments.createMap().apply {
            putString("deviceId", deviceId)
        })

        // A missing bridge module, a missing key or a null value all leave subscriptionId empty,
        // so a later unRegisterBlue skips the bridge.
        subscriptionId = if (subscription != null &&
            subscription.hasKey("subscriptionId") &&
            !subscription.isNull("subscriptionId")
        ) {
            subscription.getString("subscriptionId") ?: ""
        } else {
            ""
        }
    }

    override fun unRegisterBlue() {
        // Clearing the id after unsubscribing makes repeat calls, such as the one from invalidate,
        // do nothing.
        if (subscriptionId.isNotEmpty()) {
            BridgeHelper.getChargeBridgeModule(reactApplicationContext)
                ?.unsubscribeEvents(subscriptionId)
            subscriptionId = ""
        }
    }

    override fun startPile(objectMap: ReadableMap) {
        // A missing or null "sn" gives an empty deviceId, and the connect request is still sent.
        deviceId = if (objectMap.hasKey("sn") && !objectMap.isNull("sn")) {
            objectMap.getString("sn") ?: ""
        } else {
            ""
        }
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.connectPile(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
                // The caller's whole map, including "sn", is passed on unchanged as the options.
                putMap("options", objectMap)
            },
            ResultCallback()
        )
    }

    override fun stopPile() {
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.disconnectPile(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
            },
            ResultCallback()
        )
    }

    override fun sendGetSystemInfo() {
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.getSystemInfo(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
            },
            ResultCallback()
        )
    }

    override fun setPileSetting(objectMap: ReadableMap) {
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.setPileSettings(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
                // The caller's map goes under "settings" as it is, with no checks on its keys.
                putMap("settings", objectMap)
            },
            ResultCallback()
        )
    }

    override fun startCharge(objectMap: ReadableMap) {
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.startCharging(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
                putMap("options", objectMap)
            },
            ResultCallback()
        )
    }

    override fun stopCharge() {
        BridgeHelper.getChargeBridgeModule(reactApplicationContext)?.stopCharging(
            Arguments.createMap().apply {
                putString("deviceId", deviceId)
            },
            ResultCallback()
        )
    }
}
