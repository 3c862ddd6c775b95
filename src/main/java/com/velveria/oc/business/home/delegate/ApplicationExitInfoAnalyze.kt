/*
 * Copies the system's records of this app's earlier process deaths into crash log files. asyncDump
 * starts an IO coroutine on API 30 and above. That coroutine runs dumpHistoricalExitReasons, which
 * walks the records newer than a timestamp kept by HomeUtils. It hands native crashes, Java
 * crashes and ANRs to dumpExitTrace, which writes each trace stream to its own file. The stored
 * timestamp is the only state carried between runs and keeps a record from being written twice.
 * Each method first calls PatchProxy.proxy and skips its own body when the result reports
 * isSupported.
 */
package com.velveria.oc.business.home.delegate

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.velveria.oc.business.home.utils.HomeUtils
import com.prilania.android.util.android.FileStreamWriter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import app.diagnostics.LogFileManager
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import java.io.File
import java.util.ArrayList

class ApplicationExitInfoAnalyze(context: Context) {

    var context: Context = context
        set(value) {
            // The new context is stored only when PatchProxy does not take over the call; later
            // dumps read this field for the system service and the log directory.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5000979, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    @RequiresApi(30)
    private fun dumpHistoricalExitReasons() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5000981, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null package name, pid 0 and max 0 ask for every record of this app's own package,
        // which the platform returns newest first; the early return in the loop depends on that
        // order.
        val reasons = activityManager.getHistoricalProcessExitReasons(null, 0, 0)
        val exitList = ArrayList<ApplicationExitInfo>(reasons)
        if (exitList.isEmpty()) {
            AppLogger.debugFormat("No records in historical exit reasons.")
            return
        }
        val lastTimestamp = HomeUtils.getExitInfoTimestamp()
        var timestamp = lastTimestamp
        for (exitInfo in exitList) {
            // Because the list is newest first, the first record that is not newer than the saved
            // timestamp ends the scan. Example: with 1000 saved and records 3000, 2000, 900, the
            // records 3000 and 2000 are handled and 900 stops the loop.
            if (exitInfo.timestamp <= lastTimestamp) {
                AppLogger.debugFormat("No new records in historical exit reasons.")
                return
            }
            AppLogger.infoFormat("ApplicationExitInfo:$exitInfo")
            //保存 appcation
            when (exitInfo.reason) {
                ApplicationExitInfo.REASON_CRASH_NATIVE ->
                    dumpExitTrace(exitInfo, "native")
                ApplicationExitInfo.REASON_CRASH ->
                    dumpExitTrace(exitInfo, "crash")
                ApplicationExitInfo.REASON_ANR ->
                    dumpExitTrace(exitInfo, "anr")
            }
            // Only the first, newest record raises the timestamp, so the example saves 3000. The
            // result of dumpExitTrace is not checked, so a failed write still counts as handled.
            if (timestamp < exitInfo.timestamp) {
                timestamp = exitInfo.timestamp
                //保存
                HomeUtils.setExitInfoTimestamp(timestamp)
            }
        }
    }


    /**
     * dumpFile
     */
    @RequiresApi(30)
    private fun dumpExitTrace(exitinfo: ApplicationExitInfo, suffix: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(exitinfo, suffix),
            this,
            changeQuickRedirect,
            false,
            5000982,
            arrayOf<Class<*>>(
                ApplicationExitInfo::class.java,
                String::class.java
            ),
            Boolean::class.javaPrimitiveType!!
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // A record without a trace stream produces no file and returns false.
        val input = exitinfo.traceInputStream ?: return false
        val saveDir = LogFileManager.getLoggerPath(context, "crash")
        // Example: a Java crash with timestamp 3000 is written as application_3000.crash in the
        // crash log directory.
        val file = File(saveDir, "application_" + exitinfo.timestamp + "." + suffix)
        AppLogger.debugFormat("dumpFile file:$file")
        return FileStreamWriter.writeToFile(file.getAbsolutePath(), input)
    }


    fun asyncDump() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5000980, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The scope is created for each call and not tied to any lifecycle; exceptions from
            // the dump are caught inside the coroutine and only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    this@ApplicationExitInfoAnalyze.dumpHistoricalExitReasons()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    AppLogger.errorFormat(e1.message, e1)
                }
            }
        } else {
            AppLogger.infoFormat("asyncDump ignore")
        }
    }

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
