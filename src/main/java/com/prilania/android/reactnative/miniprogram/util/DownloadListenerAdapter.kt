/*
 * Supplies empty implementations of all four DownloadManager.DownloadListener callbacks, so a
 * subclass overrides only the ones it needs.
 */
package com.prilania.android.reactnative.miniprogram.util

import com.prilania.android.download.DownloadManager

open class DownloadListenerAdapter : DownloadManager.DownloadListener {

    override fun onStart() {
    }

    override fun onSuccess() {
    }

    override fun onFailure(cause: String) {
    }

    override fun onProgress(progress: Int) {
    }
}
