/*
 * Starts, reuses and cancels file downloads, keeping running tasks in a map keyed by an id built
 * from the URL and target path. A submission with a known id attaches the caller's listener to the
 * running task instead of starting another. Each new task also gets a TaskListener that removes it
 * from the map when it succeeds or fails. Reads and writes of the map are synchronized on the map
 * itself.
 */
package com.prilania.android.download

import logging3.AppLogger
import okhttp3.OkHttpClient
import java.io.File

class DownloadManager private constructor() {

    /**
     * Guarded by its own monitor; insertion order is kept by LinkedHashMap.
     */
    private var tasks: MutableMap<String, LXDownloadTask> = LinkedHashMap()

    // Snapshot copy of the running tasks, keyed by task id.
    val allTasks: Map<String, LXDownloadTask>
        get() {
            synchronized(tasks) {
                return tasks.toMap()
            }
        }

    /**
     * The task is removed under the lock but cancelled outside it; an unknown id only logs a null
     * task.
     */
    fun cancelTask(taskId: String?) {
        if (taskId == null) {
            AppLogger.warnFormat("cancelTaskId is null")
            return
        }
        val task = synchronized(tasks) { tasks.remove(taskId) }
        AppLogger.log(TAG, "cancel:$taskId,obj:$task")
        task?.cancel()
    }

    /**
     * Nulls become the text "null", so url "u" and path "/f" give "download_u||/f", and the same
     * pair always maps to the same task.
     */
    private fun buildTaskId(url: String?, fileStr: String?): String {
        return "download_" + url + "||" + fileStr
    }

    fun startDownload(url: String?, file: File?, listener: DownloadListener?): String? {
        val taskId = buildTaskId(url, file?.absolutePath)
        return submitTask(taskId, url, file, listener)
    }

    /**
     * A null or empty path yields a null file, so submitTask reports failure and returns null.
     */
    fun startDownloadFromPath(url: String?, fileStr: String?, listener: DownloadListener?): String? {
        val file = if (fileStr.isNullOrEmpty()) null else File(fileStr)
        return startDownload(url, file, listener)
    }

    fun submitTask(
        createTaskId: String,
        url: String?,
        file: File?,
        listener: DownloadListener?
    ): String? {
        if (!url.isNullOrEmpty() && file != null) {
            AppLogger.debugFormat(
                "download url:%s,file:%s",
                *arrayOf<Any>(
                    url,
                    file
                )
            )
            var task: LXDownloadTask? = null
            // Records whether this call created the task, so execute runs once and outside the
            // lock.
            var isNotExists = false
            // Reuse a running task with the same id; otherwise create and register a new one.
            synchronized(tasks) {
                task = tasks[createTaskId]
                if (task == null) {
                    isNotExists = true

                    task = LXDownloadTask(url, file)
                    // ownTask lets the listener later check that the map still holds this exact
                    // task before removing it.
                    task!!.addCallback(TaskListener(createTaskId).also { it.ownTask = task })
                    tasks[createTaskId] = task!!
                }
            }
            task!!.addCallback(listener)
            if (isNotExists) {
                task!!.execute()
            }
            return createTaskId
        } else {
            // Fails when url is null or empty or file is null; the listener gets onFailure and
            // null is returned.
            AppLogger.errorFormat("download error: url:%s,file:%s", *arrayOf<Any?>(url, file))
            listener?.onFailure("url or file is null")
        }
        return null
    }

    /**
     * Removes the given listener from every task currently in the map.
     */
    fun setListenerOnAll(listener: DownloadListener?) {
        synchronized(tasks) {
            for ((_, value) in tasks) {
                value.removeCallback(listener)
            }
        }
    }

    interface DownloadListener {
        fun onStart()

        fun onSuccess()

        fun onFailure(cause: String)

        fun onProgress(yourProgress: Int)
    }

    // Logs task events and drops the task from the map once it has finished or failed.
    inner class TaskListener(createTaskId: String) : DownloadListener {
        var taskId: String
        var ownTask: LXDownloadTask? = null

        init {
            taskId = createTaskId
        }

        override fun onStart() {
            AppLogger.infoFormat("onStart>> createTaskId:%s", *arrayOf(taskId))
        }

        override fun onSuccess() {
            AppLogger.infoFormat("onSuccess>> createTaskId:%s", *arrayOf(taskId))
            // The identity check keeps a newer task registered under the same id, for example
            // after a cancel and resubmit, from being dropped.
            synchronized(tasks) { if (ownTask == null || tasks[taskId] === ownTask) tasks.remove(taskId) }
        }

        override fun onFailure(cause: String) {
            AppLogger.infoFormat("onFailure>> createTaskId:%s,cause:%s", *arrayOf(taskId, cause))
            synchronized(tasks) { if (ownTask == null || tasks[taskId] === ownTask) tasks.remove(taskId) }
        }

        override fun onProgress(yourProgress: Int) {
            AppLogger.debugFormat(
                "onProgress>> createTaskId:%s,progress:%s",
                *arrayOf<Any>(taskId, yourProgress)
            )
        }
    }

    companion object {
        const val TAG = "DownloadManager"

        /**
         * Must be set through init before requireOkHttpClient is called, or the !! throws
         * NullPointerException.
         */
        var okHttpClient: OkHttpClient? = null

        @get:JvmName("instanceProperty")
        var instance: DownloadManager = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = instance

        @JvmStatic
        fun init(okHttpClient: OkHttpClient) {
            this.okHttpClient = okHttpClient
        }

        @JvmStatic
        val defaultInstance: DownloadManager
            get() {
                return instance
            }

        fun requireOkHttpClient(): OkHttpClient {
            return okHttpClient!!
        }
    }
}
