/*
 * Lets JavaScript work on the app's own files. Each call names its file by "directory" ("cache"
 * selects cacheDir, any other value or none selects filesDir) and a relative "path" that must stay
 * inside that directory; copy and move take the source and the target as "from" and "to" maps of
 * the same form. Content is read and written as UTF-8 text, or as base64 when "encoding" is
 * "base64". A failure rejects the promise with the error's code.
 */
package com.prilania.shell.react.module

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.facebook.fbreact.specs.NativeLXFileBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import logging.Logger
import java.io.File
import java.io.FileNotFoundException

@ReactModule(name = LXFileBridgeModule.NAME)
class LXFileBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXFileBridgeModuleSpec(reactContext) {

    companion object {
        const val NAME = "LXFileBridgeModule"
        private const val TAG = "LXFileBridgeModule"
        private const val ASSET_URI = "file:///android_asset/"
    }

    private fun baseDir(options: ReadableMap?): File = appDirectory(reactApplicationContext, options)

    private fun resolve(options: ReadableMap?): File = appFile(reactApplicationContext, options)

    private fun describe(file: File): WritableMap = Arguments.createMap().apply {
        putString("uri", Uri.fromFile(file).toString())
        putString("name", file.name)
        putBoolean("isDirectory", file.isDirectory)
        putDouble("size", file.length().toDouble())
        putDouble("modificationTime", file.lastModified().toDouble())
    }

    private fun settle(promise: Promise, method: String, body: () -> Any?) = settlePromise(promise, TAG, method, "EIO", body)

    private fun existing(options: ReadableMap?): File =
        resolve(options).also { if (!it.exists()) throw FileNotFoundException("no such file: ${it.name}") }

    private fun fromTo(options: ReadableMap): Pair<File, File> {
        val from = existing(options.getMap("from"))
        val to = resolve(options.getMap("to"))
        to.parentFile?.mkdirs()
        return from to to
    }

    @ReactMethod
    override fun copyFile(options: ReadableMap, promise: Promise) = settle(promise, "copyFile") {
        val (from, to) = fromTo(options)
        from.copyRecursively(to, overwrite = true)
        describe(to)
    }

    @ReactMethod
    override fun moveFile(options: ReadableMap, promise: Promise) = settle(promise, "moveFile") {
        val (from, to) = fromTo(options)
        if (!from.renameTo(to)) {
            from.copyRecursively(to, overwrite = true)
            from.deleteRecursively()
        }
        describe(to)
    }

    @ReactMethod
    override fun createDirectory(options: ReadableMap, promise: Promise) = settle(promise, "createDirectory") {
        val dir = resolve(options)
        if (!dir.isDirectory && !dir.mkdirs()) throw java.io.IOException("cannot create ${dir.name}")
        describe(dir)
    }

    @ReactMethod
    override fun getFileInfo(options: ReadableMap, promise: Promise) = settle(promise, "getFileInfo") {
        describe(existing(options))
    }

    @ReactMethod
    override fun listFiles(options: ReadableMap, promise: Promise) = settle(promise, "listFiles") {
        val dir = existing(options)
        Arguments.createArray().apply {
            dir.listFiles()?.sortedBy { it.name }?.forEach { pushMap(describe(it)) }
        }
    }

    @ReactMethod
    override fun readFile(options: ReadableMap, promise: Promise) = settle(promise, "readFile") {
        val file = existing(options)
        val bytes = file.readBytes()
        Arguments.createMap().apply {
            putString("content", if (isBase64(options)) Base64.encodeToString(bytes, Base64.NO_WRAP) else String(bytes, Charsets.UTF_8))
            putDouble("size", bytes.size.toDouble())
        }
    }

    @ReactMethod
    override fun writeFile(options: ReadableMap, promise: Promise) = settle(promise, "writeFile") {
        val file = resolve(options)
        val overwrite = !options.hasKey("overwrite") || options.getBoolean("overwrite")
        if (file.exists() && !overwrite) throw IllegalArgumentException("file exists: ${file.name}")
        val content = options.takeIf { it.hasKey("content") }?.getString("content").orEmpty()
        file.parentFile?.mkdirs()
        file.writeBytes(if (isBase64(options)) Base64.decode(content, Base64.DEFAULT) else content.toByteArray(Charsets.UTF_8))
        describe(file)
    }

    /** Resolves true when something was removed, false when there was nothing at the path. */
    @ReactMethod
    override fun removeFile(options: ReadableMap, promise: Promise) = settle(promise, "removeFile") {
        val file = resolve(options)
        file.exists() && file.deleteRecursively()
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun exists(options: ReadableMap): Boolean = runCatching { resolve(options).exists() }.getOrDefault(false)

    /** With a directory, the file URI in it; without one, the app's bundled asset at the path. */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun getResourceURI(options: ReadableMap): String {
        if (options.hasKey("directory")) return runCatching { Uri.fromFile(resolve(options)).toString() }.getOrDefault("")
        val path = options.takeIf { it.hasKey("path") }?.getString("path").orEmpty().trimStart('/')
        return ASSET_URI + path
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun getWorkDirectory(options: ReadableMap): WritableMap {
        val dir = baseDir(options).canonicalFile
        return Arguments.createMap().apply {
            putString("path", dir.path)
            putString("uri", Uri.fromFile(dir).toString())
        }
    }

    private fun isBase64(options: ReadableMap) =
        options.hasKey("encoding") && options.getString("encoding") == "base64"
}

/** The directory a location map names: "cache" selects cacheDir, anything else filesDir. */
internal fun appDirectory(context: Context, location: ReadableMap?): File =
    when (location?.takeIf { it.hasKey("directory") }?.getString("directory")) {
        "cache" -> context.cacheDir
        else -> context.filesDir
    }

/** The file a location map ({directory, path}) names; a path that resolves outside its directory is refused. */
internal fun appFile(context: Context, location: ReadableMap?): File {
    val relative = location?.takeIf { it.hasKey("path") }?.getString("path").orEmpty()
    require(relative.isNotEmpty()) { "path is required" }
    val base = appDirectory(context, location).canonicalFile
    val target = File(base, relative).canonicalFile
    require(target.path.startsWith(base.path + File.separator)) { "path escapes directory: $relative" }
    return target
}

/**
 * Answers a bridge call: resolves with body's result; a missing file rejects ENOENT, a bad argument EINVAL, any
 * other error is logged and rejects with [otherCode] (the file and media modules share it).
 */
internal fun settlePromise(promise: Promise, tag: String, method: String, otherCode: String, body: () -> Any?) {
    try {
        promise.resolve(body())
    } catch (e: FileNotFoundException) {
        promise.reject("ENOENT", e.message, e)
    } catch (e: IllegalArgumentException) {
        promise.reject("EINVAL", e.message, e)
    } catch (e: Exception) {
        Logger.error(tag, "[RNBridage] $method failed: ${e.message}")
        promise.reject(otherCode, e.message, e)
    }
}
