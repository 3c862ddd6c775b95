/*
 * Exposes a key-value store to React Native through a storage bridge that BridgeHelper supplies on
 * each call. Reads, writes and removals go synchronously to the "app" store. Clearing cleans the
 * "app" store first and then the "account" store. Every method ends by invoking the JS callback,
 * including when the bridge is missing, so the JS side gets a reply instead of waiting.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXStorageCacheSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback
import functions.Action
import logging.Logger

/**
 * 旧版缓存转发模块。
 */
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXStorageCacheModule")
class LXStorageCacheModule(context: ReactApplicationContext?) : NativeLXStorageCacheSpec(context) {

    override fun clearAllItems(callback: Callback?) {
        Logger.log(TAG, "[RNBridage] clearAllItems")
        // The bridge is looked up per call. When it is null, the callback fires with no arguments
        // and nothing is cleaned.
        val bridge = BridgeHelper.instance.storageBridge(reactApplicationContext)
        if (bridge == null) {
            callback?.invoke()
            return
        }
        // The account storage is cleaned once the app storage is done, whatever its result
        val complete = Action {
            // On success, the clean result is passed straight to JS. On failure, the single
            // argument is the message, or the code when the message is null.
            bridge.clean(STORAGE_ACCOUNT, ResultCallback({
                callback?.invoke(it)
            }, { code, message ->
                callback?.invoke(message ?: code)
            }))
        }
        // Both outcomes of the app clean run the account clean. Once a bridge exists, the callback
        // fires only from the account clean's result.
        bridge.clean(STORAGE_APP, ResultCallback({ complete.invoke() }, { _, _ -> complete.invoke() }))
    }

    override fun getItemWithKey(key: String?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] getItemWithKey")
        // A null key, a missing bridge and a null read all end up as an empty string. JS therefore
        // cannot tell an absent item from one stored as empty.
        val value = key?.let { BridgeHelper.instance.storageBridge(reactApplicationContext)?.syncRead(STORAGE_APP, it) }
        callback?.invoke(value ?: "")
    }

    override fun getItemsWithKeys(keys: ReadableArray?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] getItemsWithKeys")
        val array = Arguments.createArray()
        if (keys != null && keys.size() > 0) {
            val bridge = BridgeHelper.instance.storageBridge(reactApplicationContext)
            // The result keeps the order and length of keys, and each unresolved entry becomes an
            // empty string. For example, keys [a, b] with only a stored gives [valueOfA, ""].
            for (i in 0 until keys.size()) {
                val key = keys.getString(i)
                array.pushString(key?.let { bridge?.syncRead(STORAGE_APP, it) } ?: "")
            }
            callback?.invoke(array)
        } else {
            callback?.invoke(array)
        }
    }

    override fun removeItemWithKey(key: String?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] removeItemWithKey")
        // Null or blank keys are skipped silently, and the callback still fires with no arguments.
        if (!key.isNullOrBlank()) {
            BridgeHelper.instance.storageBridge(reactApplicationContext)?.syncRemove(STORAGE_APP, key)
        }
        callback?.invoke()
    }

    override fun removeItemsWithKeys(keys: ReadableArray?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] removeItemsWithKeys")
        keys?.let {
            val bridge = BridgeHelper.instance.storageBridge(reactApplicationContext)
            for (i in 0 until it.size()) {
                val key = it.getString(i)
                if (!key.isNullOrBlank()) {
                    bridge?.syncRemove(STORAGE_APP, key)
                }
            }
        }
        callback?.invoke()
    }

    override fun setItem(key: String?, value: String?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] setItem")
        if (!key.isNullOrBlank()) {
            // A null value is written as an empty string, so reading it back looks the same as
            // reading a missing key.
            BridgeHelper.instance.storageBridge(reactApplicationContext)
                ?.syncWrite(STORAGE_APP, key, value ?: "")
        }
        callback?.invoke()
    }

    override fun setItems(values: ReadableArray?, keys: ReadableArray?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] setItems")
        if (values != null && keys != null) {
            val bridge = BridgeHelper.instance.storageBridge(reactApplicationContext)
            // Keys and values are paired by index. Blank keys and keys past the end of values are
            // skipped, so keys [a, b, c] with values [1, 2] writes only a=1 and b=2.
            for (i in 0 until keys.size()) {
                val key = keys.getString(i)
                if (!key.isNullOrBlank() && i < values.size()) {
                    bridge?.syncWrite(STORAGE_APP, key, values.getString(i) ?: "")
                }
            }
        }
        callback?.invoke()
    }

    /**
     * Only clearAllItems touches the account store. Every item operation uses the app store.
     */
    companion object {
        private const val TAG = "LXStorageCacheModule"
        private const val STORAGE_ACCOUNT = "account"
        private const val STORAGE_APP = "app"
    }
}
