/*
 * The host's network for the React shell: plain requests (redirects followed), file downloads
 * with progress, and cancelling a download by the key download returned.
 */
package tj

import vn.ProgressReporter

interface UrlResolver {
    fun request(request: UrlRequest, callback: (UrlResponse?, Throwable?) -> Unit)

    /** Returns the task's key; the callback gets the saved file's path or the error. */
    fun download(request: DownloadRequest, progress: ProgressReporter, completion: (String?, Throwable?) -> Unit): String

    fun cancel(key: String)
}
