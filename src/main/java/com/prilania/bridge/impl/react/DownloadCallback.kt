/*
 * Turns Downloader.Callback2 events into calls on two optional lambdas: progress goes to
 * progressListener, and the outcome goes to onComplete as either a file path or an error. On
 * success the temp file is reported where it is, or first moved to item.destination. Each handler
 * returns early, doing nothing else, when PatchProxy reports the call as supported.
 */
package com.prilania.bridge.impl.react

import com.prilania.android.download.DownloadManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import tj.DownloadRequest
import java.io.File
import java.io.IOException

/**
 * Download callback implementation.
 */
private class DownloadCallback(
    private val progressListener: ((Long, Long, Float) -> Unit)?,
    private val item: DownloadRequest,
    private val tempFile: File,
    private val onComplete: ((String?, Throwable?) -> Unit)?,
) : DownloadManager.DownloadListener {

    override fun onStart() {
    }

    override fun onProgress(i: Int) {
        if (PatchProxy.proxy(arrayOf(i), this, changeQuickRedirect, false, 307021170, arrayOf(Int::class.java), Void.TYPE).isSupported) return
        // Progress arrives as a percentage, so it is reported as i out of 100 plus a fraction; for
        // example, 42 becomes (42, 100, 0.42).
        progressListener?.invoke(i.toLong(), 100L, i / 100f)
    }

    override fun onSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307021171, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        val destination = item.destination
        // No move is needed when the destination is blank or already equals the temp file's path.
        if (destination.isNullOrBlank() || destination == tempFile.absolutePath) {
            onComplete?.invoke(tempFile.absolutePath, null)
            return
        }
        val targetFile = File(destination)
        targetFile.parentFile?.mkdirs()
        // renameTo signals failure only through its Boolean result, which is turned into an
        // IOException for onComplete.
        val moved = tempFile.renameTo(targetFile)
        if (moved) {
            onComplete?.invoke(destination, null)
        } else {
            onComplete?.invoke(null, IOException("Failed to move file to $destination"))
        }
    }

    override fun onFailure(cause: String) {
        if (PatchProxy.proxy(arrayOf(cause), this, changeQuickRedirect, false, 307021172, arrayOf(String::class.java), Void.TYPE).isSupported) return
        onComplete?.invoke(null, RuntimeException(cause))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
