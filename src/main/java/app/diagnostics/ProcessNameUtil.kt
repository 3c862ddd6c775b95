/*
 * Finds the name of the current process. On Android P and later it asks
 * Application.getProcessName. On older versions it reads /proc/<pid>/cmdline and, only if that
 * read yields null, scans the ActivityManager's running processes for the current pid. Every
 * method, including the private helpers, first offers its call to PatchProxy with the shared
 * changeQuickRedirect. The ActivityManager path returns an empty string when no process matches.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessNameUtil {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getProcessName(context: Context): String? {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            null,
            onceClickRedirect,
            true,
            5025539,
            arrayOf<Class<*>>(Context::class.java),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String?
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        // An empty cmdline result is not null, so it is returned as is and the ActivityManager
        // lookup is skipped.
        val processName: String? = readProcessNameFromCmdline()
        if (processName != null) {
            return processName
        }

        return readProcessNameFromActivityManager(context)
    }

    private fun readProcessNameFromCmdline(): String? {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            onceClickRedirect,
            false,
            5025540,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String?
        }

        // cmdline holds the arguments separated by NUL bytes with no newline, so readLine returns
        // the whole content, NULs included.
        val pid: Int = android.os.Process.myPid()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName: String? = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // strip leading and trailing characters up to and including space (cmdline ends with NULs)
                var len: Int = processName!!.length
                // Example: for "com.app:remote" followed by two NULs, start stays 0 and end moves
                // back past both NULs, giving com.app:remote. Content made only of NULs pushes
                // start past end and yields an empty string. NULs between arguments are kept,
                // since only the ends are trimmed.
                var start = 0
                var end: Int = len - 1
                var token = false
                while (start <= end) {
                    // token switches the loop from advancing start to moving end backwards once
                    // the first character above space is found.
                    val v: Char = if (!token) processName[start] else processName[end]
                    if (!token) {
                        if (v <= ' ') {
                            start++
                        } else {
                            token = true
                        }
                    } else {
                        if (v > ' ') {
                            break
                        }
                        end--
                    }
                }

                processName = processName.subSequence(start, end + 1).toString()
            }
            return processName
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // The reader is closed on both the success and the failure path; a failure while
            // closing is printed, not rethrown.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    private fun readProcessNameFromActivityManager(context: Context): String {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            this,
            onceClickRedirect,
            false,
            5025541,
            arrayOf<Class<*>>(Context::class.java),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }

        var processName = ""
        val myPid: Int = android.os.Process.myPid()
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The last entry with a matching pid wins; if none matches, the initial empty string is
        // returned.
        for (info in am.runningAppProcesses) {
            if (info.pid == myPid) {
                processName = info.processName
            }
        }
        return processName
    }
}
