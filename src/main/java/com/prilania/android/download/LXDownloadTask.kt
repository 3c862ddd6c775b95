/*
 * Downloads one URL into a target file with OkHttp on an IO coroutine, writing first to a
 * ".download" temp file beside the target and resuming from that file's length with a Range
 * header. execute reads the temp length, builds the request, runs the call, streams the body into
 * the temp file while reporting percent progress, then copies the temp file to the target and
 * deletes it. Listeners sit in a list locked on itself, and every notification runs on the Main
 * dispatcher over a snapshot, from last listener to first. cancel sets a one-time flag that
 * silences start, progress, success and failure notices, then aborts the call and job and reports
 * CANCEL_CAUSE.
 */
package com.prilania.android.download

import com.prilania.android.util.android.DateUtil
import com.prilania.android.util.java.FileUtils2
import logging3.AppLogger
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One instance covers one url/target pair, and its temp file is fixed at construction.
 */
class LXDownloadTask(private val url: String, val target: File) {

    /**
     * With offset 500 the header reads "bytes=500-", which asks for everything from byte 500 to
     * the end.
     */
    fun createRequest(url: String, offset: Long): Request {
        return Request.Builder().apply {
            url(url)
            // Only a nonzero offset, meaning a temp file with content exists, passes the "Range"
            // value to header; otherwise the request has the url alone.
            if (offset != 0L) {
                header("Range", "bytes=$offset-")
            }
        }.build()
    }

    /**
     * Guarded by synchronizing on the list itself. Notify methods read a copy, so listeners may be
     * added or removed during delivery.
     */
    private val callbacks = ArrayList<DownloadManager.DownloadListener>()
    val defaultErrorMessage: String = "error"
    val cancelledMessage: String = "Job has been cancelled"

    @Volatile
    private var cancelled = false

    /**
     * Starting at -1 means the first computed percent, even 0, counts as a change and is reported.
     */
    private var lastProgress = -1
    private var job: Job? = null

    /**
     * For example "a.apk" maps to "a.apk.download" in the same directory.
     */
    val tempFile = toTempFile(target)

    private var debug = false

    /**
     * Assigned on the IO thread inside execute and read by cancel from any thread.
     */
    private var call: Call? = null

    /**
     * Null is ignored. The same listener added twice is notified twice, and removeCallback drops
     * one occurrence.
     */
    fun addCallback(callback: DownloadManager.DownloadListener?) {
        callback ?: return
        synchronized(callbacks) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: DownloadManager.DownloadListener?) {
        callback ?: return
        synchronized(callbacks) {
            callbacks.remove(callback)
        }
    }

    /**
     * The check-and-set runs under the lock, so only the first call cancels and notifies. Later
     * calls return at once.
     */
    fun cancel() {
        synchronized(this) {
            if (cancelled) {
                return
            }
            cancelled = true
        }
        AppLogger.debugFormat("cancel  url:%s, file:%s", url, target.absolutePath)
        // The call is cancelled as well as the job because a blocking OkHttp execute or read does
        // not react to coroutine cancellation alone.
        call?.cancel()
        job?.cancel()
        // Unlike the other notifiers, this one is not gated by the flag, which is already set
        // here.
        notifyCancel()
    }

    fun execute() {
        AppLogger.debugFormat("execute  url:%s, file:%s", url, target.absolutePath)
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val client: OkHttpClient = createClient()
                // A leftover temp file's length becomes the resume offset. With no temp file the
                // offset is 0 and the download starts fresh.
                val offset = getDownloadedLength(tempFile)
                val request: Request = createRequest(url, offset)
                if (!isActive) {
                    AppLogger.debugFormat("job cancel start")
                    return@launch
                }
                notifyStart()
                call = client.newCall(request)
                if (debug) {
                    AppLogger.debugFormat(
                        "execute1 %s, url:%s, file:%s", DateUtil.formatWith(
                            Date(), "yyyy-MM-dd HH:mm:ss.SSS"
                        ), url, target.absolutePath
                    )
                }
                // If cancel aborts the call here, the resulting IOException reaches the catch. Its
                // failure notice is dropped because cancelled is already true.
                val response = call!!.execute()
                if (debug) {
                    AppLogger.debugFormat(
                        "execute2 %s, url:%s, file:%s", DateUtil.formatWith(
                            Date(), "yyyy-MM-dd HH:mm:ss.SSS"
                        ), url, target.absolutePath
                    )
                }
                // A cancelled job closes the response so the connection is released.
                if (!isActive) {
                    AppLogger.debugFormat("job cancel request")
                    response.close()
                    return@launch
                }

                // On a failed status the partial temp file is deleted, so the next attempt starts
                // from byte 0.
                if (response.isSuccessful && response.body != null) {
                    // The coroutine's isActive is passed in so the copy loop can stop writing as
                    // soon as the job is cancelled.
                    saveFile(response, tempFile, offset) {
                        isActive
                    }

                    // After a cancel the temp file is kept, so a later execute can resume from its
                    // length.
                    if (!isActive) {
                        AppLogger.debugFormat("job cancel saveFile")
                        return@launch
                    }
                    // The temp file is deleted whether or not the copy succeeded.
                    val isSaveSuccess = FileUtils2.copyFile(tempFile, target)
                    FileUtils2.deleteFile(tempFile)
                    if (isSaveSuccess) {
                        notifySuccess()
                    } else {
                        notifyFailure("error:create file failed(1003)")
                    }
                } else {
                    FileUtils2.deleteFile(tempFile)
                    response.close()
                    throw RuntimeException("error:response is null(1001)")
                }
            } catch (e: Exception) {
                // Any exception, including the one thrown above, becomes a failure notice. A null
                // message falls back to defaultErrorMessage.
                notifyFailure(e.message ?: defaultErrorMessage)
            }
        }
    }

    @Throws(IOException::class)
    private fun saveFile(response: Response, file: File, offset: Long, isActive: () -> Boolean) {
        val b = ByteArray(2048)
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            FileUtils2.createDirs(file.parentFile)
            if (debug) {
                AppLogger.debugFormat("saveFile  url:%s, file:%s", url, target.absolutePath)
            }
            val responseBody = response.body!!
            inputStream = responseBody.byteStream()
            // contentLength is -1 when the length is unknown, which makes updateProgress report
            // nothing.
            val total = responseBody.contentLength()
            var len: Int
            var downloadedLength: Long = 0
            // Appends only when resuming and the response shows partial content;
            // otherwise the temp file is truncated and rewritten from its first byte.
            val append = offset > 0 && response.code == HttpURLConnection.HTTP_PARTIAL
            fos = FileOutputStream(file, append)
            // When isActive turns false, the loop breaks before writing the chunk it just read.
            // Bytes already written stay in the file.
            while ((inputStream.read(b).also { len = it }) != -1) {
                downloadedLength += len.toLong()
                if (isActive()) {
                    fos.write(b, 0, len)
                    updateProgress(offset, downloadedLength, total)
                } else {
                    break
                }
            }
            fos.flush()
        } finally {
            closeQuietly(inputStream)
            closeQuietly(fos)
        }
    }

    private fun createClient(): OkHttpClient {
        return DownloadManager.requireOkHttpClient()
    }

    /**
     * The snapshot is taken on the caller's thread, and each listener gets its own Main coroutine.
     */
    private fun notifyCancel() {
        val listeners = copyCallbacks() ?: return
        for (i in listeners.indices.reversed()) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    listeners[i].onFailure(CANCEL_CAUSE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The flag is checked only before posting, so a cancel that lands after this point does not
     * stop delivery.
     */
    private fun notifyFailure(cause: String) {
        synchronized(this) {
            if (cancelled) {
                return
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            val listeners = copyCallbacks() ?: return@launch
            for (i in listeners.indices.reversed()) {
                try {
                    listeners[i].onFailure(cause)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun notifyProgress(progress: Int) {
        synchronized(this) {
            if (cancelled) {
                return
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val listeners = copyCallbacks() ?: return@launch
            for (i in listeners.indices.reversed()) {
                try {
                    listeners[i].onProgress(progress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun notifyStart() {
        synchronized(this) {
            if (cancelled) {
                return
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val listeners = copyCallbacks() ?: return@launch
            for (i in listeners.indices.reversed()) {
                try {
                    listeners[i].onStart()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun notifySuccess() {
        synchronized(this) {
            if (cancelled) {
                return
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val listeners = copyCallbacks() ?: return@launch
            for (i in listeners.indices.reversed()) {
                try {
                    listeners[i].onSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * total is the length of this response only, so offset is added to both sides. With offset
     * 1000, total 3000 and 500 bytes read, (1500*100)/4000 gives 37.5, which truncates to 37. Only
     * a changed percent is posted.
     */
    private fun updateProgress(offset: Long, downloadedLength: Long, total: Long) {
        if (total < 0) {
            return
        }
        val progress = ((offset + downloadedLength) * 100.0f / (total + offset)).toInt()
        if (progress != lastProgress) {
            lastProgress = progress
            notifyProgress(progress)
        }
    }

    /**
     * Null on an empty list lets each notifier return without launching any work.
     */
    private fun copyCallbacks(): Array<DownloadManager.DownloadListener>? {
        return synchronized(callbacks) {
            if (callbacks.size > 0) {
                callbacks.toTypedArray()
            } else {
                null
            }
        }
    }

    private fun toTempFile(file: File): File {
        return File(file.parent, file.name + ".download")
    }

    /**
     * Close errors are swallowed so that closing one stream cannot skip closing the other.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A missing file yields 0, which means no Range header and a fresh write.
     */
    fun getDownloadedLength(file: File): Long {
        return if (file.exists()) {
            file.length()
        } else 0
    }

    companion object {
        const val CANCEL_CAUSE = "cancel"
    }
}
