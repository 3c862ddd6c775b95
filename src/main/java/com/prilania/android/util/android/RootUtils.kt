/*
 * Gathers device and package checks that work through the context from AppContextHolder: a root
 * probe and lookups of version code, version name, package name and enabled state. isRooted runs
 * the shell probe first and the file probe only when the shell probe finds nothing. Both probes
 * append readable findings to an optional StringBuilder, and passing null simply skips that
 * logging. The package lookups turn a missing or unknown package into a default (-1, an empty
 * string or false) instead of throwing.
 */
package com.prilania.android.util.android

import android.content.pm.PackageManager
import logging3.AppLogger
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object RootUtils {
    /**
     * 执行 which su 检查设备上是否存在 su
     *
     * @return 找到 su 时为 true
     */
    @JvmStatic
    private fun checkWhichSu(logs: java.lang.StringBuilder?): Boolean {
        var process: Process? = null
        try {
            // Any line on stdout counts as su found. A failure to start the command, for example
            // when which is absent, is swallowed and gives false. The destroy call in finally ends
            // the child process on every path.
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val out: String? = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            if (null != out) {
                logs?.run {
                    this.append("shell:which su. out:")
                    this.append(out)
                    this.append("\n")
                }
                return true
            }
        } catch (ignore: Throwable) {
        } finally {
            process?.destroy()
        }
        return false
    }

    // Judge whether there are any files in the following directories.
    @JvmStatic
    private fun checkSuFiles(logs: java.lang.StringBuilder?): Boolean {
        val sufiles = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/data/local/su"
        )
        var isRoot = false
        // The loop does not stop at the first hit, so every existing path is appended to logs.
        for (sufile in sufiles) {
            val file = File(sufile)
            if (file.exists()) {
                isRoot = true
                logs?.run {
                    this.append("检测 root file:")
                    this.append(sufile)
                    this.append("out: exists\n")
                }
            }
        }
        return isRoot
    }

    @JvmStatic
    fun isRooted(logs: java.lang.StringBuilder?): Boolean {
        val b = checkWhichSu(logs)
        // This short-circuits: when which su succeeds the files are never checked, so logs then
        // hold only the shell entry.
        return if (b) true else checkSuFiles(logs)
    }

    /* pkg info */
    /**
     * get app versionCode 当前应用
     */
    @JvmStatic
    fun getVersionCode(): Int {
        return getVersionCode(AppContextHolder.getContext().packageName)
    }

    /**
     * get app versionCode
     *
     * @param pk appPkg
     * @return appVersionCode
     */
    @JvmStatic
    fun getVersionCode(pk: String?): Int {
        // -1 stands both for a null or empty name and for a package the PackageManager does not
        // know.
        if (pk.isNullOrEmpty()) return -1
        try {
            val pm = AppContextHolder.getContext().packageManager
            val pinfo = pm.getPackageInfo(pk, 0)
            if (pinfo != null) {
                return pinfo.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }


    /**
     * get app versionName 当前应用
     */
    @JvmStatic
    fun getVersionName(): String {
        return getVersionName(AppContextHolder.getContext().packageName)
    }

    /**
     * get app versionName
     *
     * @param pk appPkg
     * @return appVersionName
     */
    @JvmStatic
    fun getVersionName(pk: String?): String {
        var appVersionName = ""
        // The empty string stands for no name, and an unknown package gives it too.
        if (pk.isNullOrEmpty()) return appVersionName
        try {
            val pm = AppContextHolder.getContext().packageManager
            val pinfo = pm.getPackageInfo(pk, 0)
            if (pinfo != null) {
                appVersionName = pinfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionName
    }

    @JvmStatic
    fun getPackageName2(): String {
        return AppContextHolder.getContext().packageName
    }

    @JvmStatic
    fun isAppEnabled(pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) return false
        val packageManager: PackageManager = AppContextHolder.getContext().packageManager
        var isOpen = false
        try {
            // A package that is not installed is logged under the AppUtils tag and reported as
            // false, the same as a disabled one.
            isOpen = packageManager.getApplicationInfo(pkgName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.infoThrowable("AppUtils", "isAppInstalled: ", e)
        }
        return isOpen
    }
}
