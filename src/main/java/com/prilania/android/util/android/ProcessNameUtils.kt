/*
 * Finds the name of the current process by trying up to three sources in turn: the platform call
 * on Android P (API 28) and later, then /proc/<pid>/cmdline, then the ActivityManager list of
 * running app processes. Only getProcessName is public, and a null from the /proc reader is what
 * moves it on to the ActivityManager lookup.
 */
package com.prilania.android.util.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessNameUtils {
    /**
     * 通过 /proc/<pid>/cmdline 获取进程名称
     */
    private fun readProcessNameFromProc(): String? {
        val pid = android.os.Process.myPid()
        var pName: String? = null
        var result: String? = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(
                    "/proc/$pid/cmdline"
            ))
            // readLine returns null for an empty file, which leaves pName null so getProcessName
            // falls back to ActivityManager.
            result = reader.readLine()
            if (!TextUtils.isEmpty(result)) {
                // cmdline ends with a NUL byte, and the predicate counts NUL (code 0) as at most '
                // ', so trim strips it along with any whitespace.
                result = result!!.trim { it <= ' ' }
            }
            pName = result
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return pName
    }

    /**
     * 通过ActivityManager服务方式获取进程名称
     */
    private fun getProcessNameFromActivityManager(context: Context): String {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var pNameTemp = ""
        // If no entry matches the pid, the empty string set above is returned. If several entries
        // match, the last one wins.
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                pNameTemp = appProcess.processName
            }
        }
        return pNameTemp
    }

    /**
     * 获取当前进程名称
     */
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        var processName = readProcessNameFromProc()
        if (processName != null) {
            return processName
        }
        processName = getProcessNameFromActivityManager(context)
        return processName
    }
}
