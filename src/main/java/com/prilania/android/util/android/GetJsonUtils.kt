/*
 * Reads a text asset into a String in three ways that all end in getJsonSuspend: getJson blocks on
 * it with runBlocking, getJsonCallback runs getJson on an IO coroutine and hands the result to a
 * main-thread callback, and getJsonSuspend does the actual read on Dispatchers.IO. Each method
 * first calls PatchProxy with changeQuickRedirect and returns the proxy's result when it reports
 * isSupported. When a read fails, the error is wrapped and rethrown if LogUtils.isDebugMode() is
 * true, and otherwise logged with "" returned.
 */
package com.prilania.android.util.android

import android.content.Context
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Asset JSON 文件工具：同步/回调/挂起三种读取
 *
 * 使用建议：
 * - 在日常业务协程中，优先使用 [getJsonSuspend]，避免主线程阻塞。
 * - 仅在初始化/非协程上下文使用 [getJson]，它会用 runBlocking 阻塞当前线程读取。
 */
object GetJsonUtils {
    /**
     * Passed to every PatchProxy.proxy call below; each method uses its own integer id with it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 阻塞式读取（内部使用 runBlocking）
     */
    fun getJson(context: Context, fileName: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, fileName), this, changeQuickRedirect, false, 5025012, arrayOf<Class<*>>(Context::class.java, String::class.java), String::class.java)
        // When the proxy reports the call as supported, its result replaces the whole method body.
        if (result.isSupported) {
            return result.result as String
        }
        // Blocks the calling thread until the IO read in getJsonSuspend finishes.
        return runBlocking { getJsonSuspend(context, fileName) }
    }

    /**
     * 回调式读取：在 IO 调度器读取并回调主线程，失败时回调 null
     */
    fun getJsonCallback(context: Context, fileName: String, callback: (String?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, fileName, callback), this, changeQuickRedirect, false, 5025014, arrayOf<Class<*>>(Context::class.java, String::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each call builds a fresh scope; the launched Job is not returned, so the caller cannot
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // When debug mode is off, failures come back as "" rather than as an exception, so
                // the callback gets null only for exceptions that escape getJson.
                val result = getJson(context, fileName)
                withContext(Dispatchers.Main) { callback(result) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback(null) }
            }
        }
    }

    /**
     * 协程式读取：在 IO 调度器执行，逐行读取并拼接（不保留换行符）
     */
    suspend fun getJsonSuspend(context: Context, fileName: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, fileName), this, changeQuickRedirect, false, 5025013, arrayOf<Class<*>>(Context::class.java, String::class.java), Any::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return withContext(Dispatchers.IO) {
            try {
                context.assets.open(fileName).use { inputStream ->
                    BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        val builder = StringBuilder()
                        try {
                            var line = reader.readLine()
                            while (line != null) {
                                // Lines are joined with no separator, so the lines `{"a":` and
                                // `1}` become `{"a":1}`.
                                builder.append(line)
                                line = reader.readLine()
                            }
                            builder.toString()
                        } catch (e: IOException) {
                            // This IOException leaves the use blocks and is caught again by the
                            // outer IOException handler, which wraps it a second time as "Failed
                            // to open file".
                            if (LogUtils.isDebugMode()) {
                                throw IOException("Failed to read JSON file: $fileName", e)
                            }
                            AppLogger.errorThrowable("GetJsonUtils", "Error reading JSON file: $fileName", e)
                            ""
                        }
                    }
                }
            } catch (e: IOException) {
                if (LogUtils.isDebugMode()) {
                    throw IOException("Failed to open file: $fileName", e)
                }
                AppLogger.errorThrowable("GetJsonUtils", "Error opening file: $fileName", e)
                ""
            } catch (e: Exception) {
                // Catches anything other than IOException, and in debug mode rethrows it wrapped
                // in a RuntimeException.
                if (LogUtils.isDebugMode()) {
                    throw RuntimeException("Unexpected error while accessing file: $fileName", e)
                }
                AppLogger.errorThrowable("GetJsonUtils", "Unexpected error: $fileName", e)
                ""
            }
        }
    }
}
