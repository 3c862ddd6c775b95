/*
 * Logs the outcome of one wallet key deletion: the key id on success, or the code and cause on
 * failure. It keeps no state, so one instance can serve many deletes.
 */
package com.velveria.oc.m01.vendor.samsung

import com.prilania.android.log.logcat.ErrorLogWriter
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyCallback
import logging3.AppLogger

class DeleteKeyCallback : SDigitalKeyCallback<String>() {
    override fun onResult(result: String) {
        AppLogger.infoConfigured(
            SamsungCarHelper.TAG,
            "delete key result, key_id:$result",
            ErrorLogWriter.getInstance()
        )
    }

    override fun onError(errorCode: Int, cause: Throwable) {
        AppLogger.errorConfigured(
            SamsungCarHelper.TAG,
            "delete key error,code:$errorCode ,error:$cause",
            ErrorLogWriter.getInstance()
        )
    }
}
