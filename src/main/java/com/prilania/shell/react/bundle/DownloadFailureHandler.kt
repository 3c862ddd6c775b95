/*
 * Acts as the cancellation handler for a download: it cancels the task by key, then deletes the
 * partial file, ignoring the throwable.
 */
package com.prilania.shell.react.bundle

import java.io.File
import tj.UrlResolver

/** 续体取消时取消下载任务并删除临时文件 */
internal class DownloadFailureHandler(
    private val urlResolver: UrlResolver,
    private val key: String,
    private val tempFile: File
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        urlResolver.cancelNetwork(key)
        tempFile.delete()
    }
}
