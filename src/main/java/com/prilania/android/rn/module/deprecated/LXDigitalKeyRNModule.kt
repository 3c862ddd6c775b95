/*
 * Exposes a React Native native module that forwards every call to a digital key module or an app
 * bridge module, both obtained from BridgeHelper.helper for the current React context. Each method
 * logs the call and builds a map with fixed keys from its plain arguments. Null input is replaced
 * with an empty string, an empty array or a default value before the map is passed on. If the
 * helper returns no module, the call does nothing, and getters return false, 0.0 or an empty
 * string instead. The class keeps no state of its own, so JS can call its methods in any order.
 */
package com.prilania.android.rn.module.deprecated

import android.net.Uri
import android.os.RemoteException
import com.facebook.fbreact.specs.NativeLXDigitalKeyRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.log.logcat.LogWriter
import com.prilania.shell.react.module.ResultCallback
import logging.Logger
import org.json.JSONException

/**
 * The module is registered under NAME, while TAG, which differs in letter case, is used only for
 * log output.
 */
@ReactModule(name = LXDigitalKeyRNModule.NAME)
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
class LXDigitalKeyRNModule(context: ReactApplicationContext?) :
    NativeLXDigitalKeyRNModuleSpec(context) {

    companion object {
        const val NAME = "LXDigitalKeyRNModule"
        private const val TAG = "LxDigitalKeyRNModule"
        /**
         * JS receives this event, with an empty payload, only when requireSafeToken is called with
         * a null url.
         */
        private const val REQUIRE_SAFE_TOKEN_EVENT = "require_safe_token_event"
    }

    @Throws(RemoteException::class)
    override fun updateConnect(signalData: String?, customConfig: ReadableMap?) {
        Logger.d(TAG, "[RNBridage] updateConnect")
        // Besides the debug line, the raw signalData and customConfig are written through the
        // default log writer.
        Logger.i(
            TAG,
            "update connect, signalData:$signalData, customConfig:$customConfig",
            LogWriter.getDefault()
        )
        BridgeHelper.helper
            .getDigitalKeyModule(reactApplicationContext)
            ?.updateConnection(Arguments.createMap().apply {
                putString("signalData", signalData ?: "")
                // customConfig is added only when it is non-null, so the receiver sees the key as
                // absent rather than as null.
                customConfig?.let { putMap("customConfig", it) }
            })
    }

    override fun sendBleData(
        isEncrypt: Boolean,
        businessId: Double,
        data: ReadableArray?,
        priority: String?
    ) {
        Logger.d(TAG, "[RNBridage] sendBleData")
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)?.sendBLEData(
            Arguments.createMap().apply {
                putBoolean("isEncrypt", isEncrypt)
                putDouble("businessId", businessId)
                putArray("data", data ?: Arguments.createArray())
                // A null priority from JS is sent as "normal".
                putString("priority", priority ?: "normal")
            })
    }

    override fun isConnect(): Boolean {
        Logger.d(TAG, "[RNBridage] isConnect")
        // The connection state is queried with an empty vin. The result is true only if the
        // returned map holds a non-null "connected" that is true; a missing module, a missing key
        // or a null value all give false.
        return BridgeHelper.helper
            .getDigitalKeyModule(reactApplicationContext)?.getConnectionState(Arguments.createMap().apply {
                putString("vin", "")
            })?.let {
                it.hasKey("connected") &&
                        !it.isNull("connected") &&
                        it.getBoolean("connected")
            } ?: false
    }

    override fun addCustomDataObserver(tag: String?, businessId: Double, isDecrypt: Boolean) {
        Logger.d(TAG, "[RNBridage] addCustomDataObserver")
        // A null or empty tag never reaches the key module, so no observer is registered under a
        // blank tag; removeCustomDataObserver applies the same rule.
        if (tag.isNullOrEmpty()) {
            return
        }
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)?.addBLEObserver(
            Arguments.createMap().apply {
                putString("tag", tag)
                putDouble("businessId", businessId)
                putBoolean("isDecrypt", isDecrypt)
            })
    }

    override fun removeCustomDataObserver(tag: String?) {
        Logger.d(TAG, "[RNBridage] removeCustomDataObserver")
        if (tag.isNullOrEmpty()) {
            return
        }
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)?.removeBLEObserver(tag)
    }

    override fun startBleKey(sessionKey: String?) {
        Logger.d(TAG, "[RNBridage] startBleKey")
        // A null sessionKey is passed on as an empty string rather than skipping the call, and
        // stopBleKey does the same.
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.startSession(sessionKey ?: "")
    }

    override fun stopBleKey(sessionKey: String?) {
        Logger.d(TAG, "[RNBridage] stopBleKey")
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)?.stopSession(sessionKey ?: "")
    }

    override fun readRSSI(): Double {
        Logger.d(TAG, "[RNBridage] readRSSI")
        // RSSI is read from the same connection-state map as isConnect. 0.0 is returned for a
        // missing module, a missing key and a null value alike, so a caller cannot tell these
        // apart from a real reading of 0.
        return BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.getConnectionState(Arguments.createMap().apply {
                putString("vin", "")
            })?.let {
                if (it.hasKey("rssi") && !it.isNull("rssi")) {
                    it.getDouble("rssi")
                } else {
                    0.0
                }
            } ?: 0.0
    }

    override fun setItem(key: String?, value: String?, isEncrypt: Boolean) {
        Logger.d(TAG, "[RNBridage] setItem")
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.setItem(Arguments.createMap().apply {
                putString("key", key ?: "")
                putString("value", value ?: "")
                putBoolean("isEncrypt", isEncrypt)
            })
    }

    /**
     * The value arrives as a Double because JS numbers are doubles, and it is passed to
     * setNumberItem unchanged without being truncated to an integer.
     */
    override fun setIntItem(key: String?, value: Double) {
        Logger.d(TAG, "[RNBridage] setIntItem")
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.setNumberItem(Arguments.createMap().apply {
                putString("key", key ?: "")
                putDouble("value", value)
            })
    }

    override fun getItem(key: String?, isEncrypt: Boolean): String {
        Logger.d(TAG, "[RNBridage] getItem")
        // An empty string is returned both when the module is missing and when its getItem returns
        // null.
        return BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.getItem(Arguments.createMap().apply {
                putString("key", key ?: "")
                putBoolean("isEncrypt", isEncrypt)
            }) ?: ""
    }

    override fun getIntItem(key: String?): Double {
        Logger.d(TAG, "[RNBridage] getIntItem")
        return BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)
            ?.getNumberItem(Arguments.createMap().apply {
                putString("key", key ?: "")
            }) ?: 0.0
    }

    @Throws(JSONException::class)
    override fun storageKeyData(keyData: ReadableMap?) {
        Logger.d(TAG, "[RNBridage] storageKeyData")
        // A null keyData is ignored. Otherwise the whole map is wrapped under "payload", so the
        // key module never receives the fields at the top level.
        if (keyData == null) {
            return
        }
        BridgeHelper.helper.getDigitalKeyModule(reactApplicationContext)?.importKeyData(Arguments.createMap().apply {
            putMap("payload", keyData)
        })
    }

    override fun requireSafeToken(url: String?) {
        Logger.d(TAG, "[RNBridage] requireSafeToken")
        // audience comes from the url's query string. For example, a url ending in ?audience=abc
        // gives "abc", and a url without that parameter gives an empty string rather than stopping
        // the flow.
        val audience = if (url != null) {
            Uri.parse(url).getQueryParameter("audience") ?: ""
        } else {
            Logger.w(TAG, "require safe token url is null.", LogWriter.getDefault())
            // With a null url, the only action is to notify JS through the event. Any failure
            // while emitting, such as the JS module being unavailable, is swallowed so the call
            // still returns normally.
            try {
                reactApplicationContext?.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                )?.emit(REQUIRE_SAFE_TOKEN_EVENT, "")
            } catch (e: Throwable) {
                // 不影响主流程
            }
            return
        }

        // The safe token page is opened through the WebAuth route with the WebSafeToken screen.
        // This method does not wait for the ResultCallback and returns immediately.
        BridgeHelper.helper.getAppBridgeModule(reactApplicationContext)
            // 跳转安全获取页面，并且传递安全 Token 获取地址 audience。
            ?.present(Arguments.createMap().apply {
                putString("url", "react://main/WebAuth")
                putMap(
                    "params",
                    Arguments.createMap().apply {
                        putString("screen", "WebSafeToken")
                        putString("audience", audience)
                    })
            }, ResultCallback())
    }
}
