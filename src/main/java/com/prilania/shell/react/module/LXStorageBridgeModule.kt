/*
 * Lets JavaScript read, write, remove and clean configuration storage by forwarding each call to
 * ActivationHelper.configDelegate(), with the storage name mapped through
 * LXReactStorageType.fromName. Sync methods return directly, while async methods settle their
 * promise from the delegate's callback. When no delegate is current, sync calls do nothing:
 * syncRead returns null, and async promises are rejected with CONFIG_ERROR.
 */
package com.prilania.shell.react.module

import com.facebook.fbreact.specs.NativeLXStorageBridgeModuleSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.delegate.LXReactStorageType
import rj.ActivationHelper
import logging.Logger
import ak.LogSanitizer

/**
 * RN 侧通过 NativeModules.LXStorageBridgeModule 直接读写配置
 *
 * 委托给当前 ConfigDelegate 的读写/删除/清除接口。
 */
@ReactModule(name = LXStorageBridgeModule.NAME)
class LXStorageBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXStorageBridgeModuleSpec(reactContext) {

    companion object {
        const val NAME = "LXStorageBridgeModule"
        private const val TAG = "LXStorageBridgeModule"
    }

    /** 同步删除指定 key 的配置 */
    @ReactMethod
    override fun syncRemove(storage: String, key: String) {
        Logger.debug(TAG, "[RNBridage] syncRemove storage=$storage, key=$key")
        ActivationHelper.configDelegate()?.removeSync(LXReactStorageType.fromName(storage), key)
    }

    /** 异步写入配置 */
    @ReactMethod
    override fun asyncWrite(storage: String, key: String, value: String, promise: Promise) {
        // The value passes through LogSanitizer before logging; storage and key are logged as
        // given.
        Logger.debug(TAG, "[RNBridage] asyncWrite storage=$storage, key=$key, value=${LogSanitizer.sanitize(value)}")
        val delegate = ActivationHelper.configDelegate() ?: return promise.reject("CONFIG_ERROR", "No config delegate")
        delegate.writeAsync(LXReactStorageType.fromName(storage), key, value) { success, err ->
            when {
                err != null -> promise.reject("CONFIG_ERROR", err.message, err)
                // A false success flag with no error rejects with STORAGE_WRITE_FAILED naming the
                // key; otherwise the promise resolves with the flag.
                success == false -> promise.reject("STORAGE_WRITE_FAILED", "Storage write failed: $key")
                else -> promise.resolve(success)
            }
        }
    }

    /** 异步删除指定 key 的配置 */
    @ReactMethod
    override fun asyncRemove(storage: String, key: String, promise: Promise) {
        Logger.debug(TAG, "[RNBridage] asyncRemove storage=$storage, key=$key")
        // The callback's success flag is ignored, so any callback without an error resolves with
        // null.
        val delegate = ActivationHelper.configDelegate() ?: return promise.reject("CONFIG_ERROR", "No config delegate")
        delegate.removeAsync(LXReactStorageType.fromName(storage), key) { _, err ->
            if (err != null) {
                promise.reject("CONFIG_ERROR", err.message, err)
            } else {
                promise.resolve(null)
            }
        }
    }

    /** 同步读取配置 */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun syncRead(storage: String, key: String): String? {
        Logger.debug(TAG, "[RNBridage] syncRead storage=$storage, key=$key")
        // Blocks the JavaScript thread until the delegate answers; a stored value reaches
        // JavaScript as its toString text, and an absent one as null.
        return ActivationHelper.configDelegate()?.readSync(LXReactStorageType.fromName(storage), key)?.toString()
    }

    /** 异步读取配置 */
    @ReactMethod
    override fun asyncRead(storage: String, key: String, promise: Promise) {
        Logger.debug(TAG, "[RNBridage] asyncRead storage=$storage, key=$key")
        val delegate = ActivationHelper.configDelegate() ?: return promise.reject("CONFIG_ERROR", "No config delegate")
        delegate.readAsync(LXReactStorageType.fromName(storage), key) { value, err ->
            if (err != null) {
                promise.reject("CONFIG_ERROR", err.message, err)
            } else {
                // Stringified as in syncRead, so both read paths give JavaScript the same text for
                // a stored value.
                promise.resolve(value?.toString())
            }
        }
    }

    /** 同步写入配置 */
    @ReactMethod
    override fun syncWrite(storage: String, key: String, value: String) {
        Logger.debug(TAG, "[RNBridage] syncWrite storage=$storage, key=$key, value=${LogSanitizer.sanitize(value)}")
        // Returns nothing, so JavaScript never learns whether the write succeeded.
        ActivationHelper.configDelegate()?.writeSync(LXReactStorageType.fromName(storage), key, value)
    }

    /** 清除指定存储类型下的所有配置 */
    @ReactMethod
    override fun clean(storage: String, promise: Promise) {
        Logger.debug(TAG, "[RNBridage] clean storage=$storage")
        // Resolves with the delegate's success flag as it is, including false, unlike asyncWrite,
        // which rejects on false.
        val delegate = ActivationHelper.configDelegate() ?: return promise.reject("CONFIG_ERROR", "No config delegate")
        delegate.cleanAsync(LXReactStorageType.fromName(storage)) { success, err ->
            if (err != null) {
                promise.reject("CONFIG_ERROR", err.message, err)
            } else {
                promise.resolve(success)
            }
        }
    }
}
