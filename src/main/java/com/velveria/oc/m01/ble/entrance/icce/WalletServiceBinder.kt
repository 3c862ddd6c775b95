/*
 * Binds to an external wallet service by explicit component name, keeps its binder interface for
 * callers, and runs the callback given to init each time the connection comes up. init stores that
 * callback and calls bindService. The ServiceConnection sets isConnect and the interface when
 * connected. On disconnect it clears the interface, logs one error report per instance, unbinds,
 * and binds again with the stored callback.
 */
package com.velveria.oc.m01.ble.entrance.icce

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.huawei.wallet.ble.service.IBleWalletService
import com.prilania.android.log.logcat.LogTrace
import logging3.AppLogger

class WalletServiceBinder(val mContext: Context) {
    companion object {
        const val TAG = "WalletServiceBinder"
    }

    var isConnect = false

    var mInitSuccessCallback: (() -> Unit)? = null
    private var mBleWalletService: IBleWalletService? = null
    /**
     * Set by the first bind failure or disconnect and never reset, so the error report is logged
     * at most once per instance.
     */
    private var isCurrentProcessError = false

    private val mMConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            AppLogger.infoConfigured(TAG, "onServiceConnected()", LogTrace.getInstance())
            isConnect = true
            mBleWalletService = IBleWalletService.Stub.asInterface(service)
            // Runs on every connection, including those after reconnect, so the callback must
            // tolerate being called more than once.
            mInitSuccessCallback?.invoke()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            AppLogger.infoConfigured(TAG, "onServiceDisconnected()", LogTrace.getInstance())
            isConnect = false
            mBleWalletService = null
            if (!isCurrentProcessError) {
                isCurrentProcessError = true
                trackReport("onServiceDisconnected() name = $name")
            }

            // Unbinding first lets reconnect bind the same connection object again.
            recycle()
            reconnect()
        }
    }

    private fun trackReport(msg: String) {
        AppLogger.errorConfigured(
            TAG, "binder track report, msg:$msg",
            LogTrace.getInstance()
        )
    }

    /**
     * Null before the first connection and after any disconnect.
     */
    fun getMBleWalletService(): IBleWalletService? {
        return mBleWalletService
    }

    fun init(initCallback: () -> Unit) {
        AppLogger.infoConfigured(TAG, "bindService init", LogTrace.getInstance())
        mInitSuccessCallback = initCallback
        val intent = Intent()
        intent.component = ComponentName(
            "com.huawei.wallet",
            "com.huawei.wallet.passcommon.business.bluetooth.service.BleCarKeyService"
        )
        var bindService = mContext.bindService(
            intent,
            mMConnection,
            Context.BIND_AUTO_CREATE
        )
        AppLogger.infoConfigured(TAG, "bindService result:" + bindService, LogTrace.getInstance())
        // A failed bind is only logged; there is no retry and isConnect stays false.
        if (!bindService) {
            isCurrentProcessError = true
            trackReport("bind error")
        }

    }

    fun reconnect() {
        AppLogger.infoConfigured(TAG, "bindService reconnect", LogTrace.getInstance())
        // Does nothing unless init has already stored a callback.
        mInitSuccessCallback?.let {
            init(it)
        }
    }

    fun recycle() {
        AppLogger.error(TAG, "recycle()")
        isConnect = false
        try {
            mContext.unbindService(mMConnection)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }
}
