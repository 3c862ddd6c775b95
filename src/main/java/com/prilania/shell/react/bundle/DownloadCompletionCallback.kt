/*
 * Turns the download's completion callback into the resumption of a suspended coroutine. An error
 * takes precedence over a path, and when both are null the coroutine fails with a generic
 * exception.
 */
package com.prilania.shell.react.bundle

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** 将下载完成回调结果转发到协程续体 */
internal class DownloadCompletionCallback(
    private val continuation: CancellableContinuation<String>
) : (String?, Throwable?) -> Unit {
    override fun invoke(path: String?, error: Throwable?) {
        when {
            error != null -> continuation.resumeWithException(error)
            path != null -> continuation.resume(path)
            else -> continuation.resumeWithException(Exception("下载失败：未知错误"))
        }
    }
}
