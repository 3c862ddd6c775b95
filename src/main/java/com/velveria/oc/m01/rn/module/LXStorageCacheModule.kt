/*
 * A React Native key-value storage bridge backed by MMKV through MmkvPrefs. Every method reports
 * back through an optional callback, which is invoked with no arguments after writes and removals
 * and with the stored strings after reads. The module creates the helper once in its initializer,
 * and all later calls share that one instance.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.fbreact.specs.NativeLXStorageCacheSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.tencent.mmkv.MMKV
import logging3.AppLogger
import app.prefs.MmkvPrefs

@ReactModule(name = "LXStorageCacheModule")
class LXStorageCacheModule(reactContext: ReactApplicationContext?) :
    NativeLXStorageCacheSpec(reactContext) {

    private val TAG = "LXStorageCacheModule"
    private var mImplM01PreferencesHelper: MmkvPrefs? = null

    init {
        AppLogger.debug(TAG, "LXStorageCacheModule init")
        // MMKV must be initialized before MmkvPrefs is constructed; when a root directory already
        // exists, initialization is skipped so it is not repeated.
        if (null == MMKV.getRootDir()) {
            MMKV.initialize(reactContext!!.applicationContext)
        }
        mImplM01PreferencesHelper = MmkvPrefs()
    }

    /**
     * Keys and values are paired by index. Keys without a matching value are skipped, so 3 keys
     * and 2 values store only the first two pairs. A null key array throws, and a null value array
     * throws only once the loop runs.
     */
    override fun setItems(values: ReadableArray?, keys: ReadableArray?, callback: Callback?) {
        for (i in 0 until keys!!.size()) {
            val key: String = keys.getString(i)
            if (i < values!!.size()) {
                val value: String = values.getString(i)
                mImplM01PreferencesHelper!!.setString(key, value)
            }
        }
        callback?.invoke()
    }

    override fun setItem(key: String?, value: String?, callback: Callback?) {
        AppLogger.debug(TAG, "setItem=>$key")
        mImplM01PreferencesHelper?.setString(key, value)
        callback?.invoke()
    }

    override fun removeItemWithKey(key: String?, callback: Callback?) {
        AppLogger.debug(TAG, "removeItemWithKey=>$key")
        mImplM01PreferencesHelper?.remove3(key)
        callback?.invoke()
    }

    override fun removeItemsWithKeys(keys: ReadableArray?, callback: Callback?) {
        for (i in 0 until keys!!.size()) {
            val key: String = keys.getString(i)
            mImplM01PreferencesHelper?.remove3(key)
        }
        callback?.invoke()
    }

    override fun getItemWithKey(key: String?, callback: Callback?) {
        AppLogger.debug(TAG, "getItemWithKey=>$key")
        // Passes "" as the default for keys that have no stored value.
        val mMMKV = mImplM01PreferencesHelper?.getString(key, "")
        callback?.invoke(mMMKV)
    }

    /**
     * A non-empty key list returns one string per key, in key order, with "" for keys that have no
     * stored value.
     */
    override fun getItemsWithKeys(keys: ReadableArray?, callback: Callback?) {
        val mWritableArray = Arguments.createArray()
        if (keys != null && keys.size() > 0) {
            for (i in 0 until keys.size()) {
                val key: String = keys.getString(i)
                val bean = mImplM01PreferencesHelper!!.getString(key, "")
                mWritableArray.pushString(bean)
            }
            callback?.invoke(mWritableArray)
        } else {
            // For a null or empty key list, the callback receives two arguments, an empty string
            // and then the empty array, unlike the single array argument in the branch above.
            callback?.invoke("", mWritableArray)
        }
    }

    override fun clearAllItems(callback: Callback?) {
        callback?.invoke()
    }
}
